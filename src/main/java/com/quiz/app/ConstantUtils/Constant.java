/*
 * Static helpers the screens share for user feedback. They cover a long toast, an email-format
 * check, a borderless progress dialog of fixed size, and a styled message dialog whose neutral
 * button closes it. Each helper builds and returns its object without showing it. The activities
 * show it themselves by calling show().
 */
package com.quiz.app.ConstantUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.quiz.app.R;

public class Constant {
    public Context context;
    public static final String SHARE_LINK = "SHARE_LINK";
    public static int APP_REQUEST_CODE = 1;

    public static String SHOW_RATTING = "SHOW_RATTING";
    public static String img = "";

    public static Toast showToast(Context context, String message) {
        // Returns the toast unshown so the caller decides when to call show().
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static boolean emailMatcher(String str) {
        // matches() requires the whole string to be an address, not just to contain one.
        return Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static Dialog getProgress(Context context) {
        Dialog dialog;
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_progress,null));
        // The size is set after the content so it overrides the default wrap sizing. getDimension
        // gives pixel values from the dimen resources, which are cast to int.
        dialog.getWindow().setLayout((int) context.getResources().getDimension(R.dimen._240sdp), (int) context.getResources().getDimension(R.dimen._220sdp));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static MaterialStyledDialog showMaterialdialog(Context context, String title, String description) {
        return new MaterialStyledDialog.Builder(context)
                .setTitle(title)
                .setDescription(description)
                .setStyle(Style.HEADER_WITH_TITLE)
                .withDialogAnimation(true)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

}
