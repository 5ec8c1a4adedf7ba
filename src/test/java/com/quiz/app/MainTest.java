/*
 * Drives the main and referral-code screens against the local reward server and checks what they
 * show and store. login and credit prepare the user and wallet directly at the server. Some cases
 * swap the server for a custom handler or a closed port through withHandler and withServer.
 * Because server answers arrive on other threads, checks after a request use await, which keeps
 * running the main looper until the condition holds.
 */
package com.quiz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Security;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.quiz.app.activity.CodeActivity;
import com.quiz.app.activity.MainActivity;
import com.quiz.app.activity.QuizLevelsActivity;
import com.quiz.app.fragments.SupportFragment;
import com.sun.net.httpserver.HttpExchange;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {

    @Test
    public void referralCodeScreen() throws Exception {
        // Each login overwrites the stored token and user id, so the screen acts as "code-me",
        // while the friend's user id serves as the referral code.
        String friend = login("code-friend");
        String me = login("code-me");
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        click(activity, R.id.submitBtn);
        assertEquals("Please Enter Referral Code", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.codeEdt)).setText("999999");
        click(activity, R.id.submitBtn);
        await(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((TextView) activity.findViewById(R.id.codeEdt)).setText(friend);
        click(activity, R.id.submitBtn);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reading the server's own record proves the friend's id reached it as this user's
        // referrer.
        assertEquals(friend, server.referrer(me));

        // A fresh screen is needed because the first one has already moved on to the main screen.
        CodeActivity skipped = Robolectric.buildActivity(CodeActivity.class).setup().get();
        click(skipped, R.id.skipbtn);
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsBalanceDateAndAds() throws Exception {
        login("main-user");
        // The credit goes straight to the server under the stored token, so the balance is 150
        // before the screen first loads.
        credit(150);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.balanceTxt);
        await(() -> balance.getText().toString().equals("150"));
        // The date and the ad ids are filled in asynchronously after the screen opens, so both are
        // awaited before they are compared.
        await(() -> !store.getString("date").isEmpty() && !store.getString(com.quiz.app.utils.Constant.CLIENT_BANNER_AD).isEmpty());
        assertEquals(LocalDate.now().toString(), store.getString("date"));
        // The fullscreen ad id must be exactly the value the test server supplies.
        assertEquals("ca-app-pub-3940256099942544/1033173712", store.getString("client_fullscreen"));
        assertTrue(store.getBoolean("isLoggedIn"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txb_name)).getText()).append(' ');
        }
        // Each tab's name is read from its custom view and followed by a space, which gives five
        // names in this order.
        assertEquals("Home Wallet Rewards Invite Support ", names.toString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(4);
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SupportFragment && f.getView() != null));
    }

    /** The date request's dialog is the first one the main screen shows. */
    private static Dialog dateDialog() {
        // Index 0 is the first dialog shown since the last ShadowDialog.reset, which is why the
        // test resets before opening each new screen.
        return ShadowDialog.getShownDialogs().get(0);
    }

    @Test
    public void dateDialogWaitsForTheDateClosesOnDestroyAndAfterThreeFailures() throws Exception {
        login("date-user");
        // Handler threads add exchanges while the test thread reads them, hence the copy-on-write
        // list.
        List<HttpExchange> dateRequests = new CopyOnWriteArrayList<>();
        withHandler(exchange -> {
            // Requests whose form body starts with code 1998 are held unanswered, so the date
            // dialog stays open until the test replies.
            if (new String(exchange.getRequestBody().readAllBytes()).startsWith("code=1998")) {
                dateRequests.add(exchange);
            } else {
                // Every other call gets an encrypted status 1 with data 7, which the screen shows
                // as the balance "7".
                respond(exchange, Security.encrypt("{\"status\":\"1\",\"data\":\"7\"}"));
            }
        }, () -> {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> ((TextView) controller.get().findViewById(R.id.balanceTxt)).getText().toString().equals("7"));
            assertTrue(dateDialog().isShowing());
            // The held request is answered with plain text; the dialog must then close and store
            // that text as the date.
            respond(dateRequests.get(0), "2026-12-13");
            await(() -> !dateDialog().isShowing());
            assertEquals("2026-12-13", store.getString("date"));

            ShadowDialog.reset();
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> ((TextView) left.get().findViewById(R.id.balanceTxt)).getText().toString().equals("7"));
            // The screen is finished and destroyed while its date request is still pending, and
            // its dialog must already be closed.
            left.get().finish();
            left.pause().stop().destroy();
            assertFalse(dateDialog().isShowing());
            // The second held request belongs to the destroyed screen, yet its answer is still
            // stored.
            respond(dateRequests.get(1), "2026-12-14");
            await(() -> store.getString("date").equals("2026-12-14"));
        });

        ShadowDialog.reset();
        // With the port closed every call fails; the dialog must close, and the date must keep the
        // earlier answer, 2026-12-14.
        withServer(null, () -> {
            Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> !dateDialog().isShowing());
            try {
                // The real sleep gives the failing background attempts time to finish, because
                // idleFor only advances the main looper's clock.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idleFor(100);
            assertFalse(dateDialog().isShowing());
            assertEquals("2026-12-14", store.getString("date"));
        });
    }

    @Test
    public void homeListsOffersAndNotificationsAndOpensTasksAndStore() throws Exception {
        login("home-user");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView offers = activity.findViewById(R.id.rv_install);
        RecyclerView notifications = activity.findViewById(R.id.rv_notification);
        await(() -> offers.getAdapter() != null && notifications.getAdapter() != null);
        // The server lists two offers and two notifications, and both sections must be visible.
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals(2, notifications.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_offer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_notification).getVisibility());
        assertTrue(texts(notifications).contains("Invite friends with your referral code"));
        // Because texts separates entries with "|", this means the title is directly followed by
        // its amount, 50.
        assertTrue(texts(offers).contains("Word Puzzle|50|"));

        // Clearing earlier launches makes the next getNextStartedActivity return the screen this
        // click opens.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.ll_today_task);
        assertEquals(QuizLevelsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.ll_rate_us);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.quiz.app", store.getDataString());
        // With checkActivities on, starting an activity that nothing can handle throws, so the
        // second tap takes the "No App Found" path.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(activity, R.id.ll_rate_us);
        assertEquals("No App Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyCheckInShowsAdThenCreditsBonus() throws Exception {
        String me = login("checkin-user");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.ll_daily_checkin);
        // The interstitial is closed without tapping the ad, and the 200-coin bonus must still
        // reach the server balance.
        tapAd(true);
        await(() -> "200 coins added to your wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, server.balance(me));
        assertNotNull(activity);
    }
}
