package com.caldetra.fastcharge.fragment.statistics.allEarnings.view;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AllEarningsWrapper;
import com.caldetra.fastcharge.adapter.AllEarningsEquipmentAdapter;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AllEarningsBean;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.model.EarningsModel;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.model.EarningsModelImpl;
import com.github.mikephil.charting.c.n;
import com.github.mikephil.charting.c.o;
import com.github.mikephil.charting.c.p;
import com.github.mikephil.charting.c.s;
import com.github.mikephil.charting.c.t;
import com.github.mikephil.charting.c.u;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.e;
import com.github.mikephil.charting.components.e$1;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.f.b.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Earnings statistics screen: device-count list, industry pie chart and revenue trend line chart,
 * with pull-to-refresh.
 */
public class EarningsFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.lineChart)
    LineChart chart;

    private AllEarningsEquipmentAdapter equipmentAdapter;
    private EarningsModel model;
    private RefreshTouchListener refreshTouchListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_earnings;
    }

    @Override
    public final void initView() {
        refreshTouchListener = new RefreshTouchListener();
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        model = new EarningsModelImpl();
        refresh.setOnRefreshListener(refreshTouchListener);
        // Spinner is shown before the first load; every case in messageReturn turns it off.
        refresh.setRefreshing(true);
        model.loadEarnings(activity);
    }
    /**
     * ThreadMode.MAIN makes this run on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AllEarningsWrapper earnings){
        switch (earnings.type){
            // On each successful load the layout manager and adapter are rebuilt rather than
            // updated.
            case 0:
                refresh.setRefreshing(false);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(manager);
                equipmentAdapter = new AllEarningsEquipmentAdapter(earnings.earnings.getData()
                        .getStatistic_device_count().getCount_type());
                rvData.setAdapter(equipmentAdapter);
                initChart(picChart,earnings.earnings.getData().getRevenue_industry());
                // Guarded because initTrendChart gives the x axis res.size() - 1, which is -1 for
                // an empty list. With no trend data an earlier line chart stays as drawn.
                if (earnings.earnings.getData().getRevenue_trend().size() > 0){
                    initTrendChart(earnings.earnings.getData().getRevenue_trend());

                }
                break;
            // Failure codes only stop the spinner; the charts keep their previous content.
            case 201:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 500:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
        }
    }
    /**
     * Slice colours by position. initChart indexes this list directly, so more than 12 industries
     * throw IndexOutOfBoundsException.
     */
    private List<String> chartColors = Arrays.asList(
            "#ff573d","#ffc80b","#ffe200",
            "#13ce63","#05c8e8","#3878ff",
            "#9043ff","#c5b6fa","#ff56d9",
            "#ffa799","#fff399","#9effd7");
    /**
     * Builds the industry pie chart; an empty list shows "暂无收益" in the centre and no slices.
     */
    private void initChart(PieChart chart, List<AllEarningsBean.DataBean.RevenueIndustryBean> icons) {

        // Slice values are shown as shares of the total, e.g. ratios 30 and 10 display as 75% and
        // 25%.
        chart.setUsePercentValues(true);
        chart.getDescription().w();

        //设置内边距
        chart.setExtraLeftOffset(25);
        chart.setExtraTopOffset(10);
        chart.setExtraRightOffset(25);
        chart.setExtraBottomOffset(25);

        chart.setDragDecelerationFrictionCoef(0.95f);

        if (icons.size() > 0){
            chart.setCenterText("");
        }else {
            chart.setCenterText("暂无收益");
        }

        // Rotation and tap highlighting are off, so the chart is display-only.
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        //设置中心文字
        chart.setCenterTextSize(22f);
        //设置实体符号
        chart.setEntryLabelTextSize(10f);
        chart.setDrawCenterText(true);

        chart.setRotationAngle(120f);

        chart.setTransparentCircleRadius(61f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        // 设置透明圈的颜色
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        e legend = chart.getLegend();
        legend.i_2 = e.b_2.c;

        // anchor is a constant, so only one branch of the switch below ever runs.
        int anchor = e.e_2.a;
        switch (e$1.a[anchor - 1]) {
            case 1:
            case 2:
            case 3:
                legend.d_3 = e.c.a;
                legend.e_3 = anchor == e.e_2.e ? e.f.b : e.f.a;
                legend.f_3 = e.d.b;
                break;
            case 4:
            case 5:
            case 6:
                legend.d_3 = e.c.c;
                legend.e_3 = anchor == e.e_2.b ? e.f.b : e.f.a;
                legend.f_3 = e.d.b;
                break;

            case 7:
            case 8:
            case 9:
                legend.d_3 = anchor == e.e_2.j ? e.c.a : anchor == e.e_2.k ? e.c.c : e.c.b;
                legend.e_3 = e.f.a;
                legend.f_3 = e.d.a;
                break;
            case 10:
            case 11:
            case 12:
                legend.d_3 = anchor == e.e_2.g ? e.c.a : anchor == e.e_2.h ? e.c.c : e.c.b;
                legend.e_3= e.f.c;
                legend.f_3 = e.d.a;
                break;
            case 13:
                legend.d_3 = e.c.b;
                legend.e_3 = e.f.b;
                legend.f_3 = e.d.b;
                break;
        }

        legend.g = anchor == e.e_2.f || anchor == e.e_2.c;

        ArrayList<u> entries = new ArrayList<u>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < icons.size(); i++) {
            // Each slice takes its value from getRatio_revenue and its label from getName.
            entries.add(new u(icons.get(i).getRatio_revenue(),icons.get(i).getName()));
            colors.add(Color.parseColor(chartColors.get(i)));
        }
        t dataSet = new t(entries, "");
        dataSet.a(colors);

        dataSet.t_2 = 80f;
        dataSet.u = 0.3f;
        dataSet.v = 0.4f;
        dataSet.s = Color.BLACK;
        dataSet.a = t.a_2.b;

        s data = new s(dataSet);

        data.a(new com.github.mikephil.charting.d.g());
        data.a(11f);

        data.i();
        chart.setData(data);

        // undo all highlights
        chart.s();
        chart.invalidate();
        chart.c(com.github.mikephil.charting.a.b_2.b_3.d);
    }

    private void initTrendChart(final List<AllEarningsBean.DataBean.RevenueTrendBean> res) {
        // Turns pull-to-refresh off while a finger is on the line chart, so dragging the chart
        // does not trigger a reload.
        chart.setOnTouchListener(refreshTouchListener);
        MyMarkerView2 mv = new MyMarkerView2(activity);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        // background color
        chart.setBackgroundColor(Color.rgb(255, 255, 255));
        // disable description text
        chart.getDescription().w();

        // enable touch gestures
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        // 设置Marker接收绘制事件的最大距离
        chart.setMaxHighlightDistance(300);

        // the labels that should be drawn on the XAxis
        h xAxis = chart.getXAxis();
        xAxis.b = Color.parseColor("#efefef");
        xAxis.O = h.a_2.b;
        xAxis.i();
        xAxis.e();
        xAxis.n();
        xAxis.a((float) (res.size() - 1));
        // Points use the list position as x, so the formatter is given the same list to label
        // them.
        xAxis.a(new DateAxisFormatter(res));

        i leftAxis = chart.getAxisLeft();
        leftAxis.b = Color.parseColor("#efefef");
        leftAxis.e();
        leftAxis.u();

        leftAxis.Q = i.b_2.b;

        leftAxis.d = Color.parseColor("#EB564F");


        i rightAxis = chart.getAxisRight();
        rightAxis.w();

        e l = chart.getLegend();
        l.w();
        chart.t();

        chart.invalidate();
        drawTrendChart(res);
        chart.invalidate();
    }

    /**
     * Later loads replace the entries of the existing first data set and keep its styling; only
     * the first load builds a styled set.
     */
    private void drawTrendChart(List<AllEarningsBean.DataBean.RevenueTrendBean> res) {
        ArrayList<n> entries = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
                // x is the index, so points are evenly spaced whatever the dates are.
                entries.add(new n(i , res.get(i).getMoney_sum()));
        }

        if (chart.getData() != null &&
                chart.getData().c() > 0) {
            ((p) chart.getData().c(0)).b(entries);
            chart.getData().a();
            chart.h();
        } else {
            // First-time path: no data set exists yet on the chart.
            p set1;
            // create a dataset and give it a type
            set1 = new p(entries, "暂无数据");
            set1.s = p.a_2.d;
            set1.v = 0.2f;
            set1.B = true;
            //是否显示折线上文字说明
            set1.x = (false);
            // 设置折线的宽度
            set1.A = com.github.mikephil.charting.i.i.a(1.8f);
            //折线圆点大小
            set1.u = com.github.mikephil.charting.i.i.a(4f);

            int yellow = Color.parseColor("#fdea4e");

            // 设置圆点颜色
            if (set1.t == null) {
                set1.t = new ArrayList<>();
            }
            set1.t.clear();
            set1.t.add(yellow);


            // 设置折线的颜色
            set1.a(Color.rgb(244, 117, 117));

            set1.c(Color.parseColor("#fdea4e"));

            // 设置渐变
            set1.a (ContextCompat.getDrawable(activity, R.drawable.fade_red));

            set1.z = (100);

            //满渐变
            set1.R();

            set1.w = new com.github.mikephil.charting.d.e() {
                @Override
                public final float a(f dataSet, com.github.mikephil.charting.f.a.g dataProvider) {
                    return chart.getAxisLeft().A;
                }
            };

            // create a data object with the data sets
            o data = new o(set1);
            data.a(9f);
            data.j();
            // set data
            chart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with EventBus.getDefault().register(this) in initView and runs before the views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * One object serves as the refresh listener and as the line chart's touch listener.
     */
    final class RefreshTouchListener implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {
        @Override
        public void onRefresh() {
            // The reload starts 1000 ms after the pull; the spinner stays on until messageReturn
            // handles the reply.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.loadEarnings(activity);
                }
            }, 1000);
        }

        /**
         * ACTION_CANCEL also re-enables refresh, so an interrupted gesture cannot leave it
         * disabled.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    refresh.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refresh.setEnabled(true);
                    break;
            }
            // Returning false leaves the event to the chart, so drag and zoom still work.
            return false;
        }
    }
}
