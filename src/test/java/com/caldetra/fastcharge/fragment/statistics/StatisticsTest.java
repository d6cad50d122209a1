package com.caldetra.fastcharge.fragment.statistics;

import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.view.EarningsFragment;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.view.ThoseBusinessesFragment;
import com.caldetra.fastcharge.fragment.statistics.view.StatisticsFragment;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** Job 27: 张总's statistics tab, hosted (until AgencyMainActivity comes) in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandIn.server();
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer("13800000001"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void earningsChartsAndTheMerchantRankingWithPagingAndSearch() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        StatisticsFragment tab = new StatisticsFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        View earnings = page(tab, EarningsFragment.class), ranking = page(tab, ThoseBusinessesFragment.class);

        // 总收益: the devices per type, the profit by shop category (7 of them, in %), the last 7 days' profit
        Chart<?> pie = earnings.findViewById(R.id.pic_chart), line = earnings.findViewById(R.id.lineChart);
        waitFor(() -> pie.getData() != null && line.getData() != null);
        assertEquals(5, count(earnings.findViewById(R.id.rv_data)));
        List<Entry> shares = entries(pie), days = entries(line);
        assertEquals(7, shares.size());
        assertEquals(30.06f, shares.get(0).getY(), 0.001f); // 餐饮美食
        assertEquals(7, days.size());
        assertEquals(20.55f, days.get(6).getY(), 0.001f); // today

        // 商户统计: 12 shops, 10 a page, with the totals over all of them
        RecyclerView shops = ranking.findViewById(R.id.rv_data);
        waitFor(() -> count(shops) == 10);
        assertEquals("12", text(ranking, R.id.tv_merchant_count));
        assertEquals("4家", text(ranking, R.id.tv_high_average_count));
        assertEquals("8家", text(ranking, R.id.tv_low_average_count));
        shops.scrollToPosition(9);
        waitFor(() -> count(shops) == 12);

        // the search icon shows on the second page only; a keyword narrows the ranking and its totals
        View view = tab.getView();
        assertEquals(View.GONE, view.findViewById(R.id.iv_search).getVisibility());
        RecyclerView titles = view.findViewById(R.id.rv_title);
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        view.findViewById(R.id.iv_search).performClick();
        idle();
        EditText search = view.findViewById(R.id.et_search);
        search.setText("酒店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(shops) == 2);
        assertEquals("2", text(ranking, R.id.tv_merchant_count));
        assertEquals("如家酒店(南京路店)", text(shops.findViewHolderForAdapterPosition(0).itemView, R.id.item_name));
    }

    private static View page(StatisticsFragment tab, Class<? extends Fragment> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** The chart stand-in keeps its data: the entries of its first data set. */
    @SuppressWarnings("unchecked")
    private static List<Entry> entries(Chart<?> chart) throws Exception {
        Field values = DataSet.class.getDeclaredField("mValues");
        values.setAccessible(true);
        return (List<Entry>) values.get(chart.getData().getDataSetByIndex(0));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
