/*
 * Builds the home screen: it inflates the layout, wires three tap targets and loads offers and
 * notifications from the server when the view is created. The offer and notification requests
 * share one non-cancelable progress dialog, and whichever reply arrives first dismisses it. Daily
 * check-in loads an interstitial ad, shows it once loaded, and asks the server for a coin bonus
 * only after the user closes the ad. Server replies are JSON with a status field, where "1" means
 * success, and the lists are shown only when they are not empty.
 */
package com.quiz.app.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.app.R;
import com.quiz.app.activity.QuizLevelsActivity;
import com.quiz.app.adapter.NotificationAdapter;
import com.quiz.app.adapter.OfferAdapter;
import com.quiz.app.pojo.NotificationPojo;
import com.quiz.app.pojo.Offers;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;
import com.quiz.app.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the offers from the latest successful offer reply; it is rebuilt on each reply, not
     * added to.
     */
    private ArrayList<Offers> arrayList;

    LinearLayout ll_today_task, ll_rate_us, ll_daily_checkin, adView, ll_notification, ll_offer;
    RecyclerView rv_notification, rv_install;
    OfferAdapter offerAdapter;
    private String daily_checkin = "daily_checkin";
    private int checkin = 0;
    InterstitialAd interstitialAd;
    RelativeLayout relativeLayout;
    /**
     * One dialog serves every request here, which is why each path checks isShowing before showing
     * or dismissing it.
     */
    ProgressDialog dialog;
    NotificationAdapter notificationAdapter;
    ArrayList<NotificationPojo> notificationArrylist;
    StoreUserData storeUserData;
    String install="";
    int installAppCount=0;

    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Both requests start before the view is returned, so their callbacks may touch views from
     * this layout at any later time.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ll_today_task = view.findViewById(R.id.ll_today_task);
        ll_rate_us = view.findViewById(R.id.ll_rate_us);
        ll_daily_checkin = view.findViewById(R.id.ll_daily_checkin);
        rv_notification = view.findViewById(R.id.rv_notification);
        // The notification list scrolls vertically, while rv_install is set up horizontally a few
        // lines below.
        rv_notification.setLayoutManager(new LinearLayoutManager(getActivity()));

        ll_today_task.setOnClickListener(this);
        ll_rate_us.setOnClickListener(this);

        ll_daily_checkin.setOnClickListener(this);
        relativeLayout = view.findViewById(R.id.parent_layout);
        ll_offer = view.findViewById(R.id.ll_offer);
        ll_notification = view.findViewById(R.id.ll_notification);
        rv_install = view.findViewById(R.id.rv_install);
        adView = view.findViewById(R.id.adView);
        storeUserData = new StoreUserData(getContext());
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        install = getActivity().getIntent().getStringExtra("install");
        installAppCount = Util.InstalledAppCount(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rv_install.setLayoutManager(linearLayoutManager);
        // The offer request runs before the notification request and shows the dialog; the
        // notification request then sees it already showing and does not show it again.
        callOfferApi();

        interstitialAd = new InterstitialAd(getActivity());
        if (storeUserData.getString("adId").length()<10){
            interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        }
        else {
            interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        }

        callNotificationApi();
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered with this listener in onCreateView reach this switch.
        switch (view.getId()) {
            case R.id.ll_today_task:
                startActivity(new Intent(getContext(), QuizLevelsActivity.class));
                break;
            case R.id.ll_rate_us:
                try {
                    // The store page is looked up by this app's own package name; if no activity
                    // can handle the view intent, a toast is shown and nothing else happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_daily_checkin:
               // The check-in reward goes through the ad flow and is never requested directly from
               // this tap.
               showFullScreenAd();
                break;
        }
    }

    public void showFullScreenAd() {
        // Each tap starts a fresh ad request and shows the dialog while it loads; the listener
        // below drives what happens next.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        if(dialog!=null && !dialog.isShowing()) {
            dialog.show();
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Once loaded, showInterstitial takes down the dialog and puts the ad on screen.
                showInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load only closes the dialog, so the bonus request is never sent.
                dialog.dismiss();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The bonus is requested only here, after a shown ad is closed.
                callAddCoinApi();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    private void showInterstitial() {
        // The isLoaded check means nothing is shown and the dialog stays up if the ad is not
        // ready.
        if (interstitialAd.isLoaded()) {
            if(dialog.isShowing())
                dialog.dismiss();
            interstitialAd.show();
        }
    }

    /**
     * Sends request 1498 with an encrypted title, amount and flag payload and the stored token;
     * the reply is decrypted before parsing.
     */
    public void callAddCoinApi() {
        dialog.show();
        new AddShow().CallFinalApi(getContext(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(Security.decrypt(response));
                    String status = jsonObject.getString("status");
                    // Status "1" shows the server message as a toast; any other status shows it in
                    // a dialog titled Failure.
                    if(status.equals("1")) {
                        Constant.showToast(getContext(), jsonObject.getString("msg")).show();
                    } else {
                        com.quiz.app.ConstantUtils.Constant.showMaterialdialog(getContext(), "Failure",jsonObject.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and since the dismiss below sits outside
                    // the try, the dialog still closes.
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(String message) {
                // A failed request closes the dialog without telling the user.
                dialog.dismiss();

            }
        }, 1498, Security.encrypt("title=Task Bonus::amount=200::hax=1"),storeUserData.getString("token"), false);

    }

    //------------------Get Notification Api-------------------------
    private void callNotificationApi() {
        // Skips show when the offer request has already put the dialog up.
        if(dialog!=null && !dialog.isShowing()) {
            dialog.show();
        }
        // Request 1698 carries an empty payload and, unlike the bonus request, its reply is parsed
        // as plain JSON without decryption.
        new AddShow().CallFinalApi(getActivity(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                Log.e("NotificationApi",response);
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString yields an empty string for a missing status, so such a reply
                        // matches neither branch and changes nothing on screen.
                        if (jsonObject.optString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            notificationArrylist = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                NotificationPojo notificationPojo = new NotificationPojo();
                                // optString keeps a missing text or created_date as an empty
                                // string, so one incomplete item does not drop the whole list.
                                notificationPojo.name = item.optString("text");
                                notificationPojo.date = item.optString("created_date");
                                notificationArrylist.add(notificationPojo);

                            }
                            // For example, a data array of three items makes the notification
                            // section visible with three rows; an empty array leaves it as it was.
                            if (notificationArrylist.size() != 0) {
                                ll_notification.setVisibility(View.VISIBLE);
                                notificationAdapter = new NotificationAdapter(notificationArrylist);
                                rv_notification.setAdapter(notificationAdapter);
                            }
                        } else if (jsonObject.optString("status").equals("0")) {
                            // The whole raw reply goes into the toast, not just its message field.
                            Toast.makeText(getContext(),"Error : "+response,Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Runs even when parsing throws, so the dialog cannot stay up after a reply.
                    if(dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                Log.e("Notification","onFailed() => " +message);
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 1698, "",storeUserData.getString("token"), false);

    }

    //------------------Get Offer Api--------------------------------
    private void callOfferApi() {
        // Shows the dialog at the start of loading, since this request runs before the
        // notification request.
        if(dialog!=null && !dialog.isShowing()) {
            dialog.show();
        }
        // Request 2298 also sends an empty payload and reads the reply as plain JSON.
        new AddShow().CallFinalApi(getContext(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Log.d("offer Api", "Offers : " + response);
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.optString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            arrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                // getString throws on any missing field, so one incomplete offer
                                // abandons the loop and no adapter is set for the reply.
                                String id = item.getString("id");
                                String title = item.getString("title");
                                String detail = item.getString("detail");
                                String link = item.getString("link");
                                String amount = item.getString("amount");
                                String flag = item.getString("flag");
                                String createdDate = item.getString("created_date");
                                String image = item.getString("image");
                                String packageName = item.getString("package_name");
                                arrayList.add(new Offers(id, title, detail, link, amount, flag, createdDate,image,packageName));
                            }
                            // Only a non-empty list reveals the offer section and fills
                            // rv_install; an empty data array gives a toast instead.
                            if(arrayList.size()>0) {
                                ll_offer.setVisibility(View.VISIBLE);
                                offerAdapter = new OfferAdapter(arrayList, getContext());
                                rv_install.setAdapter(offerAdapter);
                            } else {
                                Toast.makeText(getContext(), "No Offer Available", Toast.LENGTH_SHORT).show();
                            }
                        } else if (jsonObject.optString("status").equals("0")) {
                            // The error toast uses the server's msg field; if it is absent,
                            // getString throws and the catch below only logs it.
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } finally {
                    if(dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure message from the request layer is shown to the user, unlike the
                // notification request, which only logs it.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 2298, "",storeUserData.getString("token"),  false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
