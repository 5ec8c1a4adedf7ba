package com.quiz.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Security;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.quiz.app.utils.StoreUserData;
import java.io.File;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import rewardserver.RewardServer;

/** Runs each test against the reward server stand-in on this machine, as the app's setting names it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static RewardServer server;
    private static int port;
    protected final Context context = RuntimeEnvironment.getApplication();
    protected final StoreUserData store = new StoreUserData(context);

    @Before
    public void startServer() throws Exception {
        store.setString("SHARE_LINK", "https://short.example/invite"); // InviteFragment then asks no URL shortener outside
        if (server == null) {
            // The setting must contain ":<digits>/". For example, ":8080/" gives port 8080.
            port = Integer.parseInt(context.getString(R.string.server_url).replaceAll(".*:(\\d+)/.*", "$1"));
            serve();
        }
    }

    private static void serve() throws Exception {
        // The path is relative to the working directory the tests run in.
        server = new RewardServer(new File("stubs/rewardserver")).start(port);
    }

    /** Runs the block with the server's port closed (answer null), or answering every call with the text. */
    protected static void withServer(String answer, Runnable block) throws Exception {
        withHandler(answer == null ? null : exchange -> respond(exchange, answer), block);
    }

    /** Runs the block with the server's port closed (handler null), or served by the handler. */
    protected static void withHandler(HttpHandler handler, Runnable block) throws Exception {
        // Stopped first because the replacement server binds the same port.
        server.stop();
        HttpServer other = null;
        // With no handler the port stays closed, so the app's calls fail to connect.
        if (handler != null) {
            other = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            other.createContext("/api", handler);
            other.start();
        }
        try {
            block.run();
        } finally {
            if (other != null) {
                other.stop(0);
            }
            // Runs in finally, so later tests get the server back even when the block fails.
            serve();
        }
    }

    protected static void respond(HttpExchange exchange, String answer) {
        try {
            // The length counts chars while the body is the bytes, so the answer must be ASCII.
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    protected static void await(BooleanSupplier condition) {
        // Gives up with fail after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs main-thread work that has been posted, such as listener callbacks, before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Real time passes here for the background threads and the server.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    protected static void idleFor(long millis) {
        // Moves the paused looper's clock forward and runs the posts that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs a user in at the server as the login screen does and stores what it stores. */
    protected String login(String socialId) throws Exception {
        // Calls the server's handler directly instead of over HTTP, with the same encrypted
        // "key=value::" text the app sends.
        String answer = server.handle(1298, Security.encrypt("name=Test User::email=" + socialId
                + "@example.com::social_id=" + socialId + "::code="), "", "");
        // The user id sits at data.data.user_id and the token at data.token.
        JSONObject data = new JSONObject(Security.decrypt(answer)).getJSONObject("data");
        store.setString("token", data.getString("token"));
        String userId = data.getJSONObject("data").getString("user_id");
        store.setString("user_id", userId);
        return userId;
    }

    protected void credit(int amount) throws Exception {
        // The stored token selects the user whose wallet is credited.
        server.handle(1498, Security.encrypt("title=Seed::amount=" + amount + "::hax=1"), store.getString("token"), "");
    }

    /** Every text shown in the view tree, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Views that aren't shown are skipped. Each text ends with '|'.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog is showing.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Waits for the interstitial stand-in and taps its body (the ad) or its Close button. */
    protected static void tapAd(boolean close) {
        await(() -> dialogTexts().contains("Advertisement"));
        // The first child of the content view is the ad. Its child 0 is the body and child 1 the
        // Close button.
        ViewGroup layout = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup ad = (ViewGroup) layout.getChildAt(0);
        ad.getChildAt(close ? 1 : 0).performClick();
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
