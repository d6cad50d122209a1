package com.caldetra.fastcharge.fragment.richText;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.bean.WithdrawsConfigBean;
import com.caldetra.fastcharge.home.withdraw.FreezeMoneyActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37 (part): the info pages show the HTML the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private StandInServer server;
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer("13800000001"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void richTextShowsTheFaq() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichTextActivity.class).putExtra("flag", "常见问题");
        controller = Robolectric.buildActivity(RichTextActivity.class, intent).setup();
        ShadowWebView web = shadowOf((WebView) controller.get().findViewById(R.id.web));
        for (int i = 0; i < 500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(server.store.config.question));
    }

    /** WithdrawActivity hands the frozen-money rules of withdraw/config to FreezeMoneyActivity. */
    @Test
    public void freezeMoneyShowsTheFrozenRules() {
        Response<WithdrawsConfigBean> config = RetrofitUtils.getInstance().create(GetRequestInterface.class)
                .senWithdrawsConfig().toBlocking().first();
        assertEquals(server.store.config.frozen_rule_detail, config.body().getData().getFrozen_rule_detail());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreezeMoneyActivity.class)
                .putExtra("flag", "冻结金额").putExtra("frozen_rule_detail", config.body().getData().getFrozen_rule_detail());
        controller = Robolectric.buildActivity(FreezeMoneyActivity.class, intent).setup();
        ShadowWebView web = shadowOf((WebView) controller.get().findViewById(R.id.web));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(server.store.config.frozen_rule_detail));
    }
}
