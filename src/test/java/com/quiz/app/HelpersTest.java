/*
 * Checks, in a single test, three dialogs on the login screen. The general dialog must show its
 * title, message and button text in order and close on OK. The progress dialog must show. The
 * private referral dialog, reached by reflection, must show its prompt.
 */
package com.quiz.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import com.quiz.app.activity.LoginActivity;
import com.quiz.app.utils.Util;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HelpersTest extends AppTest {

    @Test
    public void generalProgressAndReferralDialogsOpen() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Util.openGeneralDialog(activity, "Title", "Message", "Close");
        // texts joins each shown text with "|", so this checks both the order of the three texts
        // and that nothing comes before them.
        assertTrue(dialogTexts().startsWith("Title|Message|Close|"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Dialog progress = com.quiz.app.ConstantUtils.Constant.getProgress(activity);
        progress.show();
        assertTrue(progress.isShowing());

        // showAddReferralDialog is private, so it is called by reflection; the test then reads the
        // built dialog from the alertDialog field and shows it itself.
        java.lang.reflect.Method referral = LoginActivity.class.getDeclaredMethod("showAddReferralDialog");
        referral.setAccessible(true);
        referral.invoke(activity);
        java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("alertDialog");
        field.setAccessible(true);
        AlertDialog dialog = (AlertDialog) field.get(activity);
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Add a referral code"));
    }
}
