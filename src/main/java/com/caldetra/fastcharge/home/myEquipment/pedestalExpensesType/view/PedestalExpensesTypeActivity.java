/*
 * Screen for changing the billing-period type. initView fills a two-column grid with three fixed
 * choices, and tapping one moves the highlight through the adapter's class-wide selectedPosition.
 * The activity registers itself with EventBus in initView and unregisters in onDestroy, so keep
 * that pairing if either call moves. The back icon closes the screen.
 */
package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.PedestalExpensesTypeAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.ReturnEvent;
import com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.presenter.PedestalExpensesPresenter;
import com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.presenter.PedestalExpensesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PedestalExpensesTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_highest_price)
    EditText etHighestPrice;
    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;

    private PedestalExpensesPresenter presenter;
    private PedestalExpensesTypeAdapter adapter;

    @Override
    public final void initView() {
        tvTitle.setText("修改资费类型");
        //注册EventBus
        EventBus.getDefault().register(this);

        presenter = new PedestalExpensesPresenterImpl();
        // With two columns, the three options fill one full row (20 and 30 minutes) and then a
        // second row that holds only the 60-minute option.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(gridLayoutManager);
        List<String> datas = new ArrayList<>();
        datas.add("20分钟计费制");
        datas.add("30分钟计费制");
        datas.add("60分钟计费制");
        adapter = new PedestalExpensesTypeAdapter(datas);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pedestal_expenses_type;
    }

    @Override
    public void onDestroy() {
        // Unregister before super.onDestroy so the bus stops holding and delivering to this
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*订阅方法，当接收到事件的时候，会调用该方法*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(ReturnEvent event){
    }

    @OnClick({R.id.iv_return, R.id.tv_apply_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Finishes the activity, running any shared-element return transition first.
                supportFinishAfterTransition();
                break;
            case R.id.tv_apply_money:
                break;
            default:
                break;
        }
    }

    /**
     * Moves the highlight in two redraws: first the old selectedPosition is rebound, then the
     * tapped row. Example: with 0 selected, tapping position 2 refreshes row 0, stores 2, then
     * refreshes row 2. selectedPosition is a static field of the adapter class, so the choice
     * outlives this activity instance and is shared by every adapter of that class.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("PedestalExpensesType",""+ PedestalExpensesTypeAdapter.selectedPosition);
        this.adapter.notifyItemChanged(PedestalExpensesTypeAdapter.selectedPosition);
        PedestalExpensesTypeAdapter.selectedPosition = position;
        this.adapter.notifyItemChanged(position);
        Log.d("PedestalExpensesType",String.valueOf(position));
    }
}
