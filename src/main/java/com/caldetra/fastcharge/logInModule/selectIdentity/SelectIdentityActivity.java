/*
 * Presents a two-row list where the user picks one of two identities, then opens either the agency
 * main screen or the commercial main screen. The chosen row lives in the static
 * SelectIdentityAdapter.selectedPosition, which onItemClick updates and the enter button reads.
 * Leaving through the return button or the back key writes isLogin as false.
 */
package com.caldetra.fastcharge.logInModule.selectIdentity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.SelectIdentityAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectIdentityActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.iv_enter)
    ImageView ivEnter;
    private SelectIdentityAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_identity;
    }


    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        List<String> data = new ArrayList<>();
        data.add("我是代理");
        data.add("我是商户");
        adapter = new SelectIdentityAdapter(data);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @OnClick({R.id.iv_return, R.id.iv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                // This runs after the finish request, so the flag is written while the activity is
                // already closing.
                SharedPreferencesUtils.getInstance(this).putBoolean("isLogin", false);
                break;
            case R.id.iv_enter:
                // Only position 0 goes to the agency screen, and any other stored position goes to
                // the commercial screen.
                if (SelectIdentityAdapter.selectedPosition == 0) {
                    openActivity(AgencyMainActivity.class);
                } else {
                    openActivity(CommercialMainActivity.class);
                }
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This must run before the assignment, or the old row would not be refreshed.
        this.adapter.notifyItemChanged(SelectIdentityAdapter.selectedPosition);
        SelectIdentityAdapter.selectedPosition = position;
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onBackPressed() {
        SharedPreferencesUtils.getInstance(this).putBoolean("isLogin", false);
        super.onBackPressed();
    }
}
