/*
 * Shows the all-earnings statistics as a device-count list, an industry pie chart and a revenue
 * trend line chart under a pull-to-refresh layout. initView registers on the EventBus, shows the
 * spinner and asks EarningsModelImpl to load. The presenter's AllEarningsWrapper arrives in
 * messageReturn on the main thread, which clears the spinner and, for type 0, rebuilds the list
 * and both charts. One RefreshTouchListener is both the refresh callback and the line chart's
 * touch listener, turning pull-to-refresh off while a finger is on the chart. Registration lasts
 * from initView to onDestroyView.
 */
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
    /**
     * One instance shared by the refresh layout and the line chart, created in initView before
     * either uses it.
     */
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
        // Set by hand because the first load is not started by a pull; messageReturn clears it.
        refresh.setRefreshing(true);
        model.loadEarnings(activity);
    }
    /**
     * Runs on the main thread whatever thread posted the wrapper, so views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AllEarningsWrapper earnings){
        // Type 0 is the data case. 201, 404, 500 and 501 only stop the spinner, and other types
        // are ignored.
        switch (earnings.type){
            case 0:
                refresh.setRefreshing(false);
                // A new layout manager and adapter are made on each successful load, so a refresh
                // replaces the list rather than updating it.
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(manager);
                equipmentAdapter = new AllEarningsEquipmentAdapter(earnings.earnings.getData()
                        .getStatistic_device_count().getCount_type());
                rvData.setAdapter(equipmentAdapter);
                initChart(picChart,earnings.earnings.getData().getRevenue_industry());
                // The trend chart is set up only when there is at least one point, which keeps the
                // x-axis maximum in initTrendChart at zero or above.
                if (earnings.earnings.getData().getRevenue_trend().size() > 0){
                    initTrendChart(earnings.earnings.getData().getRevenue_trend());

                }
                break;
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
     * Slice colours by position. initChart wraps around this list, so more than 12 industries
     * reuse colours from the start.
     */
    private List<String> chartColors = Arrays.asList(
            "#ff573d","#ffc80b","#ffe200",
            "#13ce63","#05c8e8","#3878ff",
            "#9043ff","#c5b6fa","#ff56d9",
            "#ffa799","#fff399","#9effd7");
    /**
     * Restyles the pie on each data arrival and replaces its data with one slice per industry,
     * sized by ratio_revenue.
     */
    private void initChart(PieChart pieChart, List<AllEarningsBean.DataBean.RevenueIndustryBean> industries) {

        // With percent values and PercentFormatter, labels show each slice's share of the total
        // rather than its raw value: ratios 30 and 10 show as 75 and 25 percent.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        //设置内边距
        pieChart.setExtraLeftOffset(25);
        pieChart.setExtraTopOffset(10);
        pieChart.setExtraRightOffset(25);
        pieChart.setExtraBottomOffset(25);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // An empty list shows a placeholder text in the centre; otherwise the centre is left
        // blank.
        if (industries.size() > 0){
            pieChart.setCenterText("");
        }else {
            pieChart.setCenterText("暂无收益");
        }

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        //设置中心文字
        pieChart.setCenterTextSize(22f);
        //设置实体符号
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(120f);

        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        // 设置透明圈的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.DEFAULT);

        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < industries.size(); i++) {
            entries.add(new PieEntry(industries.get(i).getRatio_revenue(),industries.get(i).getName()));
            // The modulo keeps the index inside the 12 colours: the fourteenth industry, i = 13,
            // gets index 1, the same colour as the second.
            colors.add(Color.parseColor(chartColors.get(i % chartColors.size())));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLACK);
        // Values sit outside the slices, joined to them by lines shaped by the three value-line
        // settings above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);

        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // The 1400 ms Y animation replays each time new data is set.
        pieChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Styles the line chart and then fills it through drawTrendChart; res must be non-empty, which
     * messageReturn checks.
     */
    private void initTrendChart(final List<AllEarningsBean.DataBean.RevenueTrendBean> res) {
        // Attaching the shared listener here keeps drags on the chart from being taken as a
        // pull-to-refresh.
        chart.setOnTouchListener(refreshTouchListener);
        // The marker shows the value of the touched point; it is created again on each successful
        // load.
        MyMarkerView2 mv = new MyMarkerView2(activity);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        // background color
        chart.setBackgroundColor(Color.rgb(255, 255, 255));
        // disable description text
        chart.getDescription().setEnabled(false);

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
        XAxis xAxis = chart.getXAxis();
        xAxis.setGridColor(Color.parseColor("#efefef"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setAvoidFirstLastClipping(true);
        // Points sit at x = 0 to size - 1, so 7 entries give a maximum of 6; granularity 1 keeps
        // labels on whole indexes.
        xAxis.setAxisMaximum(res.size() - 1);
        // Label text for each x index comes from a DateAxisFormatter built over the same list that
        // drawTrendChart plots.
        xAxis.setValueFormatter(new DateAxisFormatter(res));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#efefef"));
        leftAxis.setTextSize(10f);
        // Six labels, not forced, so the axis may choose rounder steps.
        leftAxis.setLabelCount(6, false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        leftAxis.setAxisLineColor(Color.parseColor("#EB564F"));


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.animateXY(2000, 2000);

        chart.invalidate();
        drawTrendChart(res);
        chart.invalidate();
    }

    /**
     * Turns each trend item into a point at its list position, with money_sum as y. It then either
     * updates the existing data set or builds a new styled one.
     */
    private void drawTrendChart(List<AllEarningsBean.DataBean.RevenueTrendBean> res) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
                entries.add(new Entry(i , res.get(i).getMoney_sum()));
        }

        // After the first load the chart already holds a data set, so later refreshes only swap
        // its values and notify the chart, keeping the styling below.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(entries, "暂无数据");
            // Horizontal bezier smooths the line between points, and cubic intensity 0.2 sets how
            // strongly.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            //是否显示折线上文字说明
            set1.setDrawCircles(false);
            // 设置折线的宽度
            set1.setLineWidth(1.8f);
            //折线圆点大小
            set1.setCircleRadius(4f);

            int yellow = Color.parseColor("#fdea4e");

            // 设置圆点颜色
            set1.setCircleColor(yellow);


            // 设置折线的颜色
            set1.setHighLightColor(Color.rgb(244, 117, 117));

            set1.setColor(Color.parseColor("#fdea4e"));

            // 设置渐变
            set1.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.fade_red));

            set1.setFillAlpha(100);

            //满渐变
            set1.setDrawHorizontalHighlightIndicator(false);

            // The fill runs from the line down to the left axis minimum, so it covers the area
            // under the curve whatever the axis range.
            set1.setFillFormatter(new com.github.mikephil.charting.formatter.IFillFormatter() {
                @Override
                public final float getFillLinePosition(ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            // Point values are hidden; the marker shows the value on touch instead.
            data.setDrawValues(false);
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
     * One object with two roles: as the refresh callback it reloads earnings, and as the line
     * chart's touch handler it pauses pull-to-refresh during a touch.
     */
    final class RefreshTouchListener implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {
        @Override
        public void onRefresh() {
            // The reload starts 1000 ms after the pull; the spinner keeps showing until
            // messageReturn clears it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.loadEarnings(activity);
                }
            }, 1000);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Disabled on finger down so that movement on the chart is not taken as a
                    // pull; re-enabled on up or cancel.
                    refresh.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refresh.setEnabled(true);
                    break;
            }
            // Returning false leaves the event unconsumed, so the chart still handles drags, zoom
            // and taps.
            return false;
        }
    }
}
