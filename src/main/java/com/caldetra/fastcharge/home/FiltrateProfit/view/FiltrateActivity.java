/*
 * Builds one filter form whose visible fields depend on the "flag" intent extra, then opens
 * FiltrateResultActivity with the entered criteria in a Bundle. Picked times and the device-type
 * list do not come back from ProfitFilter calls directly. They arrive as DateListWrapper events on
 * the EventBus, which messageReturn handles on the main thread, so the activity registers in
 * initView and unregisters in onDestroy. Each picked time is kept twice: as a Date, handed back to
 * the picker, and as formatted text, sent with the search. Device types fill a three-column grid
 * whose first entry is "全部", and the tapped position picks the value that is sent.
 */
package com.caldetra.fastcharge.home.FiltrateProfit.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.DateListWrapper;
import com.caldetra.fastcharge.adapter.TypeAdapter;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.FiltrateProfit.filter.ProfitFilter;
import com.caldetra.fastcharge.home.FiltrateProfit.filter.ProfitFilterImpl;
import com.caldetra.fastcharge.home.filtrateResult.view.FiltrateResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiltrateActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.et_commercial_name)
    EditText etCommercialName;
    @BindView(R.id.et_agency_name)
    EditText etAgencyName;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_agency_name)
    LinearLayout layoutAgencyName;
    @BindView(R.id.layout_sn)
    LinearLayout layoutSn;
    @BindView(R.id.layout_commercial_name)
    LinearLayout layoutCommercialName;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.layout_affiliation)
    LinearLayout layoutAffiliation;
    @BindView(R.id.layout_equipment)
    LinearLayout layoutEquipment;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;


    /**
     * Read once in initView; it chooses both the visible fields there and, in onClick, which keys
     * go into the result Bundle, so both switch statements must use the same strings.
     */
    private String flag;
    /**
     * Read only for "收益明细" and forwarded unchanged as "status" and "id"; for every other flag both
     * stay null.
     */
    private String status;
    private String recordId;

    /**
     * Picked times as "yyyy-MM-dd HH:mm" text; null until the user picks one, in which case the
     * search Bundle carries null for that key.
     */
    private String startTimeText;
    private String endTimeText;
    /**
     * Last picked dates, passed back to the picker each time it opens; null before the first pick.
     */
    private Date startDate;
    private Date endDate;

    /**
     * The loaded device types with "全部" inserted at index 0, so adapter position i maps straight
     * to equipmentList.get(i).
     */
    private List<String> equipmentList;
    /**
     * Created only when device types arrive (event type 2), so it is null before that and stays
     * null for "全部订单", which never loads them.
     */
    private TypeAdapter typeAdapter;

    private ProfitFilter profitFilter;
    /**
     * One object serves as both the pull-to-refresh handler and the grid item click handler.
     */
    private FiltrateListener listener;

    /**
     * A pull-to-refresh reloads the device types; the reply comes back through messageReturn,
     * which stops the spinner and rebuilds the grid.
     */
    final class FiltrateListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

        @Override
        public final void onRefresh() {
            //加载筛选选项
            profitFilter.loadFilterOptions(activityContext);
        }

        /**
         * Notifies the old selected row, moves selectedPosition, then notifies the new row, so the
         * adapter rebinds both. For example, going from 0 to 3 redraws rows 0 and 3 only;
         * notifying after the move alone would leave row 0 never rebound.
         */
        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //刷新设备类型
            typeAdapter.notifyItemChanged(typeAdapter.selectedPosition);
            typeAdapter.selectedPosition = position;
            typeAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_filtrate;
    }


    @Override
    public final void initView() {
        // The listener must exist before the switch, because setOnRefreshListener below takes it
        // and the adapter takes it later.
        listener = new FiltrateListener();
        //订阅广播
        EventBus.getDefault().register(this);
        profitFilter = new ProfitFilterImpl();
        flag = getIntent().getStringExtra("flag");
        // The "flag" extra must be present, because a switch on a null String throws
        // NullPointerException. An unknown flag falls to default, which leaves the layout's own
        // visibilities and sets no refresh listener.
        switch (flag) {
            case "收益明细":
                //收益
                refresh.setRefreshing(true);
                refresh.setOnRefreshListener(listener);
                // Only this case reads "id" and "status".
                recordId = getIntent().getStringExtra("id");
                status = getIntent().getStringExtra("status");
                tvTitle.setText("筛选收益");
                layoutSn.setVisibility(View.VISIBLE);
                layoutCommercialName.setVisibility(View.VISIBLE);
                layoutTime.setVisibility(View.VISIBLE);
                layoutEquipment.setVisibility(View.VISIBLE);

                layoutOrder.setVisibility(View.GONE);
                layoutAgencyName.setVisibility(View.GONE);
                layoutAffiliation.setVisibility(View.GONE);
                profitFilter.loadFilterOptions(activityContext);

                break;
            // Shows the order field instead of the SN field; onClick sends its text under the "sn"
            // key.
            case "租借中":
                //租借中
                refresh.setRefreshing(true);
                refresh.setOnRefreshListener(listener);
                tvTitle.setText("筛选");
                layoutOrder.setVisibility(View.VISIBLE);

                layoutCommercialName.setVisibility(View.VISIBLE);
                layoutTime.setVisibility(View.VISIBLE);
                layoutEquipment.setVisibility(View.VISIBLE);

                layoutSn.setVisibility(View.GONE);
                layoutAgencyName.setVisibility(View.GONE);
                layoutAffiliation.setVisibility(View.GONE);
                profitFilter.loadFilterOptions(activityContext);

                break;
            // Hides the time fields, and the matching search sends no start or end time.
            case "今日订单":
                //今日订单
                refresh.setRefreshing(true);
                refresh.setOnRefreshListener(listener);
                tvTitle.setText("筛选");

                layoutAgencyName.setVisibility(View.VISIBLE);
                layoutSn.setVisibility(View.VISIBLE);
                layoutCommercialName.setVisibility(View.VISIBLE);
                layoutEquipment.setVisibility(View.VISIBLE);

                layoutTime.setVisibility(View.GONE);
                layoutOrder.setVisibility(View.GONE);
                layoutAffiliation.setVisibility(View.GONE);
                profitFilter.loadFilterOptions(activityContext);

                break;
            case "全部订单":
                //全部订单
                refresh.setEnabled(false);
                tvTitle.setText("筛选");

                layoutAgencyName.setVisibility(View.VISIBLE);
                layoutSn.setVisibility(View.VISIBLE);
                layoutCommercialName.setVisibility(View.VISIBLE);
                layoutTime.setVisibility(View.VISIBLE);

                layoutEquipment.setVisibility(View.GONE);
                layoutOrder.setVisibility(View.GONE);
                layoutAffiliation.setVisibility(View.GONE);

                break;
            case "故障设备":
                //故障设备筛选
                refresh.setRefreshing(true);
                refresh.setOnRefreshListener(listener);
                tvTitle.setText("筛选");
                layoutTime.setVisibility(View.VISIBLE);
                layoutEquipment.setVisibility(View.VISIBLE);
                layoutSn.setVisibility(View.VISIBLE);

                layoutOrder.setVisibility(View.GONE);
                layoutCommercialName.setVisibility(View.GONE);
                layoutAgencyName.setVisibility(View.GONE);
                layoutAffiliation.setVisibility(View.GONE);
                profitFilter.loadFilterOptions(activityContext);

                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        //取消广播订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收筛选选项和时间筛选
     *
     * @param event 时间参数包装类
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(DateListWrapper event) {
        // Type 0 carries the start Date, type 1 the end Date, and type 2 the device-type names.
        // Any other type only stops the refresh spinner, so it is not left running.
        switch (event.type) {
            case 0:
                //起始时间
                startDate = event.date;
                startTimeText = formatDateTime(event.date);
                tvStartTime.setText(startTimeText);
                break;
            case 1:
                //结束时间
                endDate = event.date;
                endTimeText = formatDateTime(event.date);
                tvEndTime.setText(endTimeText);
                break;
            case 2:
                //加载筛选选项
                refresh.setRefreshing(false);
                // A new layout manager and a new adapter are made on every load, so a refresh
                // replaces the previous list and its selection entirely.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                rvData.setLayoutManager(layoutManager);
                equipmentList = event.items;
                // Inserts into event.items itself. For example, ["A","B"] becomes ["全部","A","B"],
                // so tapping position 2 sends "B" and position 0 sends "全部".
                equipmentList.add(0, "全部");
                typeAdapter = new TypeAdapter(equipmentList);
                // Taps on grid items reach FiltrateListener.onItemClick.
                typeAdapter.setOnItemClickListener(listener);
                rvData.setAdapter(typeAdapter);
                break;
            default:
                refresh.setRefreshing(false);
                break;

        }
    }

    /**
     * The time picker gives year, month, day, hour and minute; the date is shown and sent as
     * "yyyy-MM-dd HH:mm".
     */
    private String formatDateTime(Date date) {
        // A new formatter is built on each call, and seconds are dropped, so 9:05:59 shows as
        // "09:05".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Returns "全部" while the grid has not loaded; otherwise the list entry at the adapter's
     * selected position.
     */
    private String selectedEquipment() {
        return typeAdapter == null ? "全部" : equipmentList.get(typeAdapter.selectedPosition);
    }

    @OnClick({R.id.iv_return, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search})
    public void onClick(View view) {
        // The bundle is filled only in the tv_search branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_return:
                // Finishes the activity, running a shared-element return transition if one was set
                // up.
                supportFinishAfterTransition();
                break;
            case R.id.tv_start_time:
                //获取起始时间
                profitFilter.showTimePicker(this, 1, startDate, endDate);
                break;
            case R.id.tv_end_time:
                //获取结束时间
                profitFilter.showTimePicker(this, 2, startDate, endDate);
                break;
            case R.id.tv_search:
                // Each case sends only the keys its form shows; a flag not listed here opens
                // nothing.
                switch (flag) {
                    case "收益明细":
                        bundle.putString("status", status);
                        bundle.putString("flag", flag);
                        bundle.putString("id", recordId);
                        bundle.putString("sn", etSn.getText().toString());
                        bundle.putString("commercialName", etCommercialName.getText().toString());
                        bundle.putString("startTime", startTimeText);
                        bundle.putString("endTime", endTimeText);
                        // Position 0 sends "全部", as does a search before the options have
                        // loaded, because typeAdapter is only created in messageReturn.
                        bundle.putString("equipmentData", selectedEquipment());

                        openActivityWithBundle(FiltrateResultActivity.class, bundle);
                        break;
                    case "租借中":
                        bundle.putString("flag", flag);
                        // The order number field is sent under the same "sn" key the other forms
                        // use for the SN field.
                        bundle.putString("sn", etOrder.getText().toString());
                        bundle.putString("commercialName", etCommercialName.getText().toString());
                        bundle.putString("startTime", startTimeText);
                        bundle.putString("endTime", endTimeText);
                        bundle.putString("equipmentData", selectedEquipment());

                        openActivityWithBundle(FiltrateResultActivity.class, bundle);
                        break;
                    case "今日订单":
                        bundle.putString("flag", flag);
                        // This form and "全部订单" send the agency name under "agent_name".
                        bundle.putString("agent_name", etAgencyName.getText().toString());
                        bundle.putString("sn", etSn.getText().toString());
                        bundle.putString("commercialName", etCommercialName.getText().toString());
                        bundle.putString("equipmentData", selectedEquipment());

                        openActivityWithBundle(FiltrateResultActivity.class, bundle);
                        break;
                    case "全部订单":
                        // Sends no "equipmentData", since this flag never loads the grid.
                        bundle.putString("flag", flag);
                        bundle.putString("agent_name", etAgencyName.getText().toString());
                        bundle.putString("sn", etSn.getText().toString());
                        bundle.putString("commercialName", etCommercialName.getText().toString());
                        bundle.putString("startTime", startTimeText);
                        bundle.putString("endTime", endTimeText);

                        openActivityWithBundle(FiltrateResultActivity.class, bundle);
                        break;
                    case "故障设备":
                        //故障设备筛选
                        bundle.putString("flag", flag);
                        // Sends no commercial name, because that field is hidden for this flag.
                        bundle.putString("sn", etSn.getText().toString());
                        bundle.putString("startTime", startTimeText);
                        bundle.putString("endTime", endTimeText);
                        bundle.putString("equipmentData", selectedEquipment());

                        openActivityWithBundle(FiltrateResultActivity.class, bundle);
                        break;

                }
                break;
        }
    }
}
