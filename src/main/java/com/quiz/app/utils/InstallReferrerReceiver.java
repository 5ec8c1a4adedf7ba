/*
 * Broadcast receiver that reads the "referrer" string extra from the incoming intent and keeps it
 * in a static field. When the value is present, it also saves it through StoreUserData under the
 * referral-code key.
 */
package com.quiz.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
  public static String referrer;

  @Override public void onReceive(Context context, Intent intent) {
    referrer = intent.getStringExtra("referrer");

    StoreUserData storeUserData=new StoreUserData(context);

    Log.e("aaa *** ","ReferralCodeDetailes : "+referrer);
    // A missing extra leaves any previously stored referral code untouched, but the static field
    // is still overwritten with null.
    if(referrer!=null) {
      storeUserData.setString(Constant.REFERRAL_CODE,referrer);
    }
  }
}
