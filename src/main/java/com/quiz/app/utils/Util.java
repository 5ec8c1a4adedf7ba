/*
 * Static helpers for ads, counting installed apps, the clipboard and a simple dialog. Both banner
 * builders read an optional banner ad unit ID from StoreUserData, fall back to the R.string.banner
 * resource when it is empty, and then start loading with a default AdRequest. openGeneralDialog
 * inflates and binds the general_dialog layout, fills in its texts and shows it.
 */
package com.quiz.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quiz.app.R;
import com.quiz.app.databinding.GeneralDialogBinding;

import java.util.List;

public class Util {

    public static AdRequest getAdmobRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Counts installed applications whose FLAG_SYSTEM bit is clear. For example, if three apps are
     * returned and one is a system app, the result is 2.
     */
    public static int InstalledAppCount(Context context) {
        PackageManager pack = context.getPackageManager();
        int count = 0;

        List<ApplicationInfo> apps = pack.getInstalledApplications(0);
        for (ApplicationInfo ai : apps) {

            if (((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                count++;
            }
        }

        return count;
    }

    public static AdView getAdmobAd(Context context) {
        StoreUserData storeUserData= new StoreUserData(context);
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        // getString returns "" for a missing key, so isEmpty() covers both an unset ID and an
        // empty one, and the resource ID is used in both cases.
        if(storeUserData.getString(Constant.CLIENT_BANNER_AD).isEmpty())
        {
            adView.setAdUnitId(context.getResources().getString(R.string.banner));
        }else
        {
            adView.setAdUnitId(storeUserData.getString(Constant.CLIENT_BANNER_AD));
        }

        // Loading starts as soon as the view is built, even before the caller attaches it to a
        // layout.
        adView.loadAd(getAdmobRequest());

        return adView;
    }

    @SuppressWarnings("deprecation")
    public static void setClipboard(Context context, String copyLabel) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
            Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", copyLabel);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Referral code copied Successfully", Toast.LENGTH_SHORT).show();
    }

    public static AdView getAdview(Context context) {
        AdView adView;
        adView=new AdView(context);
        StoreUserData storeUserData=new StoreUserData(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        // Same ID choice as getAdmobAd, with the branches reversed: a stored non-empty ID wins,
        // otherwise the resource is used.
        if(!storeUserData.getString(Constant.CLIENT_BANNER_AD).isEmpty())
        {
            adView.setAdUnitId(storeUserData.getString(Constant.CLIENT_BANNER_AD));
        }else
        {
            adView.setAdUnitId(context.getString(R.string.banner));
        }

        adView.loadAd(getAdRequest());
        return adView;
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void openGeneralDialog(Activity activity, String title, String msg, String button) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        View viewlay = inflater.inflate(R.layout.general_dialog, null);
        builder.setView(viewlay);
        // Binding the inflated view gives typed access to its title, msg and btnOk views. The
        // dialog shows that same view, so text set after create() still appears.
        GeneralDialogBinding binding = DataBindingUtil.bind(viewlay);

        dialog=builder.create();
        binding.title.setText(title);
        binding.msg.setText(msg);
        binding.btnOk.setText(button);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The OK button only dismisses the dialog while it is showing; no other action is
                // run.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
