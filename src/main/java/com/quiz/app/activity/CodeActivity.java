/*
 * Lets a newly signed-up user submit a referral code or skip it, and both paths end in
 * MainActivity. Submit checks for a non-blank code, then callApi sends it encrypted through
 * AddShow with the saved login token. A progress dialog shows while waiting. A decrypted response
 * with status "1" moves on; any other status shows the server's message.
 */
package com.quiz.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.quiz.app.R;
import com.quiz.app.databinding.ActivityCodeBinding;
import com.quiz.app.utils.StoreUserData;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeActivity extends AppCompatActivity {
    ActivityCodeBinding binding;
    ProgressDialog progressDialog;
    StoreUserData storeUserData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding provides typed fields such as skipbtn, submitBtn and codeEdt from the
        // layout's ids.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_code);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");

        storeUserData = new StoreUserData(this);

        binding.skipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeActivity.this,MainActivity.class);
                startActivity(intent);
                // finish() removes this screen, so Back from MainActivity does not return here.
                finish();
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a code made only of spaces is rejected like an empty one.
                if(binding.codeEdt.getText().toString().trim().isEmpty()){
                    Toast.makeText(CodeActivity.this, "Please Enter Referral Code", Toast.LENGTH_SHORT).show();
                } else {
                    callApi();
                }
            }
        });
    }

    private void callApi() {
        // Sent as key=value text and encrypted before sending; for example, input " AB12 " becomes
        // "code=AB12".
        String params = "code=" + binding.codeEdt.getText().toString().trim();
        // Keeps a second quick tap from showing the dialog again while it is already up.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        new AddShow().CallFinalApi(CodeActivity.this, new ErrorListner() {
            @Override
            public void onLoaded(String data) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(data));
                    // Only the string "1" counts as success; any other status leaves the user on
                    // this screen.
                    if (jsonObject.getString("status").equals("1")) {
                        Intent i = new Intent(CodeActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(CodeActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the user stays here with the dialog
                    // already closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure the dialog closes and no message is shown.
                progressDialog.dismiss();
            }
        }, 3012, Security.encrypt(params), storeUserData.getString("token"),false);
    }
}
