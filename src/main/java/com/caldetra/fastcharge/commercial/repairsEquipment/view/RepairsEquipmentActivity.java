/*
 * Drives the equipment repair form, where a serial number, a fault description and a photo must
 * all be present before the submit button turns on. Text watchers on the two inputs and the
 * EventBus subscriber messageReturn set shared values and fill flags, and each change runs through
 * updateSubmitState. The buttons call RepairsGateway to pick a photo or submit. The scan button
 * first requests storage and camera permissions and then opens SecondActivity. Results come back
 * as RepairDeviceScanEvents, so the registration in initView must be paired with the unregister in
 * onDestroy.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.view;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.commercial.repairsEquipment.gateway.RepairsGateway;
import com.caldetra.fastcharge.commercial.repairsEquipment.gateway.RepairsGatewayImpl;
import com.caldetra.fastcharge.event.RepairDeviceScanEvent;
import com.caldetra.fastcharge.home.myMerchan.second.SecondActivity;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:报修设备
 */

public class RepairsEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_photos)
    ImageView ivPhotos;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Shared by all instances. The scan flow goes ahead only when every one of these three
     * permissions is granted.
     */
    private static String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private RepairsGateway gateway;

    /**
     * These are the last values captured for submission. When a field is emptied, sn and content
     * keep their old text, so the matching filled flag, not the string, decides whether submit is
     * allowed.
     */
    private String photoUrl;
    String sn;
    String content;
    boolean snFilled;
    boolean contentFilled;
    private boolean photoFilled;



    @Override
    public final int getLayoutId() {
        return R.layout.activity_repairs_equipment;
    }

    @Override
    public final void initView() {
        tvTitle.setText("报修设备");
        EventBus.getDefault().register(this);
        gateway = new RepairsGatewayImpl();
        tvSubmit.setEnabled(false);
        // Alpha 77 of 255 is about 30% opacity, the dimmed look for a disabled button.
        // updateSubmitState restores 255 once every input is present.
        tvSubmit.getBackground().setAlpha(77);
        etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text counts, including whitespace. Typing a single space sets
                // snFilled to true.
                if (editable.length() > 0) {
                    snFilled = true;
                    sn = editable.toString();
                } else {
                    snFilled = false;
                }
                updateSubmitState();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    contentFilled = true;
                    content = editable.toString();
                } else {
                    contentFilled = false;
                }
                updateSubmitState();
            }
        });

    }

    /**
     * Enables submit only when all three flags hold. For example, a typed serial and description
     * with no type 0 event yet leaves it disabled at alpha 77. Every flag change calls this, so
     * the button never lags behind the inputs.
     */
    final void updateSubmitState() {
        if (snFilled && contentFilled && photoFilled) {
            tvSubmit.setEnabled(true);
            tvSubmit.getBackground().setAlpha(255);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.getBackground().setAlpha(77);
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_photos,R.id.iv_scan,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.iv_photos:
                // This only starts picking. photoUrl and photoFilled are set later in
                // messageReturn on a type 0 event.
                gateway.pickPhoto(activityContext);
                break;
            case R.id.tv_submit:
                // A disabled view gets no clicks, so this runs only once all three flags are set.
                // It sends the stored values.
                gateway.submitRepair(activityContext,sn,content,photoUrl);
                break;
            case R.id.iv_scan:
                // RxPermissions needs a FragmentActivity, so activityContext must be one here. The
                // request emits a single Boolean that is true only if all three permissions were
                // granted.
                new RxPermissions((FragmentActivity) activityContext)
                        .request(permissions)
                        .subscribe(new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception {
                                if (((Boolean) o).booleanValue()) {
                                    Bundle bundle = new Bundle();
                                    // Passes this screen's title to SecondActivity as the flag
                                    // extra.
                                    bundle.putString("flag", "报修设备");
                                    openActivityWithExtras(SecondActivity.class, bundle);
                                } else {
                                    ToastUtils.show("您取消授权无法使用扫描二维码");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the views of a finishing
        // activity. Without it, EventBus would keep a reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views. Type 0 carries a photo URL, 1 a
     * scanned QR code, 2 a scanned serial, and 3 closes the screen. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(RepairDeviceScanEvent scanEvent){
        switch (scanEvent.type){
            case 0://图片
                // Only this branch sets photoFilled. A type 1 scan alone never enables submit.
                photoUrl=scanEvent.message;
                Glide.with(this).load(photoUrl).into(ivPhotos);
                photoFilled=true;
                updateSubmitState();
                break;
            case 1:
                String scanResult=scanEvent.message;
                // The raw scan text is handed to the gateway, which forwards it to
                // recognizeTrader.
                gateway.recognizeDevice(activityContext,scanResult);
                break;
            case 3:
                supportFinishAfterTransition();
                break;
            case 2:
                // Setting the text fires the etSn TextWatcher, which stores sn, sets snFilled and
                // re-evaluates submit, so no flag update is needed here.
                etSn.setText(scanEvent.message);
                break;
        }
    }

}
