/*
 * Sign-in screen. A user already marked as logged in goes straight to MainActivity. Otherwise
 * GoogleUtils is set up, and the login image starts a Google sign-in only when the terms box is
 * ticked. A signed-in Google account is sent to the server through AddShow together with the
 * stored referral code. On status "1" the returned token, user id, name and email are saved, and
 * the user goes to CodeActivity if new or MainActivity otherwise.
 */
package com.quiz.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.quiz.app.ConstantUtils.Constant;
import com.quiz.app.R;
import com.quiz.app.utils.GoogleUtils;
import com.quiz.app.utils.StoreUserData;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    private GoogleUtils googleUtils;
    android.support.v7.app.AlertDialog alertDialog;
    android.support.v7.app.AlertDialog.Builder dialogBuilder;
    TextView readCondition;
    CheckBox checkBox;
    private StoreUserData storeUserData;
    private ProgressDialog progressDialog;

    private ImageView iv_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        storeUserData = new StoreUserData(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        readCondition = findViewById(R.id.readCondition);
        // OR-ing in the underline flag keeps the existing paint flags and adds underlining.
        readCondition.setPaintFlags(readCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        readCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in whichever app handles web URLs.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://quizterms.example/terms.php"));
                startActivity(browseIntent);
            }
        });

        checkBox = findViewById(R.id.checkbox);

        iv_login = findViewById(R.id.iv_login);
        iv_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sign-in only starts once the terms box is ticked; otherwise a dialog asks the
                // user to accept the terms first.
                if (checkBox.isChecked()) {
                    googleUtils.signOut();
                    googleUtils.signIn();
                } else {

                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(LoginActivity.this);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage("Kindly accept the terms and conditions");
                    builder.setPositiveButton("OK GOT IT", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                        }
                    });
                    // This local variable hides the alertDialog field, so the field is not changed
                    // by this dialog.
                    android.support.v7.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

        try {
            // A true isLoggedIn flag skips this screen entirely, and finish() keeps it off the
            // back stack.
            if (storeUserData.getBoolean("isLoggedIn")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Reached only when not logged in, so googleUtils stays null on the other path,
                // where the activity finishes anyway.
                cointinueTask();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cointinueTask() {
        try {
            googleUtils = new GoogleUtils(this);

            // The listener is set before any sign-in can start, so a result always has somewhere
            // to go.
            googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
                @Override
                public void onConnectionFailed(int i, String msg) {
                    Log.d("googleutils", "onConnectionFailed : " + i + " : " + msg);
                }

                @Override
                public void onLoginSuccess(GoogleSignInAccount acct) {
                    try {
                        Log.d("googleutils", "onLoginSuccess : " + acct.getId() + " : " + acct.getDisplayName());

                        // Accounts without a photo give a null URL, so an empty string is passed
                        // in its place.
                        loginAPICall(acct.getDisplayName(), acct.getEmail(), acct.getId(), "g", acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "");
                        // The Google session is ended once the account is passed on. Later screens
                        // use the server token saved under "token" instead.
                        googleUtils.signOut();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(Status status) {
                    Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginAPICall(String name, String email, String social_id, String login_type, String url) {


        // Email and photo URL are stored before the request, so they stay saved even if login then
        // fails. On success the email is replaced by the server's value.
        storeUserData.setString("email", email);
        storeUserData.setString("imageurl", url);

        // Fields are joined as key=value pairs separated by "::". The referral code is read from
        // StoreUserData under the REFERRAL_CODE key.
        String params = "name=" + name + "::email=" + email + "::social_id=" + social_id + "::code=" + storeUserData.getString(com.quiz.app.utils.Constant.REFERRAL_CODE);

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        new AddShow().CallFinalApi(this, new ErrorListner() {
            @Override
            public void onLoaded(String data) {
                Log.e("onLoaded** Login", "response received");
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(data));
                    if (jsonObject.getString("status").equals("1")) {
                        // The token sits in the top-level "data" object and the user fields in a
                        // nested "data" object. getJSONObject throws JSONException if either is
                        // missing, which falls into the catch below.
                        JSONObject loginData = jsonObject.getJSONObject("data");
                        storeUserData.setString("token", loginData.optString("token"));
                        JSONObject user = loginData.getJSONObject("data");
                        storeUserData.setString("user_id", user.optString("user_id"));
                        storeUserData.setString("name", user.optString("name"));
                        storeUserData.setString("email", user.optString("email"));

                        // The dialog is dismissed before navigating, so it does not outlive this
                        // activity's window.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // isSignup is "1" for a new user, who is asked for a referral code
                        if (user.optString("isSignup").equals("1")) {
                            Intent intent = new Intent(LoginActivity.this, CodeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        Constant.showToast(LoginActivity.this, jsonObject.getString("msg")).show();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is logged and the dialog closed, leaving the user on
                    // the login screen.
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                Log.e("onFailed** Login", message);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 1298, Security.encrypt(params), "", false);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from here come back to this activity, so they are passed
        // on to GoogleUtils along with their request code.
        googleUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a title-less dialog with a transparent background from add_referral_dialog, stores it
     * in alertDialog, and does not show it. It cannot be closed by Back or by touching outside it.
     */
    private void showAddReferralDialog(){
        dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.add_referral_dialog, null);
        dialogBuilder.setView(layoutView);
        alertDialog = dialogBuilder.create();
        // The feature is requested on the created dialog before it has been shown, while its
        // window can still accept it.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }
}
