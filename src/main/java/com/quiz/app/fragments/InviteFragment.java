/*
 * Shows the user's referral code and lets the user share or copy it along with an invite link.
 * When no short link is stored yet, an AsyncTask posts the long link to a URL shortener and saves
 * the returned id under SHARE_LINK. Both click handlers read the link through shareLink at tap
 * time, so a short link saved in the background is picked up without recreating the view.
 */
package com.quiz.app.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class InviteFragment extends Fragment {


    Button invite_btn;
    TextView invite_code;
    ImageView copy;
    private String longurl;
    StoreUserData storeUserData;
    LinearLayout adView;


    public InviteFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invite, container, false);

        invite_btn = view.findViewById(R.id.invite_btn);
        copy = view.findViewById(R.id.copy);
        invite_code = view.findViewById(R.id.invite_code);
        adView = view.findViewById(R.id.adView);
        storeUserData = new StoreUserData(getActivity());
        // This long link is both the input to the shortener and the fallback that shareLink
        // returns.
        longurl = "http://invite-host.example/app";

        // The task only starts while SHARE_LINK is empty, so after one success later views skip
        // the network call.
        if (storeUserData.getString("SHARE_LINK").isEmpty())
            new URLShort().execute(longurl);

        // The user id serves as the referral code shown here and appended to the shared text.
        invite_code.setText(storeUserData.getString("user_id"));
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the current link, a blank line and the referral code, built
                // at tap time.
                Constant.shareIntent(getActivity(), storeUserData.getString("user_id"), getActivity().getPackageName(), shareLink()+"\n\n" + "referral code = " + storeUserData.getString("user_id"));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy action uses the same link choice as sharing, so before the task
                // finishes it copies the long link.
                Constant.setClipboard(getActivity(), storeUserData.getString("user_id"), shareLink());
            }
        });
        return view;

    }

    // The short link once URLShort has stored it, else the long one.
    private String shareLink() {
        // An empty stored value means no short link yet, which is also the state after a failed
        // shortening attempt.
        String shortLink = storeUserData.getString("SHARE_LINK");
        return shortLink.isEmpty() ? longurl : shortLink;
    }

    /**
     * Does its network work off the main thread and returns nothing; its only result is the value
     * saved under SHARE_LINK.
     */
    public class URLShort extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            final String url = "https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY";
            // The long link from execute becomes the longUrl field of the request body.
            String textJSON = "{\"longUrl\": \"" + params[0] + "\"}";
            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, textJSON);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "YOUR_POSTMAN_TOKEN")
                    .build();
            try {
                // execute blocks this background thread until a reply arrives or an IOException
                // ends the attempt.
                Response response = client.newCall(request).execute();
                String jsonData = null;
                try {
                    jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // getString throws when the reply lacks an id, as in an error body; the catch
                    // leaves SHARE_LINK empty, so the next onCreateView tries again.
                    String tinyUrl = jsonObject.getString("id");
                    if (tinyUrl == null) {
                        new URLShort().execute();
                    } else {
                        // Saving here lets shareLink return the short link on later taps.
                        storeUserData.setString("SHARE_LINK", tinyUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
