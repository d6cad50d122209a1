package com.caldetra.fastcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.logInModule.login.view.LoginActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The one test helper: call StandIn.server() in @Before; it starts the backend stand-in once, waits until it answers, and reseeds it.
 * waitFor lets the app's answers arrive; weChatAnswer plays the WeChat app. The rest starts the app's screens as the system
 * does (closeAll() in @After ends them), logs in from the launcher, and reads and taps their views.
 */
public final class StandIn {
    private static final String KEY = "fastcharge.standin";
    private static StandInServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static synchronized StandInServer server() throws Exception {
        if (server == null || System.getProperties().get(KEY) != server) {
            // Robolectric may load this class again in another sandbox class loader: the stand-in started there gives way
            Object other = System.getProperties().get(KEY);
            if (other instanceof AutoCloseable) ((AutoCloseable) other).close();
            server = new StandInServer();
            server.start();
            System.getProperties().put(KEY, server);
            waitUntilAnswers();
        }
        server.reset();
        return server;
    }

    private static void waitUntilAnswers() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port + "/api/").openConnection();
                c.getResponseCode();
                c.disconnect();
                return;
            } catch (IOException e) {
                if (tries > 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    /**
     * Lets the main looper run, its clock moving with the wait (the lists ask for a next page 1 s after their end), until done
     * holds, for at most 5 s; a check that throws while the screen is still changing counts as not yet.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        RuntimeException last = null;
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(10)) {
            try {
                if (done.getAsBoolean()) return;
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what, last);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor("the condition", done);
    }

    /** The WeChat app's answer to an auth request (state "login" or "bind"), as it reaches WXEntryActivity: start it. */
    public static Intent weChatAnswer(String state, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = state;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf(app).getNextStartedActivity().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    /** The session a login leaves: the account's token as Authorization. */
    public static void session(String phone) {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer(phone));
    }

    /** The user the saved Authorization belongs to, or 0. */
    public static int loggedInUser() {
        String auth = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getString("Authorization");
        Integer id = auth.startsWith("Bearer ") ? server.store.tokens.get(auth.substring(7)) : null;
        return id == null ? 0 : id;
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /**
     * Ends the started screens, the last first, once the main looper has run what is due: a ButterKnife click re-enables
     * clicks (a static flag) only in a runnable it posts, and a test that ends before it runs would leave them off.
     */
    public static void closeAll() {
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        opened.clear();
    }

    /** The next screen the app started (its intent), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app as the home screen starts it: the package's launch intent, which opens the login screen. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("a launcher activity in the manifest", intent);
        Activity login = start(intent);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Types phone and password into the launcher and taps 登录; returns what it opens once it closes. */
    public static Intent logIn(Activity login, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(server.store.userByPhone(phone).password);
        click(login, R.id.tv_log_in);
        return routed(login);
    }

    /** What the launcher opens once a login is done and it closes. */
    public static Intent routed(Activity login) throws InterruptedException {
        waitFor("the login screen to close", login::isFinishing);
        return next();
    }

    /** Logs in from the launcher and starts the screen it opens. */
    public static <T extends Activity> T logIn(String phone) throws InterruptedException {
        return start(logIn(launch(), phone));
    }

    /** EquipmentDetailsActivity as a merchant row opens it, once the shop's name is shown. */
    public static EquipmentDetailsActivity shopDetails(int shopId) throws InterruptedException {
        EquipmentDetailsActivity details = start(intent(EquipmentDetailsActivity.class).putExtra("id", shopId).putExtra("flag", "商户"));
        String name = Store.byId(server.store.shops, shopId).name;
        waitFor(() -> name.equals(text(details, R.id.tv_shop_name)));
        return details;
    }

    /** The fragment of that type in a screen (or a fragment's child fragments). */
    public static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The view of a screen's tab, the fragment of that type. */
    public static View tab(Activity screen, Class<? extends Fragment> type) {
        return fragment(((FragmentActivity) screen).getSupportFragmentManager(), type).getView();
    }

    /** The page whose argument key holds value, once its view is made; null before. */
    public static View page(FragmentManager fragments, String key, String value) {
        for (Fragment f : fragments.getFragments())
            if (f.getArguments() != null && value.equals(f.getArguments().getString(key)) && f.getView() != null) return f.getView();
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types into a field as a user does: it takes the focus first (some screens read the focused field). */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** 确定 in the latest dialog, its text checked when given. */
    public static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (content != null) assertEquals(content, text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A text in a list's row, or null while the row or its view is not there. */
    public static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        View view = row == null ? null : row.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The view (or the first inside it) that shows exactly that text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static int count(Activity activity, int id) {
        return count(activity.findViewById(id));
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
