/*
 * Shows one offer passed in by intent extras: icon, title, amount, detail and link. The button
 * opens the link. On creation it records how many apps are installed. Each time it resumes and
 * finds exactly one more, it raises the stored count and calls callAddCoinApi. That call posts the
 * offer title and amount, encrypted, with the login token, and shows the server's message as a
 * toast on success or a dialog on failure.
 */
package com.quiz.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;
import com.quiz.app.utils.Util;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    ImageView appIcon;
    TextView  appName,amountText,detailText;
    Button    offerBtn;

    String amount,icon,title,detail,link;

    ProgressDialog dialog;
    StoreUserData  storeUserData;
    /**
     * Baseline that onResume compares against; it rises by one for each credited install.
     */
    int installAppCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        appIcon     = findViewById(R.id.app_icon);
        appName     = findViewById(R.id.appName);
        amountText  = findViewById(R.id.coinAmount);
        detailText  = findViewById(R.id.detail);
        offerBtn    = findViewById(R.id.offerBtn);

        // Taken before the user can leave for the link, so a later install shows up as a
        // difference.
        installAppCount = Util.InstalledAppCount(this);

        dialog      = new ProgressDialog(this);
        storeUserData = new StoreUserData(this);

        amount  = getIntent().getStringExtra("amount");
        icon    = getIntent().getStringExtra("icon");
        title   = getIntent().getStringExtra("title");
        detail  = getIntent().getStringExtra("detail");
        link    = getIntent().getStringExtra("link");

        offerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw extra is parsed as a Uri, and ACTION_VIEW lets the system choose the app
                // that opens it.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browseIntent);
            }
        });

        // Picasso loads the icon URL in the background and sets it on the view when ready.
        Picasso.with(this).load(icon)
                .into(appIcon);
        amountText.setText(amount);
        appName.setText(title);
        detailText.setText(detail);

    }

    public void callAddCoinApi(){

        dialog.show();

        // Fields are joined with "::"; for example, title "Game" and amount "50" give
        // "title=Game::amount=50::hax=1". Values are not escaped, so a "::" inside a title would
        // split it.
        String params = "title=" + title + "::amount=" + amount +
                "::hax=1";
        new AddShow().CallFinalApi(DetailActivity.this, new ErrorListner() {
            @Override
            public void onLoaded(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(Security.decrypt(data));
                    if (jsonObject.getString("status").equals("1")) {
                        Constant.showToast(DetailActivity.this, jsonObject.getString("msg")).show();
                    } else {
                        com.quiz.app.ConstantUtils.Constant.showMaterialdialog(DetailActivity.this, "Failure", jsonObject.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed after the response is handled, whether or not parsing succeeded.
                dialog.dismiss();
            }

            @Override
            public void onFailed(String message) {
                dialog.dismiss();
            }
        },1498,Security.encrypt(params),storeUserData.getString("token"),false );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // one more app installed than the count last seen: reward the offer once for it
        if(installAppCount+1 == Util.InstalledAppCount(this)){
            // Raising the baseline before the call stops a later resume at the same count from
            // crediting again. A jump of two installs at once, for example from 5 to 7, fails the
            // check and credits nothing.
            installAppCount++;
            callAddCoinApi();
        }
    }
}
