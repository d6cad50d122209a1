/*
 * Lets the user enter a begin and end serial number and opens the filter results screen for that
 * range. Two text watchers write the typed values and presence flags into this activity's
 * package-private fields and toggle the search button. The search click then packs those values,
 * together with the source id from the launching intent, into a bundle.
 */
package com.caldetra.fastcharge.home.filtrateEquipment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.filtrateResult.view.FiltrateResultActivity;

public class FiltrateEquipmentActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_begin_sn)
    EditText etBeginSn;
    @BindView(R.id.et_end_sn)
    EditText etEndSn;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Package-private so the two watchers can read and write them directly.
     */
    boolean hasBeginSn, hasEndSn;
    String beginSn, endSn;
    private int sourceId;//传递来源

    @Override
    public final int getLayoutId() {
        return R.layout.activity_filtrate_equipment;
    }

    @Override
    public final void initView() {
        tvTitle.setText("批量选择");
        // The button starts dimmed at 77 out of 255, the same alpha the watchers use while either
        // field is empty.
        tvSearch.getBackground().setAlpha(77);
        // The id defaults to 0 when the launching intent has no id extra, and it is passed on
        // unchanged.
        sourceId = getIntent().getIntExtra("id", 0);
        etBeginSn.addTextChangedListener(new BeginSnWatcher(this));
        etEndSn.addTextChangedListener(new EndSnWatcher(this));
    }

    @OnClick({R.id.iv_return, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                this.supportFinishAfterTransition();
                break;
            case R.id.tv_search:
                // The result screen receives a fixed flag label, both serials and the source id
                // under the keys below.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "筛选设备");
                bundle.putString("sn_begin", beginSn);
                bundle.putString("sn_end", endSn);
                bundle.putInt("id", sourceId);
                openActivityWithBundle(FiltrateResultActivity.class, bundle);
                break;
        }
    }
}
