/*
 * Drives the withdraw screen under Robolectric against the server that StandIn.server() returns.
 * An agent pays out to WeChat and a merchant pays out to a bank card; each then reopens the screen
 * to see the lower balance and reads the last Withdrawal the server stored. Each test first calls
 * login, which puts the session, phone and WeChat-binding flag in shared preferences, then calls
 * open, whose flag extra picks the side. enterCodeAndConfirm is used only once the code dialog is
 * the latest dialog, and it waits for the server to hold a code for that phone before typing it.
 */
package com.caldetra.fastcharge.home.withdraw;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.withdraw.view.WithdrawActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to WeChat (agent) and to a bank card (merchant) with the SMS code; a later read shows less money; the frozen-money rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * AGENT is logged in with WeChat bound (1) and MERCHANT without (0). The starting balances the
     * tests wait for, 729.76 and 152.16, are what the server reports for these two phones.
     */
    private static final String AGENT = "13800000001", MERCHANT = "13800000004";
    /**
     * Kept so the tests can read server.store.withdrawals and lastCode after the screens have
     * acted.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is in place before any screen opens, so the first load of the withdraw screen
        // already gets its answers.
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The agent (WeChat bound) withdraws 50 to WeChat; an empty amount is refused first with the screen's own message. */
    @Test
    public void agentWithdrawsToWeChat() throws Exception {
        login(AGENT, 1);
        WithdrawActivity screen = open("代理");
        // Waiting for the balance means the empty-amount click below lands on a fully loaded
        // screen; the refusal then shows as the latest toast without any wait.
        waitFor(() -> text(screen, R.id.tv_may_money).equals("可提现金额：¥729.76"));
        screen.findViewById(R.id.tv_apply_money).performClick();
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_money)).setText("50");
        // The fee line follows the typed amount at once, before idle() runs, and shows 0.30 for an
        // amount of 50.
        assertEquals("手续费：¥0.30", text(screen, R.id.tv_service_charge));
        idle();
        screen.findViewById(R.id.tv_apply_money).performClick();
        // once the countdown is over, a resent code is typed into the same dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The resend view is taken once and clicked later, while each text check reads the
        // dialog's decor view again so it sees the current countdown text.
        View resend = dialog.findViewById(R.id.tv_get_code);
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_get_code).endsWith("秒后重新发送"));
        // Advancing the main looper's clock by 60 seconds runs the whole countdown in one step,
        // after which the button offers to fetch a code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(dialog.getWindow().getDecorView(), R.id.tv_get_code));
        resend.performClick();
        // Resending keeps the same dialog open, and the code typed next is the one the server
        // holds last for the phone.
        assertTrue(dialog.isShowing());
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_get_code).endsWith("秒后重新发送"));
        enterCodeAndConfirm(AGENT);
        // A successful submit shows the submitted toast and finishes the screen, so both are
        // waited for together.
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()) && screen.isFinishing());

        WithdrawActivity later = open("代理");
        // A fresh screen reloads the balance: 729.76 − 50 = 679.76. The 0.30 fee shown earlier is
        // therefore not taken from the withdrawable amount.
        waitFor(() -> text(later, R.id.tv_may_money).equals("可提现金额：¥679.76"));
        // The newest withdrawal is the last element of the store's list, and this test expects
        // platform 1 for the WeChat payout.
        Store.Withdrawal w = server.store.withdrawals.get(server.store.withdrawals.size() - 1);
        assertEquals(1, w.platform);
    }

    /** The merchant withdraws 20 to a bank card; the card dialog refuses an empty name with its own message. */
    @Test
    public void merchantWithdrawsToBankCard() throws Exception {
        login(MERCHANT, 0);
        WithdrawActivity screen = open("商户");
        waitFor(() -> text(screen, R.id.tv_may_money).equals("可提现金额：¥152.16"));
        RecyclerView channels = screen.findViewById(R.id.rv_data);
        // Row 2 is scrolled into view and laid out by idle() first, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        channels.scrollToPosition(2);
        idle();
        // With channel row 2 chosen, the apply click opens the card dialog, which is then taken as
        // the latest dialog.
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) screen.findViewById(R.id.et_money)).setText("20");
        idle();
        screen.findViewById(R.id.tv_apply_money).performClick();

        Dialog bank = ShadowDialog.getLatestDialog();
        // Confirming with every field empty shows the empty-name message.
        bank.findViewById(R.id.bt_affirm).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.et_name)).setText("赵商户");
        ((EditText) bank.findViewById(R.id.et_card_number)).setText("6222020200112233999");
        ((EditText) bank.findViewById(R.id.et_bank_of_deposit)).setText("工商银行上海分行");
        // A filled card form leads on to the SMS code dialog, which enterCodeAndConfirm then takes
        // as the latest dialog.
        bank.findViewById(R.id.bt_affirm).performClick();
        enterCodeAndConfirm(MERCHANT);
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()) && screen.isFinishing());

        WithdrawActivity later = open("商户");
        // 152.16 − 20 = 132.16 on the reloaded screen.
        waitFor(() -> text(later, R.id.tv_may_money).equals("可提现金额：¥132.16"));
        Store.Withdrawal w = server.store.withdrawals.get(server.store.withdrawals.size() - 1);
        // The card number typed into the dialog is what the server stored with the withdrawal.
        assertEquals("6222020200112233999", w.bank_card_number);
    }

    /** The agent's frozen amount opens the frozen-money rules that withdraw/config carries. */
    @Test
    public void freezeMoneyShowsTheFrozenRules() throws Exception {
        login(AGENT, 1);
        WithdrawActivity screen = open("代理");
        waitFor(() -> text(screen, R.id.tv_may_money).equals("可提现金额：¥729.76"));
        // Tapping the frozen amount starts a screen. next() returns its intent, which is checked
        // and then launched with start so its WebView can be inspected.
        click(screen, R.id.tv_freeze_money);
        Intent rules = next();
        assertEquals(FreezeMoneyActivity.class.getName(), rules.getComponent().getClassName());
        WebView web = ((FreezeMoneyActivity) start(rules)).findViewById(R.id.web);
        // The rules are loaded as data with a base URL, so the check reads the last such load and
        // looks for the store's frozen_rule_detail inside it, allowing for markup around it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(server.store.config.frozen_rule_detail));
    }

    /** The SMS dialog asks for a code as it opens; the test types the code the stand-in printed. */
    private void enterCodeAndConfirm(String phone) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server must have issued a code for this phone, and the sent toast must show, before
        // the code is typed into the dialog.
        waitFor(() -> server.lastCode(phone) != null && "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.edit_text_view)).setText(server.lastCode(phone));
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** As the home screens leave the session: token, phone and the WeChat binding. */
    private void login(String phone, int boundWx) {
        session(phone);
        // session(phone) sets up the login; the phone and the Is_bind_wx flag then go under the
        // keys the home screens leave, with 1 used for the WeChat-bound agent.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("phone", phone);
        prefs.putInt("Is_bind_wx", boundWx);
    }

    private static WithdrawActivity open(String flag) {
        // The flag extra picks the side: 代理 for the agent and 商户 for the merchant, the same values
        // the home screens pass in MainScreensTest.
        return start(intent(WithdrawActivity.class).putExtra("flag", flag));
    }
}
