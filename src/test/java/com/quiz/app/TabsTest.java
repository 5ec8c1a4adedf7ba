/*
 * Robolectric tests that drive the four pager tabs of MainActivity and the offer detail screen
 * against the server held by AppTest, checking shown texts, toasts, dialogs, started intents and
 * server balances. Each test first logs in a fresh user name, so balances and transactions start
 * apart. Where a later step needs a result from an earlier one, the test waits on a condition or
 * idles for a fixed time before asserting.
 */
package com.quiz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Security;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.quiz.app.activity.DetailActivity;
import com.quiz.app.activity.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends AppTest {

    /**
     * Builds a MainActivity through its whole lifecycle, moves the pager to the given index and
     * idles the main looper so work queued by the page switch has run. In these tests index 0
     * holds the offers list, 1 the wallet, 2 the rewards list and 3 the invite page.
     */
    private MainActivity onTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void offerDetailOpensLinkAndCreditsAfterOneMoreInstall() throws Exception {
        String me = login("offer-user");
        MainActivity main = onTab(0);
        RecyclerView offers = main.findViewById(R.id.rv_install);
        await(() -> offers.getChildCount() == 2);
        // Earlier started activities are cleared so that getNextStartedActivity returns the one
        // started by the click below.
        shadowOf(main).clearNextStartedActivities();
        offers.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertTrue(detail.getStringExtra("icon").endsWith("/images/offer1.png"));

        // The detail screen gets the very intent the offer click produced, so it reads the same
        // icon and link extras.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, detail).setup();
        DetailActivity activity = controller.get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Word Puzzle|Earn up to|50|Install Word Puzzle"));
        click(activity, R.id.offerBtn);
        assertEquals(detail.getStringExtra("link"), shadowOf(activity).getNextStartedActivity().getDataString());

        // Resuming before any offer package is installed must credit nothing, so the balance is
        // still 0 after 500 ms.
        controller.pause().resume();
        idleFor(500);
        assertEquals(0, server.balance(me));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.wordpuzzle";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // With the offer's package now installed, the next resume must credit 50 coins once. The
        // third resume below leaves the balance at 50.
        shadowOf(context.getPackageManager()).installPackage(app);
        controller.pause().resume();
        await(() -> "50 coins added to your wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.balance(me));
        controller.pause().resume();
        idleFor(500);
        assertEquals(50, server.balance(me));

        // A token the server does not accept, together with a second package, makes the credit
        // attempt fail. The test expects a dialog titled Failure that asks to log in again.
        store.setString("token", "expired");
        controller = Robolectric.buildActivity(DetailActivity.class, detail).setup();
        // The chained assignment renames both package fields, so this install counts as a
        // different app from the one already credited.
        app.packageName = app.applicationInfo.packageName = "com.example.dailynotes";
        shadowOf(context.getPackageManager()).installPackage(app);
        controller.pause().resume();
        await(() -> dialogTexts().contains("Please log in again"));
        assertTrue(dialogTexts().startsWith("Failure|"));
    }

    @Test
    public void walletShowsBalanceAndRedeemsOnlyAValidNumberWithinTheBalance() throws Exception {
        String me = login("wallet-user");
        credit(150);
        MainActivity activity = onTab(1);
        TextView balance = activity.findViewById(R.id.txt_balance);
        EditText number = activity.findViewById(R.id.edt_paytm_no);
        EditText amount = activity.findViewById(R.id.amount);
        idleFor(500);
        // The wallet shows the 150 credited coins, and the amount field is filled with 100.
        await(() -> balance.getText().toString().equals("150") && amount.getText().toString().equals("100"));

        // A five-digit number is refused with an on-screen message and no request. The ten-digit
        // number then redeems 100 of 150, leaving 50.
        number.setText("98765");
        click(activity, R.id.btn_transfer_to_paytm);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Invalid PhoneNumber or Amount."));

        number.setText("9876543210");
        click(activity, R.id.btn_transfer_to_paytm);
        await(() -> "Redeem request received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.balance(me));
        // A second redeem of 100 is more than the 50 left, so it is refused and the balance stays
        // 50.
        click(activity, R.id.btn_transfer_to_paytm);
        await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.balance(me));
    }

    @Test
    public void rewardsListTransactionsAndLoadMorePastThirtyRows() throws Exception {
        login("reward-user");
        // 31 credits of 1 to 31 coins give 31 rows, one more than the thirty that triggers loading
        // more.
        for (int i = 0; i < 31; i++) {
            credit(i + 1);
        }
        MainActivity activity = onTab(2);
        RecyclerView list = activity.findViewById(R.id.rec_transaction);
        await(() -> list.getAdapter().getItemCount() == 31 && list.getChildCount() > 0);
        assertTrue(texts(list).startsWith("Seed|" + java.time.LocalDate.now()));
        assertTrue(texts(list).contains("|31|"));
        assertTrue(dialogTexts().isEmpty());

        // Reaching the last row adds one item at once, 31 to 32. After loading, the count is 62,
        // that is 31 plus 31 rows.
        list.scrollToPosition(30);
        idleFor(100);
        assertEquals(32, list.getAdapter().getItemCount());
        idleFor(3000);
        await(() -> list.getAdapter().getItemCount() == 62);

        // Answers with an empty data list must end loading with a toast. Scrolling away and back
        // to the end must then not grow the list past 62.
        withServer(Security.encrypt("{\"status\":\"1\",\"msg\":\"Transactions\",\"data\":[]}"), () -> {
            list.scrollToPosition(61);
            idleFor(100);
            idleFor(3000);
            await(() -> "No more Data Available".equals(ShadowToast.getTextOfLatestToast()));
            list.scrollToPosition(0);
            idleFor(100);
            list.scrollToPosition(61);
            idleFor(100);
            assertEquals(62, list.getAdapter().getItemCount());
        });
    }

    @Test
    public void rewardsShowErrorDialogWhenServerIsDown() throws Exception {
        login("reward-offline-user");
        MainActivity activity = onTab(0);
        // With withServer given null, switching to the rewards tab must end in a dialog titled
        // Error.
        withServer(null, () -> {
            ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
            await(() -> dialogTexts().startsWith("Error|"));
        });
    }

    @Test
    public void rewardsUnderThirtyRowsLoadNoMore() throws Exception {
        login("few-rewards-user");
        credit(5);
        MainActivity activity = onTab(2);
        RecyclerView list = activity.findViewById(R.id.rec_transaction);
        // One credit gives one row. With fewer than thirty rows, reaching the end and waiting 3.5
        // s must not add items.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.scrollToPosition(0);
        idleFor(3500);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void inviteShowsCodeSharesAndCopiesTheLink() throws Exception {
        String me = login("invite-user");
        MainActivity activity = onTab(3);
        // The invite code shown is the id that login returned.
        assertEquals(me, ((TextView) activity.findViewById(R.id.invite_code)).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.invite_btn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the link, a blank line and the user's referral code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://short.example/invite\n\nreferral code = " + me));

        // Copy puts only the link on the clipboard and confirms with a toast.
        click(activity, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://short.example/invite", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral link copied Successfully", ShadowToast.getTextOfLatestToast());
    }
}
