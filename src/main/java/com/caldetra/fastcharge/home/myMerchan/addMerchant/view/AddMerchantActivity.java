/*
 * Runs the screen for adding a merchant or editing an existing one; the "flag" intent extra
 * chooses the mode and is also shown as the title. Clicks go to the presenter, which opens pickers
 * or submits. Picker results and the save confirmation come back as LocationEvent posts on the
 * EventBus and are handled in messageReturn. Six has* flags record which inputs are filled, and
 * updateNextButton enables the submit button only when all six are true. One shared watcher tracks
 * both text fields and uses the field that last gained focus to decide which value a text change
 * belongs to.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.view;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.LocationEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.presenter2.AddMerchantPresenter;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.presenter2.AddMerchantPresenterImpl;
import com.caldetra.fastcharge.home.myMerchan.mapActivity.MapActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.view.MerchantShareBenefitActivity;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddMerchantActivity extends BaseActivity {

    private AddMerchantPresenter presenter;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_null_picture)
    LinearLayout layoutNullPicture;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.view_exist_picture)
    LinearLayout viewExistPicture;
    @BindView(R.id.layout_exist_picture)
    RelativeLayout layoutExistPicture;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Serves as both the screen title and the add/edit switch. It is compared with the literal
     * 添加商户 in initView, onClick and messageReturn, and any other value means edit mode.
     */
    private String flag;

    /**
     * One completion flag per required input. hasSite is set by a map pick and hasSiteInput by
     * typing the detailed address. All start false in add mode and are set true in edit mode.
     */
    private boolean hasPicture;
    private boolean hasName;
    private boolean hasTime;
    private boolean hasType;
    private boolean hasSite;
    private boolean hasSiteInput;

    // 1 while the name field has focus, 2 while the detailed address field has focus
    private int focusedField;

    /**
     * Values sent on submit, filled from intent extras in edit mode and later replaced by picker
     * events or typed text.
     */
    private String picture;
    private String name;
    private String startTime;
    private String endTime;
    private int cateId;
    private double lat;
    private double lon;
    private String mapSite;
    private String site;

    /**
     * Read only in edit mode, where it comes from the "id" extra and defaults to 0.
     */
    private int merchantId;

    /**
     * Requested together before the map opens on API 23 and later; RxPermissions emits true only
     * when every one of them is granted.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public final void initView() {
        InputWatcher watcher = new InputWatcher();

        // messageReturn receives events only while this activity is registered; onDestroy undoes
        // the registration.
        EventBus.getDefault().register(this);
        presenter = new AddMerchantPresenterImpl();
        // 153 of 255 leaves the overlay background at about 60% opacity.
        viewExistPicture.getBackground().setAlpha(153);

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        tvTitle.setText(flag);

        // In add mode nothing is pre-filled and updateNextButton is not called here, so the button
        // keeps its layout state until a text change or event refreshes it.
        if (flag.equals("添加商户")){
            tvNext.setText("下一步");
        } else {
            tvNext.setText("完成");

            // Edit mode takes the current values from extras; cateId, lat, lon and id fall back to
            // 0 when absent.
            picture = intent.getStringExtra("picture");
            name = intent.getStringExtra("name");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            cateId = intent.getIntExtra("cateId", 0);
            lat = intent.getDoubleExtra("lat", 0.00);
            lon = intent.getDoubleExtra("lon", 0.00);
            mapSite = intent.getStringExtra("mapSite");
            site = intent.getStringExtra("site");

            merchantId = intent.getIntExtra("id", 0);

            layoutNullPicture.setVisibility(View.GONE);
            layoutExistPicture.setVisibility(View.VISIBLE);
            Glide.with(activityContext).load(picture).into(ivPicture);

            etName.setText(name);
            // Shown as start-end, for example 09:00-18:00, which is the same form messageReturn
            // writes after a new pick.
            tvTime.setText(startTime + "-" + endTime);
            // The category name is only displayed and not stored, because submitting sends cateId.
            tvType.setText(intent.getStringExtra("cate"));
            tvSite.setText(mapSite);
            etSite.setText(site);

            // Every input is already filled, so all flags start true and the button is enabled at
            // once.
            hasPicture = true;
            hasName = true;
            hasTime = true;
            hasType = true;
            hasSite = true;
            hasSiteInput = true;

            updateNextButton();
        }

        // Listeners are attached after the edit-mode setText calls, so pre-filling the fields does
        // not run the watcher.
        etName.addTextChangedListener(watcher);
        etSite.addTextChangedListener(watcher);
        etName.setOnFocusChangeListener(watcher);
        etSite.setOnFocusChangeListener(watcher);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_merchant;
    }

    private void updateNextButton() {
        // All six inputs must be present. When the button is disabled, alpha 77 of 255 dims it to
        // about 30%.
        if (hasPicture && hasName && hasTime && hasType && hasSite && hasSiteInput) {
            tvNext.setEnabled(true);
            tvNext.getBackground().setAlpha(255);
        } else {
            tvNext.setEnabled(false);
            tvNext.getBackground().setAlpha(77);
        }
    }

    /**
     * Each branch either closes the screen or hands work to the presenter, and the presenter's
     * results return later through messageReturn.
     */
    @OnClick({ R.id.iv_return, R.id.layout_select, R.id.tv_time, R.id.tv_type, R.id.tv_site, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.layout_select:
                presenter.selectPicture(activityContext);
                break;
            case R.id.tv_time:
                presenter.selectTime(activityContext);
                break;
            case R.id.tv_type:
                presenter.selectType(activityContext);
                break;
            case R.id.tv_site:
                // Location and storage permissions are granted at runtime from API 23 on. Earlier
                // versions grant them at install time, so the map opens directly there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean granted) throws Exception {
                            if (granted) {
                                openActivity(MapActivity.class);
                            } else {
                                ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
                            }
                        }
                    });
                } else {
                    openActivity(MapActivity.class);
                }
                break;
            case R.id.tv_next:
                // Sends the current field values. In edit mode merchantId from the extras names
                // the record to update.
                if (flag.equals("添加商户")){
                    presenter.addMerchant(activityContext, picture, name, startTime, endTime, cateId, lat, lon, mapSite, site);
                } else {
                    presenter.updateMerchant(activityContext, merchantId, picture, name, startTime, endTime, cateId, lat, lon, mapSite, site);
                }
                break;
        }
    }

    // type 0: picture, 1: business hours, 2: category, 3: map location, 4: merchant saved
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(LocationEvent event) {
        switch (event.type) {
            case 0:
                layoutNullPicture.setVisibility(View.GONE);
                layoutExistPicture.setVisibility(View.VISIBLE);
                picture = event.picture;
                Glide.with(activityContext).load(picture).into(ivPicture);
                hasPicture = true;
                updateNextButton();
                break;
            case 1:
                startTime = formatTime(event.startTime);
                endTime = formatTime(event.endTime);
                tvTime.setText(startTime + "-" + endTime);
                hasTime = true;
                updateNextButton();
                break;
            case 2:
                tvType.setText(event.cateName);
                cateId = event.cateId;
                hasType = true;
                updateNextButton();
                break;
            case 3:
                lat = event.lat;
                lon = event.lon;
                mapSite = event.address;
                tvSite.setText(mapSite);
                hasSite = true;
                updateNextButton();
                break;
            // This is the save confirmation. A new merchant goes on to the share-benefit screen
            // with the id from the event, while an edit posts a statistics event and just closes.
            // Both cases then post a shop refresh event.
            case 4:
                if (flag.equals("添加商户")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", event.id);
                    bundle.putString("flag", flag);
                    openActivityWithExtras(MerchantShareBenefitActivity.class, bundle);
                    supportFinishAfterTransition();
                } else {
                    EventBus.getDefault().post(new StatisticsDetailsWrapper(1));
                    supportFinishAfterTransition();
                }
                EventBus.getDefault().post(new ShopRefreshEvent(1));
                break;
        }
    }

    /**
     * Business hours keep only the hour and minute, e.g. 09:30.
     */
    private String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from holding this activity and from delivering events to it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A single instance watches both EditTexts. TextWatcher callbacks do not say which field
     * changed, so the instance relies on focusedField, which focus changes set.
     */
    final class InputWatcher implements TextWatcher, View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus updates focusedField, and losing focus leaves the last value in
            // place. Any view other than etName is treated as the address field.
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
            // While focusedField is still 0, no value is stored and only the button state is
            // refreshed.
            switch (focusedField) {
                case 1 :
                    // Emptying the field clears the flag but keeps the last non-empty text in
                    // name, so the disabled button is what blocks submitting an empty name.
                    if (s.length() > 0) {
                        hasName = true;
                        name = s.toString();
                    } else {
                        hasName = false;
                    }
                    break;
                case 2:
                    // The detailed address follows the same rule: clearing it disables submit but
                    // leaves site unchanged.
                    if (s.length() > 0) {
                        hasSiteInput = true;
                        site = s.toString();
                    } else {
                        hasSiteInput = false;
                    }
                    break;
            }
            updateNextButton();
        }
    }
}
