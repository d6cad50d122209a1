package com.caldetra.fastcharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The one test helper: call StandIn.server() in @Before; it starts the backend stand-in once, waits until it answers, and reseeds it.
 * waitFor lets the app's answers arrive; weChatAnswer plays the WeChat app.
 */
public final class StandIn {
    private static final String KEY = "fastcharge.standin";
    private static StandInServer server;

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
}
