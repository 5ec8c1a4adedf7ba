package com.quiz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.quiz.app.activity.CodeActivity;
import com.quiz.app.activity.LoginActivity;
import com.quiz.app.activity.MainActivity;
import com.quiz.app.utils.InstallReferrerReceiver;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoginActivity start() {
        // Checks that the launcher entry is LoginActivity, then starts it with that same intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Ticks the terms, taps the login image and hands back what Play services hands back. */
    private Intent signIn(LoginActivity activity, String socialId, Status status) throws Exception {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The terms box must be ticked first. An unticked tap only opens the terms dialog.
        click(activity, R.id.iv_login);
        ShadowActivity shadow = shadowOf(activity);
        // The first activity started for a result is the sign-in screen.
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        // Also taken off the plain started list, so awaitStarted sees only the screen that comes
        // next.
        shadow.getNextStartedActivity();
        Intent result = new Intent().putExtra("googleSignInStatus", status);
        // A null socialId sends no account, so only the status decides the outcome.
        if (socialId != null) {
            result.putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"" + socialId
                    + "\",\"email\":\"" + socialId + "@example.com\",\"displayName\":\"Player\","
                    + "\"expirationTime\":\"4102444800\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"o\"}"));
        }
        // Delivers the result to the activity the way the sign-in screen would.
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, result);
        return signInIntent;
    }

    private Intent awaitStarted(LoginActivity activity) {
        // The server call runs on a background thread, so this waits for the next screen.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void termsLinkAndUntickedTermsAndNewThenKnownUser() throws Exception {
        LoginActivity activity = start();
        click(activity, R.id.readCondition);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().contains("terms"));

        click(activity, R.id.iv_login);
        assertTrue(dialogTexts().contains("Kindly accept the terms and conditions"));

        // A first sign-in leads to the referral-code screen. The same id signing in again leads to
        // MainActivity.
        Intent signInIntent = signIn(activity, "google-new", Status.RESULT_SUCCESS);
        assertTrue(signInIntent.getComponent().getClassName().endsWith("SignInHubActivity"));
        assertEquals(CodeActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A balance exists only if the server knows the stored user id.
        assertTrue(server.balance(store.getString("user_id")) >= 0);

        LoginActivity again = start();
        signIn(again, "google-new", Status.RESULT_SUCCESS);
        assertEquals(MainActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void refusedFailedOrUnreadableLoginAndFailedSignInStay() throws Exception {
        LoginActivity activity = start();
        // An empty account id gives a toast and opens no screen.
        signIn(activity, "", Status.RESULT_SUCCESS);
        await(() -> "Sign-in gave no account id".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // null closes the port. "not encrypted" comes back unchanged from decrypt, so parsing it
        // fails.
        for (String answer : new String[] {null, "not encrypted"}) {
            withServer(answer, () -> {
                try {
                    signIn(activity, "google-offline", Status.RESULT_SUCCESS);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Closing the progress dialog marks the end of the call.
                await(() -> !ShadowDialog.getLatestDialog().isShowing());
            });
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        // A failure status with no account. No server call is made and the token stays "".
        signIn(activity, null, new Status(12501));
        // There is no background work to wait for, so a fixed idle is enough.
        idleFor(500);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", store.getString("token"));
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // With this flag set, the screen skips sign-in.
        store.setBoolean("isLoggedIn", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installReferrerReachesServerAtLogin() throws Exception {
        // The referrer is an existing user's id.
        String referrer = login("google-referrer");
        // Cleared so the coming sign-in does not start with this user's token.
        store.setString("token", "");
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName()).putExtra("referrer", referrer));
        // The receiver runs on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(referrer, InstallReferrerReceiver.referrer);

        LoginActivity activity = start();
        signIn(activity, "google-referred", Status.RESULT_SUCCESS);
        awaitStarted(activity);
        // The server records the referrer when the new user logs in.
        assertEquals(referrer, server.referrer(store.getString("user_id")));
    }
}
