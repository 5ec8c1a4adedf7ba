// Stand-in for the loader of the AVLoadingIndicatorView library (not served here): a spinning
// progress dialog and an error dialog, handed on to the real MaterialDialog.
package com.wang.avi;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

public class CustomLoader {
    private final MaterialDialog dialog;

    public CustomLoader(Activity activity, boolean cancelable) {
        dialog = new MaterialDialog.Builder(activity).content("Loading...").progress(true, 0)
                .cancelable(cancelable).build();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static void showErrorDialog(Activity activity, String message) {
        new MaterialDialog.Builder(activity).title("Error").content(message).positiveText("OK").show();
    }
}
