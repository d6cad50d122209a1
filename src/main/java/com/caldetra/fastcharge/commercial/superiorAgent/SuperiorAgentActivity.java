/*
 * Shows the name and phone number passed in the launching intent, or a placeholder in both views
 * when no name was supplied. Tapping the underlined number opens a call dialog, but only when a
 * name is present.
 */
package com.caldetra.fastcharge.commercial.superiorAgent;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.utils.DialogUtils;

/**
 * Describe:上级代理
 */

public class SuperiorAgentActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pedestal_sn)
    TextView tvPedestalSn;

    private String name;
    private String phone;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_superior_agent;
    }

    @Override
    public final void initView() {
        tvTitle.setText("上级代理");
        //电话字体下划线
        tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPhone.getPaint().setAntiAlias(true);
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        // Presence is judged by name only. A phone extra with an empty name still shows the
        // placeholder in both views.
        if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
                tvPhone.setText(phone);
        }else {
                tvName.setText("无");
                tvPhone.setText("无");
        }
    }


    @OnClick({R.id.iv_return, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_phone:
                // Uses the same name check as initView, so a tap on the placeholder does nothing.
                if (!TextUtils.isEmpty(name)) {
                     DialogUtils.showDialogCall(activityContext,phone);
                }
                break;
        }
    }
}
