/*
 * Exercises both main screens, the agent's AgencyMainActivity with its tabs and the merchant's
 * CommercialMainActivity, from login onward against the server from StandIn.server(). logIn or
 * logInAs reach a main screen. waitForHome and waitForMerchantHome wait until the shown balance
 * equals the store's money_balance, and startNext or entry check that a tap started the expected
 * screen before starting it. Several tests change server.store directly and bump a balance first,
 * so that a reload can be told apart by the figure shown. newProcess clears static counters so the
 * version check runs again.
 */
package com.caldetra.fastcharge.main;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.fragment;
import static com.caldetra.fastcharge.StandIn.logIn;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.tab;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.weChatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.agency.addAgency.view.AddAgencyActivity;
import com.caldetra.fastcharge.agency.compileAgency.view.CompileAgencyActivity;
import com.caldetra.fastcharge.commercial.agentCooperation.view.AgentCooperationActivity;
import com.caldetra.fastcharge.commercial.earningsOrder.EarningsOrderActivity;
import com.caldetra.fastcharge.commercial.myShop.view.MyShopActivity;
import com.caldetra.fastcharge.commercial.repairsEquipment.view.RepairsEquipmentActivity;
import com.caldetra.fastcharge.commercial.superiorAgent.SuperiorAgentActivity;
import com.caldetra.fastcharge.fragment.agency.view.AgencyFragment;
import com.caldetra.fastcharge.fragment.home.view.HomeFragment;
import com.caldetra.fastcharge.fragment.personal.view.PersonalFragment;
import com.caldetra.fastcharge.fragment.richText.RichTextActivity;
import com.caldetra.fastcharge.fragment.statistics.view.StatisticsFragment;
import com.caldetra.fastcharge.home.faultEquipment.FaultEquipmentActivity;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.message.messageList.view.MessageActivity;
import com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view.MyEquipmentActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantList.view.MyMerchantActivity;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
import com.caldetra.fastcharge.home.share.view.ShareActivity;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;
import com.caldetra.fastcharge.home.withdraw.view.WithdrawActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.logInModule.login.view.LoginActivity;
import com.caldetra.fastcharge.logInModule.selectIdentity.SelectIdentityActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.personal.aboutUs.AboutUsActivity;
import com.caldetra.fastcharge.personal.amendPassword.view.AmendPasswordActivity;
import com.caldetra.fastcharge.personal.download.DownloadActivity;
import com.caldetra.fastcharge.personal.setting.SettingActivity;
import com.caldetra.fastcharge.personal.userinfo.view.UserinfoActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screens from the launcher: identity choice, switching sides, change password (forced and by
 * choice), log out, expired token, update prompt, wallet dashboards, personal tab, WeChat
 * binding, info pages, about us, and the entries of both main screens to the screens of the other jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Read by the waits to compare shown values with the store, and written to set up each case.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The next screen started must be the given one; it is then started. */
    private static <T extends Activity> T startNext(Class<T> screen) {
        // A null intent fails here with a message, instead of with an exception on getComponent
        // below.
        Intent intent = next();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Logs in with a both-sides account and picks a row of the identity choice. */
    private Activity logInAs(String phone, String row) throws Exception {
        // Only a both-sides account lands on SelectIdentityActivity, which the next line checks.
        Activity choice = logIn(phone);
        assertTrue(choice instanceof SelectIdentityActivity);
        RecyclerView rows = choice.findViewById(R.id.rv_data);
        // Only rows laid out as children are scanned; the row whose item_content equals the label
        // is tapped, and a label that matches no row taps nothing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            if (row.equals(((TextView) r.findViewById(R.id.item_content)).getText().toString())) click(r);
        }
        // iv_enter confirms the choice: it finishes the choice screen and starts the chosen main
        // screen, which next() then returns.
        click(choice.findViewById(R.id.iv_enter));
        assertTrue(choice.isFinishing());
        return start(next());
    }

    private static String money(double d) {
        // String.valueOf renders a double the way these balances are compared, for example 12.0 as
        // "12.0" and 12.5 as "12.5", so the store's values can be matched as text.
        return String.valueOf(d);
    }

    private static HomeFragment home(Activity agent) {
        // The fragment is looked up in the support fragment manager so a test can call its
        // onRefresh directly.
        return fragment(((FragmentActivity) agent).getSupportFragmentManager(), HomeFragment.class);
    }

    /** The agent side with its home tab loaded. */
    private Activity agentSide(String phone) throws Exception {
        Activity agent = logIn(phone);
        assertTrue(agent instanceof AgencyMainActivity);
        // The home tab counts as loaded once its balance text equals the store's money_balance.
        waitForHome(agent, phone);
        return agent;
    }

    private void waitForHome(Activity agent, String phone) throws InterruptedException {
        TextView balance = tab(agent, HomeFragment.class).findViewById(R.id.tv_withdraw_income);
        // expected is computed once before the wait, so a change to the store after this call is
        // not seen; tests that bump the balance do it first.
        String expected = money(server.store.userByPhone(phone).wallet.money_balance);
        waitFor("the home tab", () -> expected.equals(balance.getText().toString()));
    }

    /** Switches the agent side to its personal tab and waits for the name. */
    private View personalTab(Activity agent, String phone) throws InterruptedException {
        // The personal tab loads its data when it is selected, and the store's name appearing
        // marks it as loaded.
        click(agent.findViewById(R.id.rb_personal));
        View personal = tab(agent, PersonalFragment.class);
        TextView name = personal.findViewById(R.id.tv_name);
        String expected = server.store.userByPhone(phone).name;
        waitFor("the personal tab", () -> expected.equals(name.getText().toString()));
        return personal;
    }

    /** Taps a row of a menu list (personal tab, merchant home). */
    private static void tapRow(View root, int position) {
        // Positions are adapter positions of the rv_data menu: the tests use 0, 2, 3 and 4 on the
        // personal tab and 6 on the merchant home.
        click(row(root.findViewById(R.id.rv_data), position));
    }

    /** The merchant home, loaded. */
    private void waitForMerchantHome(Activity merchant, String phone) throws InterruptedException {
        // On the merchant side the balance view belongs to the activity itself rather than to a
        // tab.
        TextView balance = merchant.findViewById(R.id.tv_withdraw_income);
        String expected = money(server.store.userByPhone(phone).wallet.money_balance);
        waitFor("the merchant home", () -> expected.equals(balance.getText().toString()));
    }

    @Test
    public void chooseTheMerchantSideThenSwitchBackAndForth() throws Exception {
        // 13800000005 is a both-sides account, so it goes through the identity choice.
        Activity merchant = logInAs("13800000005", "我是商户");
        assertTrue(merchant instanceof CommercialMainActivity);
        waitForMerchantHome(merchant, "13800000005");
        TextView toAgent = merchant.findViewById(R.id.tv_switchover);
        // Only a both-sides account shows the switch; singleSideAccountsHaveNoSwitch checks that
        // it is GONE otherwise.
        assertEquals(View.VISIBLE, toAgent.getVisibility());
        click(toAgent);
        // Switching finishes the current main screen and starts the other one, which startNext
        // checks.
        assertTrue(merchant.isFinishing());

        Activity agent = startNext(AgencyMainActivity.class);
        waitForHome(agent, "13800000005");
        // On the agent side the switch sits on the personal tab rather than on the main screen.
        View toMerchant = personalTab(agent, "13800000005").findViewById(R.id.tv_switchover);
        assertEquals(View.VISIBLE, toMerchant.getVisibility());
        click(toMerchant);
        assertTrue(agent.isFinishing());
        waitForMerchantHome(startNext(CommercialMainActivity.class), "13800000005");
    }

    @Test
    public void singleSideAccountsHaveNoSwitch() throws Exception {
        Activity agent = agentSide("13800000001");
        assertEquals(View.GONE, personalTab(agent, "13800000001").findViewById(R.id.tv_switchover).getVisibility());
        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        assertEquals(View.GONE, merchant.findViewById(R.id.tv_switchover).getVisibility());
    }

    /** Asks for the code for the phone shown, types it and the new password twice, confirms. */
    private void changePassword(Activity a, String phone, String password) throws InterruptedException {
        // On the forced path the phone field arrives filled with the logged-in phone; the
        // by-choice test types it in before calling here.
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        click(a.findViewById(R.id.tv_verification));
        waitFor("the code", () -> server.lastCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_verification)).setText(server.lastCode(phone));
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_repetition_password)).setText(password);
        click(a.findViewById(R.id.tv_confirm));
        waitFor("the password screen to close", a::isFinishing);
        // The new password is checked in the server's store, not just on the screen.
        assertEquals(password, server.store.userByPhone(phone).password);
    }

    @Test
    public void forcedPasswordChangeOnBothSides() throws Exception {
        // This account is sent to AmendPasswordActivity as soon as the agent home loads, and a
        // toast asks for the change.
        Activity agent = agentSide("13800000007");
        Intent forced = next();
        assertEquals(AmendPasswordActivity.class.getName(), forced.getComponent().getClassName());
        assertEquals("请修改您的密码", ShadowToast.getTextOfLatestToast());
        changePassword(start(forced), "13800000007", "abc987");
        // The balance bump makes waitForHome wait for the fresh load. The null from next() then
        // shows that this reload did not ask for the change again.
        server.store.userByPhone("13800000007").wallet.money_balance += 1;
        home(agent).onRefresh();
        waitForHome(agent, "13800000007");
        assertNull("asked only until the password is changed", next());

        // Setting is_change_pswd to 0 in the store is what makes this merchant's login ask for a
        // change.
        server.store.userByPhone("13800000004").is_change_pswd = 0;
        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        Intent forcedToo = next();
        assertEquals(AmendPasswordActivity.class.getName(), forcedToo.getComponent().getClassName());
        assertEquals("请修改您的密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordByChoiceFromTheSettingsOfBothSides() throws Exception {
        Activity agent = agentSide("13800000002");
        tapRow(personalTab(agent, "13800000002"), 4);
        Activity settings = startNext(SettingActivity.class);
        // The WeChat row is hidden in the agent's settings; the merchant's settings show it, as
        // weChatRowOfTheSettings relies on.
        assertEquals(View.GONE, settings.findViewById(R.id.layout_wx).getVisibility());
        click(settings.findViewById(R.id.tv_amend_password));
        Activity amend = startNext(AmendPasswordActivity.class);
        ((EditText) amend.findViewById(R.id.et_phone)).setText("13800000002");
        // The phone was typed in just above, because this screen was opened by choice and its
        // phone field is not checked until changePassword runs.
        changePassword(amend, "13800000002", "abc987");

        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        // The merchant menu is searched from the decor view of the window, and position 6 is
        // settings.
        tapRow(merchant.getWindow().getDecorView(), 6);
        Activity merchantSettings = startNext(SettingActivity.class);
        click(merchantSettings.findViewById(R.id.tv_amend_password));
        startNext(AmendPasswordActivity.class);
    }

    @Test
    public void logOutFromTheSettingsBackToTheLoginScreen() throws Exception {
        Activity agent = agentSide("13800000001");
        tapRow(personalTab(agent, "13800000001"), 4);
        Activity settings = startNext(SettingActivity.class);
        // Logging out finishes both screens, blanks Authorization, sets Identity to 0 and isLogin
        // to false, and starts the login screen.
        click(settings.findViewById(R.id.tv_exit));
        assertTrue(agent.isFinishing());
        assertTrue(settings.isFinishing());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        assertEquals("", prefs.getString("Authorization"));
        assertEquals(0, prefs.getInt("Identity"));
        assertFalse(prefs.getBoolean("isLogin"));
        startNext(LoginActivity.class);
    }

    @Test
    public void anExpiredTokenReturnsToTheLoginScreen() throws Exception {
        Activity agent = agentSide("13800000001");
        // With the server's tokens cleared, the next answer refuses the stored token, which sends
        // the app back to login with Authorization blanked.
        server.store.tokens.clear();
        home(agent).onRefresh();
        waitFor("the return to the login screen", agent::isFinishing);
        Intent intent = next();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.getInstance(app).getString("Authorization"));
        assertTrue(start(intent) instanceof LoginActivity);
    }

    /** A new process: the version check runs on the first load of each main screen in a process. */
    private static void newProcess() throws Exception {
        // Only fields named versionCheckCount or loadCount are reset, and setInt(null, 0) works
        // only on static fields; a class without such a field is simply skipped.
        for (Class<?> c : new Class<?>[] {HomeFragment.class, CommercialMainActivity.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("versionCheckCount") || f.getName().equals("loadCount")) {
                    f.setAccessible(true);
                    f.setInt(null, 0);
                }
            }
        }
    }

    /** The update dialog: names the new version; 确定 opens the APK address. */
    private void updateDialogOpensTheApk() {
        // Both main screens show the same AlertDialog, whose message is built from the store's
        // android_version_name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("发现新版本" + server.store.config.android_version_name + "赶快去升级吧", message);
        // The positive button starts an ACTION_VIEW intent whose data is the store's
        // android_apk_url.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.store.config.android_apk_url, view.getDataString());
    }

    @Test
    public void updatePromptWhenTheStandInHasANewerVersion() throws Exception {
        // Both permissions are granted before any main screen loads.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A version number of 2 in the store is enough to make both main screens prompt for an
        // update.
        server.store.config.android_version_no = 2;
        server.store.config.android_version_name = "2.0";
        // The counters are reset after the store changes and before the first main screen loads,
        // so that load runs the check.
        newProcess();
        agentSide("13800000001");
        updateDialogOpensTheApk();
        // The merchant's first load runs its own check and shows a second dialog.
        waitForMerchantHome(logIn("13800000004"), "13800000004");
        updateDialogOpensTheApk();
    }

    @Test
    public void walletDashboardsWithTheBadges() throws Exception {
        Activity agent = agentSide("13800000001");
        View home = tab(agent, HomeFragment.class);
        Store.User zhang = server.store.userByPhone("13800000001");
        assertEquals(money(zhang.wallet.money_total), ((TextView) home.findViewById(R.id.tv_accumulated_income)).getText().toString());
        // The badges are shown through the selected state: unread messages on iv_message and new
        // faults on tv_fault.
        assertTrue("unread messages", home.findViewById(R.id.iv_message).isSelected());
        assertTrue("new faults", home.findViewById(R.id.tv_fault).isSelected());
        // all read and faults seen: the badges go on the next load
        for (Store.Message m : server.store.messages) m.read_by.add(zhang.id);
        // Together with every message marked read by this user just above, this faults_seen_at
        // value clears both badges on the next load.
        zhang.faults_seen_at = "9999";
        home(agent).onRefresh();
        waitFor("the badges to go", () -> !home.findViewById(R.id.iv_message).isSelected() && !home.findViewById(R.id.tv_fault).isSelected());

        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        assertEquals(money(server.store.userByPhone("13800000004").wallet.money_total),
                ((TextView) merchant.findViewById(R.id.tv_accumulated_income)).getText().toString());
    }

    @Test
    public void personalTabShowsMyNameAndMyInfoRenamesMe() throws Exception {
        Activity agent = agentSide("13800000002");
        View personal = personalTab(agent, "13800000002");
        click(personal.findViewById(R.id.iv_head));
        // Tapping the head starts UserinfoActivity with the loaded user passed as the userinfoBean
        // extra.
        Intent intent = next();
        assertNotNull("my info gets the loaded data", intent.getParcelableExtra("userinfoBean"));
        // The two-argument startNext checks the intent already taken above instead of calling
        // next() again.
        Activity info = startNext(UserinfoActivity.class, intent);
        ((EditText) info.findViewById(R.id.et_name)).setText("李经理");
        // Saving sends the new name and closes the screen, and the personal tab then shows the
        // name.
        click(info.findViewById(R.id.tv_save));
        waitFor("my info to close", info::isFinishing);
        TextView name = personal.findViewById(R.id.tv_name);
        waitFor("the new name on the personal tab", () -> "李经理".equals(name.getText().toString()));
    }

    private static <T extends Activity> T startNext(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Opens the merchant's settings from the menu, checks the WeChat row and confirms its dialog. */
    private Activity weChatRowOfTheSettings(Activity merchant, String shown) throws Exception {
        // The wx row shows the binding state, which callers pass as shown, and the confirm in its
        // dialog starts binding or unbinding.
        tapRow(merchant.getWindow().getDecorView(), 6);
        Activity settings = startNext(SettingActivity.class);
        assertEquals(shown, ((TextView) settings.findViewById(R.id.tv_wx)).getText().toString());
        click(settings.findViewById(R.id.layout_wx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        return settings;
    }

    @Test
    public void bindThenUnbindWeChatFromTheMerchantSettings() throws Exception {
        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        Activity settings = weChatRowOfTheSettings(merchant, "未绑定");
        // The bump lets waitForMerchantHome below tell the reload after binding apart from the
        // earlier load.
        server.store.userByPhone("13800000004").wallet.money_balance += 1;
        // Starting the WeChat answer for bind with wx_zhao completes the binding, after which the
        // store holds o_wx_zhao and the settings close.
        start(weChatAnswer("bind", "wx_zhao"));
        waitFor("the settings to close", settings::isFinishing);
        assertEquals("o_wx_zhao", server.store.userByPhone("13800000004").openid);
        waitForMerchantHome(merchant, "13800000004");

        Activity again = weChatRowOfTheSettings(merchant, "已绑定");
        waitFor("the settings to close", again::isFinishing);
        // Unbinding sets the store's openid to null.
        assertNull(server.store.userByPhone("13800000004").openid);
        // Once the merchant home has reloaded, Is_bind_wx is 0, and the settings opened again
        // receive wx as "0".
        waitFor("the merchant home to reload", () -> SharedPreferencesUtils.getInstance(app).getInt("Is_bind_wx") == 0);
        tapRow(merchant.getWindow().getDecorView(), 6);
        assertEquals("0", next().getStringExtra("wx"));
    }

    /** The rich-text page shows the stand-in's HTML of the flag. */
    private void richTextShows(Activity page, String html) throws InterruptedException {
        WebView web = page.findViewById(R.id.web);
        // The page loads its HTML only after an answer arrives, so any load is waited for before
        // the text is looked for in it.
        waitFor("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(html));
    }

    @Test
    public void infoPagesAndAboutUsFromTheHomeAndPersonalTabs() throws Exception {
        Activity agent = agentSide("13800000001");
        click(tab(agent, HomeFragment.class).findViewById(R.id.tv_eceivables));
        // The home tab's tv_eceivables entry opens the question page.
        richTextShows(startNext(RichTextActivity.class), server.store.config.question);

        View personal = personalTab(agent, "13800000001");
        // Personal rows 0 and 3 open the question and mini pages, and row 2 opens about us.
        tapRow(personal, 0);
        richTextShows(startNext(RichTextActivity.class), server.store.config.question);
        tapRow(personal, 3);
        richTextShows(startNext(RichTextActivity.class), server.store.config.mini);

        tapRow(personal, 2);
        Activity about = startNext(AboutUsActivity.class);
        // About us and download both receive download_qrcode as their picture extra.
        assertEquals(server.store.config.download_qrcode, about.getIntent().getStringExtra("picture"));
        click(about.findViewById(R.id.tv_download));
        Activity download = startNext(DownloadActivity.class);
        assertEquals(server.store.config.download_qrcode, download.getIntent().getStringExtra("picture"));
    }

    /** Taps an entry and starts the screen it opens; returns that screen's intent. */
    private static Intent entry(View v, Class<? extends Activity> screen) {
        click(v);
        Intent intent = next();
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Every entry is also started, so a screen that fails on start fails the test here.
        start(intent);
        return intent;
    }

    @Test
    public void theHomeTabLeadsToTheScreensOfItsJobs() throws Exception {
        View home = tab(agentSide("13800000001"), HomeFragment.class);
        assertEquals("代理", entry(home.findViewById(R.id.tv_withdraw), WithdrawActivity.class).getStringExtra("flag"));
        assertEquals("代理", entry(home.findViewById(R.id.tv_withdraw_record), WithdrawRecordActivity.class).getStringExtra("flag"));
        // Both profit entries pass flag "0" and status 代理.
        for (int id : new int[] {R.id.tv_profit, R.id.tv_profit1}) {
            Intent profit = entry(home.findViewById(id), ProfitDetailActivity.class);
            assertEquals("0", profit.getStringExtra("flag"));
            assertEquals("代理", profit.getStringExtra("status"));
        }
        assertEquals("今日订单", entry(home.findViewById(R.id.tv_order), TodayOrderActivity.class).getStringExtra("state"));
        assertEquals("全部订单", entry(home.findViewById(R.id.tv_ic_order_list), TodayOrderActivity.class).getStringExtra("state"));
        entry(home.findViewById(R.id.tv_on_loan), LoanActivity.class);
        entry(home.findViewById(R.id.tv_my_equipment), MyEquipmentActivity.class);
        entry(home.findViewById(R.id.tv_fault), FaultEquipmentActivity.class);
        entry(home.findViewById(R.id.tv_my_merchant), MyMerchantActivity.class);
        entry(home.findViewById(R.id.tv_share), ShareActivity.class);
        entry(home.findViewById(R.id.iv_message), MessageActivity.class);
        // These entries only show the not-yet-open toast and start no screen.
        for (int id : new int[] {R.id.tv_waiting_to_lend, R.id.tv_overtime, R.id.tv_subordinate_equipment, R.id.tv_password,
                R.id.tv_staff, R.id.tv_free, R.id.tv_ad}) {
            click(home.findViewById(id));
            assertEquals("尚未开放", ShadowToast.getTextOfLatestToast());
            assertNull(next());
        }
    }

    @Test
    public void theMerchantHomeLeadsToTheScreensOfItsJobs() throws Exception {
        Activity merchant = logIn("13800000004");
        waitForMerchantHome(merchant, "13800000004");
        assertEquals("商户", entry(merchant.findViewById(R.id.tv_withdraw), WithdrawActivity.class).getStringExtra("flag"));
        assertEquals("商户", entry(merchant.findViewById(R.id.tv_withdraw_record), WithdrawRecordActivity.class).getStringExtra("flag"));
        Intent profit = entry(merchant.findViewById(R.id.tv_profit), ProfitDetailActivity.class);
        assertEquals("0", profit.getStringExtra("flag"));
        assertEquals("商户", profit.getStringExtra("status"));
        RecyclerView menu = merchant.findViewById(R.id.rv_data);
        entry(menu.getChildAt(0), MyShopActivity.class);
        entry(menu.getChildAt(1), EarningsOrderActivity.class);
        // The superior agent is the owner_agent_id of the merchant's first shop in the store; its
        // name and phone are expected as extras.
        Store.User agent = server.store.user(server.store.traderShops(server.store.userByPhone("13800000004")).get(0).owner_agent_id);
        Intent superior = entry(menu.getChildAt(2), SuperiorAgentActivity.class);
        assertEquals(agent.name, superior.getStringExtra("name"));
        assertEquals(agent.phone, superior.getStringExtra("phone"));
        entry(menu.getChildAt(3), RepairsEquipmentActivity.class);
        assertEquals(server.store.config.service_phone, entry(menu.getChildAt(4), AgentCooperationActivity.class).getStringExtra("phone"));
        // Row 5 opens a dialog showing service_phone instead of starting a screen.
        click(menu.getChildAt(5));
        assertEquals(server.store.config.service_phone, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // wx is "0" because this merchant starts without WeChat bound.
        Intent settings = entry(menu.getChildAt(6), SettingActivity.class);
        assertEquals("商户", settings.getStringExtra("flag"));
        assertEquals("0", settings.getStringExtra("wx"));
    }

    @Test
    public void theStatisticsAndAgencyTabsShowTheirDataAndLeadToTheirScreens() throws Exception {
        Activity agent = agentSide("13800000001");
        click(agent.findViewById(R.id.rb_statistics));
        TextView merchants = tab(agent, StatisticsFragment.class).findViewById(R.id.tv_merchant_count);
        // The statistics tab's merchant count reads 12 once its data has loaded.
        waitFor("the merchant ranking", () -> "12".equals(merchants.getText().toString()));

        click(agent.findViewById(R.id.rb_agency));
        View agency = tab(agent, AgencyFragment.class);
        TextView count = agency.findViewById(R.id.tv_agent_count);
        // The agency tab shows 14 sub-agents in its count.
        waitFor("the sub-agents", () -> "(14)".equals(count.getText().toString()));
        RecyclerView agents = agency.findViewById(R.id.rv_data);
        // The first row's tv_compile opens CompileAgencyActivity with id 2, and the add button
        // passes its own flag.
        assertEquals(2, entry(agents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_compile), CompileAgencyActivity.class)
                .getIntExtra("id", 0));
        assertEquals("添加下级代理", entry(agency.findViewById(R.id.tv_add_agent), AddAgencyActivity.class).getStringExtra("flag"));
    }
}
