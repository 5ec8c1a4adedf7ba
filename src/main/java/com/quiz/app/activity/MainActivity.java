/*
 * Hosts the main tabbed screen: a ViewPager with five custom tab headers, plus a balance label
 * filled from a server reply. On creation it marks the user as logged in and sends three
 * asynchronous requests through AddShow.CallFinalApi. The raw reply of the first is saved as
 * "date". The decrypted reply of the second supplies three ad strings. The third fetches the coin
 * balance using the stored token. Every result is written to StoreUserData, and the balance
 * request runs again on each resume.
 */
package com.quiz.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.adapter.ViewPagerAdapter;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    TabLayout tabLayout;
    TextView balanceTxt;
    StoreUserData storeUserData;
    /**
     * Two separate non-cancelable dialogs, so the date reply and the balance reply each close only
     * their own dialog and never the other request's.
     */
    ProgressDialog progressDialog, dateDialog;
    /**
     * Counts failed date requests. It is never reset, even on success, so the three-try limit
     * covers the whole life of this activity instance.
     */
    int dateTries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        balanceTxt = findViewById(R.id.balanceTxt);
        tabLayout.setupWithViewPager(viewPager);
        storeUserData = new StoreUserData(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        dateDialog = new ProgressDialog(this);
        dateDialog.setMessage("Please Wait...");
        dateDialog.setCancelable(false);
        // Set on every creation of this screen, before any request has answered.
        storeUserData.setBoolean("isLoggedIn", true);
        // Must follow setupWithViewPager, which creates the tabs from the adapter; before that,
        // getTabAt would have no tabs to return.
        customTab();
        callDateApi();
        getAds();
        callbalanceapi();
    }

    public void callDateApi() {
        dateDialog.show();
        try {
            new AddShow().CallFinalApi(this, new ErrorListner() {
                @Override
                public void onLoaded(String responseJson) {
                    Log.e("dateApi", responseJson);
                    dateDialog.dismiss();
                    // Stored as received, without Security.decrypt, unlike the other two replies;
                    // QuizLevelsActivity appends this value to its round-completion keys.
                    storeUserData.setString("date", responseJson);
                }

                // A failure issues the same request again, three tries in all while the screen
                // stays; then the dialog closes and the date stored earlier stays.
                @Override
                public void onFailed(String responseJson) {
                    if (++dateTries < 3 && !isFinishing() && !isChangingConfigurations()) {
                        callDateApi();
                    } else {
                        dateDialog.dismiss();
                    }
                }
            }, 1998, "", "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAds() {
        try {
            new AddShow().CallFinalApi(this, new ErrorListner() {
                @Override
                public void onLoaded(String responseJson) {
                    // The reply is decrypted twice, once for the log and once for parsing.
                    Log.e("dateApi", Security.decrypt(responseJson));
                    try {
                        // A malformed reply or a missing field throws JSONException, which is
                        // caught below, so the previously stored ad values stay as they were.
                        JSONObject jsonObject = new JSONObject(Security.decrypt(responseJson));
                        if (jsonObject.getString("status").equals("1")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Strips every backslash, so a value such as "a\/b" is stored as
                            // "a/b".
                            String banner = data.getString("banner").replace("\\", "");
                            String fullscreen = data.getString("fullscreen").replace("\\", "");
                            String video = data.getString("video").replace("\\", "");
                            storeUserData.setString("client_banner", banner);
                            storeUserData.setString("client_fullscreen", fullscreen);
                            storeUserData.setString("client_video", video);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failure is ignored and leaves no dialog open, since this request never shows
                // one.
                @Override
                public void onFailed(String responseJson) {

                }
            }, 2198, "", "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the adapter to supply at least five pages; getTabAt returns null for a missing
     * index, and setCustomView would then throw.
     */
    private void customTab() {
        /* HOME TAB*/
        LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.custom_tab, null);
        ImageView tabIcon1 = linearLayout1.findViewById(R.id.tab_icon);
        TextView txbName1 = linearLayout1.findViewById(R.id.txb_name);
        tabIcon1.setImageResource(R.drawable.home);
        txbName1.setText("Home");
        tabLayout.getTabAt(0).setCustomView(linearLayout1);

        /* WALLET TAB*/
        LinearLayout linearLayout2 = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.custom_tab, null);
        ImageView tabIcon2 = linearLayout2.findViewById(R.id.tab_icon);
        TextView txbName2 = linearLayout2.findViewById(R.id.txb_name);
        tabIcon2.setImageResource(R.drawable.wallet);
        txbName2.setText("Wallet");
        tabLayout.getTabAt(1).setCustomView(linearLayout2);

        /* REWARDS TAB*/
        LinearLayout linearLayout3 = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.custom_tab, null);
        ImageView tabIcon3 = linearLayout3.findViewById(R.id.tab_icon);
        TextView txbName3 = linearLayout3.findViewById(R.id.txb_name);
        tabIcon3.setImageResource(R.drawable.rrward);
        txbName3.setText("Rewards");
        tabLayout.getTabAt(2).setCustomView(linearLayout3);

        /* INVITE TAB*/
        LinearLayout linearLayout4 = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.custom_tab, null);
        ImageView tabIcon4 = linearLayout4.findViewById(R.id.tab_icon);
        TextView txbName4 = linearLayout4.findViewById(R.id.txb_name);
        tabIcon4.setImageResource(R.drawable.invite);
        txbName4.setText("Invite");
        tabLayout.getTabAt(3).setCustomView(linearLayout4);

        /* SUPPORT TAB*/
        LinearLayout linearLayout5 = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.custom_tab, null);
        ImageView tabIcon5 = linearLayout5.findViewById(R.id.tab_icon);
        TextView txbName5 = linearLayout5.findViewById(R.id.txb_name);
        tabIcon5.setImageResource(R.drawable.support);
        txbName5.setText("Support");
        tabLayout.getTabAt(4).setCustomView(linearLayout5);
    }

    private void callbalanceapi() {
        // The isShowing check matters because onCreate and onResume both call this on first start,
        // so two requests can be in flight while only one dialog is shown.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        new AddShow().CallFinalApi(this, new ErrorListner() {
            @Override
            public void onLoaded(String responseJson) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Log.e("callBalanceApi()", "called");
                try {
                    JSONObject object = new JSONObject(Security.decrypt(responseJson));
                    // optString yields an empty string when "status" is absent, which sends that
                    // case to the else branch. There, getString("msg") throws if "msg" is also
                    // missing, and the catch below handles it.
                    if (object.optString("status").equals("1")) {
                        storeUserData.setString("coin", object.optString("data"));
                        // The same value goes both to storage under "coin" and to the label, so
                        // other screens can read the last balance fetched.
                        balanceTxt.setText("" + object.optString("data"));
                    } else {
                        Constant.showToast(MainActivity.this, object.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailed(String responseJson) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }, 1798, "", storeUserData.getString("token"), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to this screen, so a change made in another screen
        // shows up here.
        callbalanceapi();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither dialog window outlives the
        // activity, including a dialog still open from an unanswered request.
        progressDialog.dismiss();
        dateDialog.dismiss();
        super.onDestroy();
    }
}
