/*
 * Shared constants and small UI helpers. The string constants are SharedPreferences keys and
 * parameter names used with StoreUserData and across the app. The static methods wrap Android
 * calls: building a Toast, sending a plain-text share intent, and copying text to the clipboard
 * with a version check for older platforms.
 */
package com.quiz.app.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class Constant {

  public static final int SIZE = 21;
  public static String Round = "round_";
  public static String Round_right = "round_right";

  public static final String PARAM_TITLE = "title";
  public static final String PARAM_AMOUNT = "amount";
  public static final String DATE = "date";

  public static final String SHARE_LINK="SHARE_LINK";
  public static final String QUIZ_COUNT="quiz_count";
  public static final String QUIZ_ANS_TRUE_COUNT="quiz_count_true";
  public static final String QUIZ_ANS_FALSE_COUNT="quiz_count_false";
  public static final String QUIZ_ANS_MISSED_COUNT="quiz_count_missed";
  public static final String QUESTION_COUNT="question_count";
  public static final String ISLOGGEDIN="isLoggedIn";
  public static final String EMAIL="email";
  public static final String IMAGEURL="imageurl";
  public static final String REFERRAL_CODE="referral_code";
  public static final int id_redeem_request = 1598;
  public static final String CLIENT_BANNER_AD = "client_banner";
  public static final String CLIENT_FULLSCREEN_AD = "client_fullscreen";
  public static final String CLIENT_VIDEO_AD= "client_video";

  /**
   * Returns the long-duration Toast without showing it, so the caller must call show() on the
   * result.
   */
  public static Toast showToast(Context context, String txt) {
    return Toast.makeText(context, txt, Toast.LENGTH_LONG);
  }

  /**
   * Builds an ACTION_SEND intent whose text is a fixed invitation message with smsMsg appended,
   * and starts it from the given context. Any exception, such as having no activity to handle the
   * intent, is caught and printed, so the caller gets no error back.
   */
  public static void shareIntent(Context context,	String from,String to,String smsMsg) {

    try {

        String msg = "Try this amazing app which gives great rewards and referral amount everyday.\n"+"Download app " +smsMsg;

      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
      shareIntent.setType("text/plain");
      context.startActivity(shareIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @SuppressWarnings("deprecation")
  public static void setClipboard(Context context, String label, String copyLabel) {
    // Platforms before Honeycomb only have the android.text ClipboardManager, which takes plain
    // text. Newer ones use ClipData through the android.content manager. Both branches show the
    // same short confirmation Toast.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
      android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(
          Context.CLIPBOARD_SERVICE);
      clipboard.setText(copyLabel);
      Toast.makeText(context, "Referral link copied Successfully", Toast.LENGTH_SHORT).show();
    } else {
      android.content.ClipboardManager clipboard =
          (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      android.content.ClipData clip =
          android.content.ClipData.newPlainText("Copied Text", copyLabel);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(context, "Referral link copied Successfully", Toast.LENGTH_SHORT).show();
    }
  }
}
