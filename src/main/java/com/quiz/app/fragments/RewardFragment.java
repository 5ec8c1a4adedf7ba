/*
 * Shows the user's transaction history in a paged list with an ad banner. Each request goes
 * through AddShow.CallFinalApi. A successful response is decrypted, parsed with Gson into a
 * TransactionPojo and appended to the list shared with TransactionAdapter, and then the adapter is
 * notified. While more data may exist, a load-more listener on the adapter inserts a null
 * placeholder row, waits three seconds, removes it, increments page and requests again. A progress
 * dialog and a CustomLoader are shown around the first load and dismissed in both callbacks.
 */
package com.quiz.app.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quiz.app.R;
import com.quiz.app.adapter.TransactionAdapter;
import com.quiz.app.databinding.FragmentRewardBinding;
import com.quiz.app.pojo.TransactionPojo;
import com.quiz.app.utils.OnLoadMoreListener;
import com.quiz.app.utils.StoreUserData;
import com.quiz.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class RewardFragment extends Fragment {

    FragmentRewardBinding binding;
    Activity activity;
    TransactionAdapter transactionAdapter;
    CustomLoader customLoader;
    ProgressDialog progressDialog;
    StoreUserData storeUserData;
    ArrayList<TransactionPojo.Data> arrayList = new ArrayList<>();
    private boolean isDataAvilable = true;
    /**
     * This is the same list instance the adapter displays. During load-more it briefly holds a
     * null entry as the loading row.
     */
    private ArrayList tempTransactionHistoryList = new ArrayList();
    /**
     * Starts at 0 and is advanced by one before each load-more request.
     */
    private int page;
    boolean onLoadCalled = false;
    Gson gson = new Gson();
    HashMap<String, String> stringHashMap = new HashMap<>();

    public RewardFragment() {
        /*Required empty public constructor*/
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward, container, false);
        activity = getActivity();

        binding.recTransaction.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets tempTransactionHistoryList itself, so every add or remove here must be
        // followed by a notify call to keep the view in step.
        transactionAdapter = new TransactionAdapter(activity, tempTransactionHistoryList, binding.recTransaction);
        binding.recTransaction.setAdapter(transactionAdapter);
        binding.adView.addView(Util.getAdview(activity));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        customLoader.show();
        callApi(0);
        return binding.getRoot();
    }

    private void callApi(int page) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        // The request uses id 2098, an encrypted empty body and the token kept in StoreUserData.
        new AddShow().CallFinalApi(getActivity(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                progressDialog.dismiss();
                Log.d("stringHashMap", "Response");
                // The response arrives encrypted and must be decrypted before Gson can parse it.
                TransactionPojo transactionPojo = gson.fromJson(Security.decrypt(response), TransactionPojo.class);
                customLoader.dismiss();
                if (transactionPojo.getStatus().equals("1")) {
                    // arrayList keeps every page received so far. Only the new page is appended to
                    // the displayed list.
                    arrayList.addAll(transactionPojo.getData());
                    tempTransactionHistoryList.addAll(transactionPojo.getData());
                    if (transactionPojo.getData().size() == 0) {
                        // arrayList already contains earlier pages here, so the toast appears only
                        // when a later page comes back empty. An empty first response stops
                        // loading without a message.
                        if (arrayList.size() != 0)
                            Toast.makeText(activity, "No more Data Available", Toast.LENGTH_LONG).show();
                        // An empty page sets isDataAvilable to false, which stops any further
                        // load-more requests.
                        isDataAvilable = false;
                    } else {
                        isDataAvilable = true;
                    }
                    // Registers the load-more listener again after each successful page, but only
                    // while isDataAvilable is true.
                    EnableLoadListener();
                    transactionAdapter.notifyDataSetChanged();
                    transactionAdapter.setLoaded();
                    binding.recTransaction.setNestedScrollingEnabled(true);
                } else {
                    // A status other than "1" shows the server's msg and leaves the list and the
                    // listener unchanged.
                    Toast.makeText(activity, transactionPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Log.d("API_RESPONSE", "Response : ");
            }

            @Override
            public void onFailed(String response) {
                progressDialog.dismiss();
                Log.d("API_RESPONSE", "ERROR : " + response);
                customLoader.dismiss();
                CustomLoader.showErrorDialog(activity, response);
            }

        }, 2098, Security.encrypt(""), storeUserData.getString("token"), false);
    }

    public void EnableLoadListener() {
        if (isDataAvilable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // No placeholder is added when the list is empty or the last page was empty.
                    if ((isDataAvilable && tempTransactionHistoryList.size() != 0)) {

                        // The null entry is the loading row. It sits at the last index, which is
                        // the position notifyItemInserted receives.
                        tempTransactionHistoryList.add(null);
                        transactionAdapter.notifyItemInserted(tempTransactionHistoryList.size() - 1);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Removes the placeholder. With 10 items plus the placeholder,
                                    // size drops from 11 to 10, and notifyItemRemoved(10) names
                                    // the row it occupied.
                                    tempTransactionHistoryList.remove(tempTransactionHistoryList.size() - 1);
                                    transactionAdapter.notifyItemRemoved(tempTransactionHistoryList.size());
                                    page++;
                                    callApi(page);
                                    onLoadCalled = true;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }

                }
            });
        }
    }
}
