/*
 * Wraps Google sign-in for one activity. The constructor builds a client that asks for the email
 * on top of the default sign-in. signIn starts Play services' screen under a fixed request code.
 * The activity must pass its own onActivityResult on to this class, which ignores other request
 * codes and reports either the account or a failure Status. setGoogleListener has to be called
 * before a result arrives, because the listener is used without a null check.
 */
package com.quiz.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in for an activity: signIn starts Play services' sign-in screen, and the activity
 * hands its result to onActivityResult, which reports it to the listener.
 */
public class GoogleUtils {
    /**
     * This request code marks the sign-in launch, so onActivityResult can tell its result apart
     * from other results the same activity receives.
     */
    private static final int RC_SIGN_IN = 9001;
    private final Activity activity;
    private final GoogleSignInClient client;
    private GoogleListener googleListener;

    public interface GoogleListener {
        void onConnectionFailed(int code, String message);

        void onLoginSuccess(GoogleSignInAccount account);

        void onFailed(Status status);
    }

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        client.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so this line
            // delivers only successful accounts.
            googleListener.onLoginSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            // The exception's status code and message are repacked into a Status for the listener.
            googleListener.onFailed(new Status(e.getStatusCode(), e.getMessage()));
        }
    }
}
