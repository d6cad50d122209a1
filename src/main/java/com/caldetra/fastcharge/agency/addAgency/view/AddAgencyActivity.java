/*
 * Screen for creating a sub-agent or amending an existing one, chosen by the "flag" intent extra,
 * which is also shown as the title. In add mode the device types arrive later as an
 * AgencyListEvent from the EventBus, and each type starts at rate 0. In amend mode the name,
 * phone, id and rate list come from the intent, and the name and phone fields are locked. One
 * Listener instance handles the refresh, focus, text and rate callbacks, and all of these paths
 * write into rateMap, a map from type to rate. Pressing the add button turns rateMap into a JSON
 * list and passes it, with the name and phone, to the dialog helper for confirmation.
 */
package com.caldetra.fastcharge.agency.addAgency.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.AddAgencyAdapter;
import com.caldetra.fastcharge.adapter.AmendAgencyAdapter;
import com.caldetra.fastcharge.agency.addAgency.view2.AddAgencyDialogApi;
import com.caldetra.fastcharge.agency.addAgency.view2.AddAgencyDialogHelper;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.AddAgencyBean;
import com.caldetra.fastcharge.event.AgencyListEvent;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.event.AgentsDetailsWrapper;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加代理界面
 */

public class AddAgencyActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private boolean nameValid;
    private boolean phoneValid;
    // 1 为姓名输入框获得焦点, 2 为手机号输入框获得焦点
    private int focusedField;

    /**
     * Created in initView; it loads the device types in add mode and shows the add or amend
     * confirmation dialog.
     */
    private AddAgencyDialogApi addAgencyPresenter;

    private Listener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_agency;
    }

    /**
     * Selects the mode and is compared with the add-mode string in initView and onClick, so the
     * launching intent must supply it or equals throws NullPointerException.
     */
    private String flag;
    private ArrayList<AddAgencyBean> agencyList;
    /**
     * Hold the latest non-empty name and phone text; emptying a field clears only its valid flag,
     * so the last non-empty value stays here.
     */
    private String name;
    private String phone;
    private int agencyId;
    private AddAgencyAdapter addAdapter;
    private AmendAgencyAdapter amendAdapter;

    @Override
    public final void initView() {
        listener = new Listener();
        // Registering before any load is requested means the AgencyListEvent reply can be
        // delivered; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        addAgencyPresenter = new AddAgencyDialogHelper();
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activityContext, 15.0F)));
        etName.setOnFocusChangeListener(listener);
        etName.addTextChangedListener(listener);
        etPhone.setOnFocusChangeListener(listener);
        etPhone.addTextChangedListener(listener);
        // 77 of 255 is about 30% opacity, the disabled look the button keeps until
        // updateSubmitButton runs.
        tvAdd.getBackground().setAlpha(77);
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        tvTitle.setText(flag);
        // Add mode asks for the device types; the reply is handled in messageReturn case 0.
        if (flag.equals("添加下级代理")) {
            addAgencyPresenter.loadDeviceTypes(activityContext);
        } else {
            agencyList = getIntent().getParcelableArrayListExtra("list");
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            agencyId = intent.getIntExtra("id", 0);
            // setText fires afterTextChanged while focusedField is still 0, so its switch skips
            // both cases; that is why the valid flags are set by hand below.
            etName.setText(name);
            etPhone.setText(phone);
            etName.setFocusableInTouchMode(false);
            etPhone.setFocusableInTouchMode(false);
            nameValid = true;
            phoneValid = true;
            updateSubmitButton();
            // Pull-to-refresh is turned off because the amend list comes from the intent rather
            // than from a load.
            refresh.setEnabled(false);
            // Seeds rateMap with each listed type's current rate, so an untouched row is still
            // submitted with its old rate.
            for (int i = 0; i < agencyList.size(); i++) {
                rateMap.put(agencyList.get(i).getType(), agencyList.get(i).getRate());
            }
            refresh.setRefreshing(false);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvData.setLayoutManager(manager);
            amendAdapter = new AmendAgencyAdapter(agencyList);
            amendAdapter.rateListener = listener;
            rvData.setAdapter(amendAdapter);
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_add:
                Gson gson = new Gson();
                List<AddAgencyBean> profitList = new ArrayList<>();
                // One AddAgencyBean is built per rateMap entry, and the JSON list follows HashMap
                // iteration order, not the order shown on screen; a map with rates for two types
                // yields a list of two objects.
                for (Map.Entry<String, Integer> entry : rateMap.entrySet()) {
                    AddAgencyBean item = new AddAgencyBean(entry.getKey(), entry.getValue());
                    profitList.add(item);
                }
                String json = gson.toJson(profitList);
                Logger.d(name + "  " + phone + "  " + json);
                if (flag.equals("添加下级代理")) {
                    addAgencyPresenter.showAddAgencyDialog(activityContext, name, phone, json);
                } else {
                    addAgencyPresenter.showAmendAgencyDialog(activityContext, agencyId, name, phone, json);
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the spinner and the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AgencyListEvent event) {
        switch (event.type) {
            // Type 0 carries the device type names: each one is put with rate 0, which also resets
            // any rate typed before a pull-to-refresh, and a new AddAgencyAdapter replaces the old
            // one.
            case 0:
                for (int i = 0; i < event.types.size(); i++) {
                    rateMap.put(event.types.get(i), 0);
                }
                refresh.setRefreshing(false);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvData.setLayoutManager(manager);
                addAdapter = new AddAgencyAdapter(event.types);
                addAdapter.listener = listener;
                rvData.setAdapter(addAdapter);
                break;
            // Type 1 closes the screen and posts AgentListEvent(2) and AgentsDetailsWrapper(1) for
            // other subscribers.
            case 1:
                supportFinishAfterTransition();
                EventBus.getDefault().post(new AgentListEvent(2));
                EventBus.getDefault().post(new AgentsDetailsWrapper(1));
                break;
        }
    }

    /**
     * Keys are device types and values are the rates to submit; as a field initializer it exists
     * before initView fills it in amend mode.
     */
    private Map<String, Integer> rateMap = new HashMap<>();

    private void updateSubmitButton() {
        if (nameValid && phoneValid) {
            tvAdd.setEnabled(true);
            tvAdd.getBackground().setAlpha(255);
        } else {
            tvAdd.setEnabled(false);
            tvAdd.getBackground().setAlpha(77);
        }
    }

    final class Listener
            implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, View.OnFocusChangeListener, AddAgencyAdapter.OnPercentChangedListener, AmendAgencyAdapter.RateChangeListener {

        /**
         * Waits one second, then asks the helper to load the types again; the answer comes back
         * through messageReturn.
         */
        @Override
        public void onRefresh() {
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addAgencyPresenter.loadDeviceTypes(activityContext);
                }
            }, 1000L);
        }

        /**
         * Only etName and etPhone register this listener, so any other view here is etPhone;
         * losing focus leaves focusedField unchanged.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == etName) {
                if (hasFocus) {
                    focusedField = 1;
                }
            } else {
                if (hasFocus) {
                    focusedField = 2;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field to update is chosen by the last focused view, not by s: with focusedField
            // 1, typing "Li" sets name to "Li" and nameValid to true.
            switch (focusedField) {
                case 1:
                    if (s.length() > 0) {
                        nameValid = true;
                        name = s.toString();
                    } else {
                        nameValid = false;
                    }
                    break;
                case 2:
                    if (s.length() > 0) {
                        phoneValid = true;
                        phone = s.toString();
                    } else {
                        phoneValid = false;
                    }
                    break;
            }
            updateSubmitButton();
        }

        @Override
        public void onPercentChanged(String type, int rate) {
            // A later report for the same type replaces the earlier rate.
            rateMap.put(type, rate);
        }
    }
}
