package com.quiz.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one private SharedPreferences file, named from the app's package. Each getter
 * and setter reopens that file by name and writes through an Editor with apply(), so writes are
 * asynchronous. Missing keys read back as "", false, 0 or null, depending on the type.
 */
public class StoreUserData {

  public static String APP_KEY;
  private SharedPreferences pref = null;
  private Context parentActivity;

  public StoreUserData(Context parentActivity) {
    this.parentActivity = parentActivity;
    // The file name replaces every dot with an underscore and lowercases the result, so a package
    // name a.b.C gives a_b_c. Because APP_KEY is static, clearData depends on a constructor having
    // run first.
    APP_KEY = parentActivity.getPackageName().replaceAll("\\.", "_").toLowerCase();
  }

  public void setString(String key, String value) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = pref.edit();
    editor.putString(key, value);
    editor.apply();
  }

  public String getString(String key) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    return pref.getString(key, "");
  }

  public void setDouble(String key, double value) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = pref.edit();
    // Doubles are stored as their string form, for example 2.5 becomes "2.5", so getDouble must
    // parse them back.
    editor.putString(key, value+"");
    editor.apply();
  }

  public Double getDouble(String key) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    // An absent or empty value gives null rather than 0. A stored string that is not a number
    // makes parseDouble throw a NumberFormatException.
    if (pref.getString(key, "").length()>0) {
      return Double.parseDouble(pref.getString(key, ""));
    }else {
      return null;
    }
  }

  public void setBoolean(String key, boolean value) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public boolean getBoolean(String key) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    return pref.getBoolean(key, false);
  }

  public void setInt(String key, int value) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public int getInt(String key) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    return pref.getInt(key, 0);
  }

  public boolean is_exist(String key) {
    pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
    return pref.contains(key);
  }

  /**
   * Clears every key in the shared file, using the given context instead of the stored one but the
   * same static APP_KEY.
   */
  public void clearData(Context context) {
    SharedPreferences pref = context.getSharedPreferences(StoreUserData.APP_KEY, Context.MODE_PRIVATE);
    pref.edit().clear().apply();
  }

}
