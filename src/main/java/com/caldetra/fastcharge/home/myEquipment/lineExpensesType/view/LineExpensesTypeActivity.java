/*
 * Lets the user edit a list of line tariff entries passed in by intent and send the whole list
 * back to the server. initView reads the type id and the parcelable list, shows the list in
 * rvDataDouble, and wires this activity as both row click listener and price listener. Row taps
 * flip an entry's state and price edits write into the same list objects. tv_amend serialises that
 * list to JSON and submits it through SubmitHandler. When the success RefreshEvent arrives with
 * status 0, the screen closes and posts a StatisticsDetailsWrapper. The EventBus registration made
 * in initView is undone in onDestroy.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.LineExpensesTypeDoubleAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.LineExpensesTypeBean;
import com.caldetra.fastcharge.event.RefreshEvent;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.presenter.SubmitHandler;
import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.presenter.SubmitHandlerImpl;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改收费类型界面
 */
public class LineExpensesTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, LineExpensesTypeDoubleAdapter.PriceChangeListener {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data_one)
    RecyclerView rvDataOne;
    @BindView(R.id.rv_data_double)
    RecyclerView rvDataDouble;
    @BindView(R.id.tv_amend)
    TextView tvAmend;

    /**
     * One list is shared by the adapter, both callbacks and the JSON payload. Edits change these
     * objects in place, so what is sent is whatever the rows last set.
     */
    private ArrayList<LineExpensesTypeBean> lineList;
    private LineExpensesTypeDoubleAdapter adapter;
    private SubmitHandler submitHandler;
    /**
     * Read from the "id" extra, 0 when the intent has none, and passed unchanged into the update
     * call.
     */
    private int typeId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_line_expenses_type;
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        submitHandler=new SubmitHandlerImpl();
        tvTitle.setText("修改资费类型");
        typeId=getIntent().getIntExtra("id",0);
        lineList = getIntent().getParcelableArrayListExtra("list");

        //创建默认的线性LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvDataDouble.setLayoutManager(manager);
        adapter = new LineExpensesTypeDoubleAdapter(lineList);
        rvDataDouble.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        //监听输入框变化的监听器
        adapter.priceListener = this;
    }

    @OnClick({R.id.iv_return, R.id.tv_amend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_amend:
                Gson gson = new Gson();
                // Gson writes every entry, including the state and price fields changed by
                // onItemClick and onPriceChanged, so the server gets the full list rather than
                // only the changed rows.
                String json = gson.toJson(lineList);
                submitHandler.submit(activityContext,typeId,json);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for the RefreshEvent that UpdateHandlerImpl posts after a 200 reply.
     * Any other status is ignored; after closing, it posts StatisticsDetailsWrapper(1) for other
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(RefreshEvent event) {
        if (event.status == 0) {
            supportFinishAfterTransition();
            EventBus.getDefault().post(new StatisticsDetailsWrapper(1));
        }
    }

    /**
     * Toggles the tapped entry: state 1 becomes 0, and any other value becomes 1. For example, a
     * row at state 2 goes to 1, then to 0 on the next tap.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (lineList.get(position).getState() == 1) {
            lineList.get(position).setState(0);
        } else {
            lineList.get(position).setState(1);
        }
        // The adapter is rebuilt from the same list instead of being notified. The click listener
        // and priceListener must therefore be set again on the new instance, or later taps and
        // price edits would not reach this activity.
        this.adapter = new LineExpensesTypeDoubleAdapter(lineList);
        rvDataDouble.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        //监听输入框变化的监听器
        this.adapter.priceListener = this;
    }

    /**
     * 输入框变化监听器
     */
    @Override
    public void onPriceChanged(String length, Double price) {
        Log.d("LineExpensesType", length + "  " + String.valueOf(price));
        // Entries are matched by their length string, so every entry with that length gets the
        // price. String.valueOf stores a price of 3.0 as "3.0" and a null Double as "null".
        for (int i = 0; i < lineList.size(); i++) {
            if (lineList.get(i).getLength().equals(length)) {
                lineList.get(i).setPrice(String.valueOf(price));
            }
        }
    }
}
