/*
 * Wallet screen that shows the coin balance and sends redeem requests for a phone number. On view
 * creation it requests the redeem amount and fills the amount field. Each time the fragment
 * becomes visible, it requests the balance after half a second, shows it and stores it under
 * "coin". The transfer button checks the number and then sends a redeem request built from the
 * number and amount fields. All three requests go through AddShow.CallFinalApi with the stored
 * token and share one non-cancelable ProgressDialog; each response is decrypted into a JSON object
 * with status, msg and data.
 */
package com.quiz.app.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment {
    EditText edt_paytm_no, amount, amount_edt;
    Button btn_transfer_to_paytm;
    String editTextWithdrawWalletNumber, reEnterNumber;
    ProgressDialog dialog;
    TextView txt_balance;
    StoreUserData storeUserData;
    LinearLayout adView;

    public WalletFragment() {
        /*Required empty public constructor*/
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        edt_paytm_no = view.findViewById(R.id.edt_paytm_no);
        amount = view.findViewById(R.id.amount);
        btn_transfer_to_paytm = view.findViewById(R.id.btn_transfer_to_paytm);
        txt_balance = view.findViewById(R.id.txt_balance);
        storeUserData = new StoreUserData(getActivity());
        // amount_edt is found with the same id as amount, so both fields name one view. The value
        // loaded into amount_edt is what callRedeemApi later reads from amount.
        amount_edt = view.findViewById(R.id.amount);
        adView = view.findViewById(R.id.adView);
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait..");
        // Non-cancelable, so the dialog goes away only when a callback dismisses it.
        dialog.setCancelable(false);
        callGetRedeemAmount();
        btn_transfer_to_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextWithdrawWalletNumber = edt_paytm_no.getText().toString().trim();
                // Only the number is checked: after trimming it must be exactly 10 characters. An
                // empty field, or "98765 43210" at 11 characters, shows the Snackbar and sends
                // nothing.
                if (TextUtils.isEmpty(editTextWithdrawWalletNumber) || (editTextWithdrawWalletNumber.length() != 10)) {
                    Snackbar.make(edt_paytm_no, "Invalid PhoneNumber or Amount.", Snackbar.LENGTH_LONG).show();
                } else {
                    // Method "0" ends up in the request data as method=0.
                    callRedeemApi("0");
                }
            }
        });
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible triggers the balance request; becoming hidden does nothing.
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callbalanceapi();
                }
            },500);
        }
    }

    private void callRedeemApi(String method) {
        // The check skips show() when another request already has the dialog up.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        String data = "";
        // The data string joins key=value pairs with "::". For example, number 9876543210, amount
        // 50 and method 0 give "number=9876543210::amount=50::method=0", which is encrypted before
        // sending.
        if (method.equals("2")) {
            data = "number=" + edt_paytm_no.getText().toString().trim() + "::amount=" + amount.getText().toString().trim() + "::method=" + method;
        } else {
            data = "number=" + edt_paytm_no.getText().toString().trim() + "::amount=" + amount.getText().toString().trim() + "::method=" + method;
        }

        // Sent with Constant.id_redeem_request. The server's msg is toasted for success and
        // failure alike.
        new AddShow().CallFinalApi(getActivity(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // getString throws JSONException when msg is absent, and a body that is not JSON
                // throws too. The catch logs the error and makes sure the dialog is dismissed.
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(response));
                    if (jsonObject.optString("status").equals("1")) {
                        Constant.showToast(getActivity(), jsonObject.getString("msg")).show();
                    } else {
                        Constant.showToast(getActivity(), jsonObject.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed redeem is only logged; the user sees no message.
                Log.e("redeem", "onFailed()" + message);
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, Constant.id_redeem_request, Security.encrypt(data), storeUserData.getString("token"), false);
    }


    private void callbalanceapi() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        // Uses id 1798 with an empty body passed without encryption, unlike the redeem request.
        new AddShow().CallFinalApi(getActivity(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                Log.e("callBalanceApi()", "called");
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(response));
                    if (jsonObject.optString("status").equals("1")) {
                        // The balance is cached under "coin" and shown as text. optString yields
                        // "" when data is missing, so an absent value is stored and shown as an
                        // empty string.
                        storeUserData.setString("coin", jsonObject.optString("data"));
                        txt_balance.setText("" + jsonObject.optString("data"));
                    } else {
                        Constant.showToast(getActivity(), jsonObject.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }

            // Failures only close the dialog, leaving the shown balance unchanged.
            @Override
            public void onFailed(String message) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, 1798, "", storeUserData.getString("token"), false);
    }

    /**
     * Called once from onCreateView, before any click, to prefill the amount the redeem request
     * will send.
     */
    private void callGetRedeemAmount() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        // Uses id 3013 with an empty, unencrypted body.
        new AddShow().CallFinalApi(getActivity(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                Log.e("callBalanceApi()", "called");
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(response));
                    if (jsonObject.optString("status").equals("1")) {
                        // Fills the amount field with data, or with an empty string when data is
                        // missing.
                        amount_edt.setText("" + jsonObject.optString("data"));
                    } else {
                        Constant.showToast(getActivity(), jsonObject.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, 3013, "", storeUserData.getString("token"), false);
    }
}
