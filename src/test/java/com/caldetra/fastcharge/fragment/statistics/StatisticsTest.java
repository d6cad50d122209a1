/*
 * Robolectric test of the statistics tab, reached by logging in as 13800000001 and tapping
 * rb_statistics. The tab hosts two child fragments, the earnings charts and the merchant ranking,
 * and the test checks both against the data from StandIn.server(). Chart values are read back
 * through entries(), which takes the entries handed to each chart's first data set.
 */
package com.caldetra.fastcharge.fragment.statistics;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.fragment;
import static com.caldetra.fastcharge.StandIn.logIn;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.view.EarningsFragment;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.view.ThoseBusinessesFragment;
import com.caldetra.fastcharge.fragment.statistics.view.StatisticsFragment;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The statistics tab of 张总's main screen, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, because this test checks only what the screens show.
        StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void earningsChartsAndTheMerchantRankingWithPagingAndSearch() throws Exception {
        FragmentActivity agent = logIn("13800000001");
        click(agent, R.id.rb_statistics);
        StatisticsFragment tab = fragment(agent.getSupportFragmentManager(), StatisticsFragment.class);
        // EarningsFragment and ThoseBusinessesFragment must both be attached before their views
        // are taken.
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        View earnings = fragment(tab.getChildFragmentManager(), EarningsFragment.class).getView();
        View ranking = fragment(tab.getChildFragmentManager(), ThoseBusinessesFragment.class).getView();

        // 总收益: the devices per type, the profit by shop category (7 of them, in %), the last 7 days' profit
        Chart<?> pie = earnings.findViewById(R.id.pic_chart), line = earnings.findViewById(R.id.lineChart);
        // Both charts get their data from server replies, so both are awaited before any entries
        // are read.
        waitFor(() -> pie.getData() != null && line.getData() != null);
        assertEquals(5, count(earnings.findViewById(R.id.rv_data)));
        List<Entry> shares = entries(pie), days = entries(line);
        assertEquals(7, shares.size());
        // The first of the seven category shares is 30.06, compared as a float within 0.001.
        assertEquals(30.06f, shares.get(0).getY(), 0.001f); // 餐饮美食
        assertEquals(7, days.size());
        // Index 6 is the last of the seven days.
        assertEquals(20.55f, days.get(6).getY(), 0.001f); // today

        // 商户统计: 12 shops, 10 a page, with the totals over all of them
        RecyclerView shops = ranking.findViewById(R.id.rv_data);
        waitFor(() -> count(shops) == 10);
        assertEquals("12", text(ranking, R.id.tv_merchant_count));
        // The shops above and below the average split the 12 as 4 + 8.
        assertEquals("4家", text(ranking, R.id.tv_high_average_count));
        assertEquals("8家", text(ranking, R.id.tv_low_average_count));
        // Scrolling to row 9, the last of the first page, loads the other 2: 10 + 2 = 12.
        shops.scrollToPosition(9);
        waitFor(() -> count(shops) == 12);

        // the search icon shows on the second page only; a keyword narrows the ranking and its totals
        View view = tab.getView();
        assertEquals(View.GONE, view.findViewById(R.id.iv_search).getVisibility());
        RecyclerView titles = view.findViewById(R.id.rv_title);
        // Title 1 switches to the ranking page, where the search icon becomes usable.
        click(titles.findViewHolderForAdapterPosition(1).itemView);
        click(view.findViewById(R.id.iv_search));
        EditText search = view.findViewById(R.id.et_search);
        search.setText("酒店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword keeps 2 of the 12 shops, and tv_merchant_count follows the filtered result.
        waitFor(() -> count(shops) == 2);
        assertEquals("2", text(ranking, R.id.tv_merchant_count));
        assertEquals("如家酒店(南京路店)", text(shops.findViewHolderForAdapterPosition(0).itemView, R.id.item_name));
    }

    /** The chart stand-in keeps its data: the entries of its first data set. */
    @SuppressWarnings("unchecked")
    private static List<Entry> entries(Chart<?> chart) throws Exception {
        // mValues is declared on DataSet itself, so getDeclaredField finds it there; the cast of
        // its value to a list of Entry is unchecked, hence the annotation.
        Field values = DataSet.class.getDeclaredField("mValues");
        values.setAccessible(true);
        return (List<Entry>) values.get(chart.getData().getDataSetByIndex(0));
    }
}
