/*
 * Sends one coded request to the reward server and reports its answer on the main thread.
 * CallFinalApi reads the server URL from resources, then starts a new worker thread for each call.
 * The worker builds a form body from the numeric code and the URL-encoded params and token, and
 * posts it through post. The response body, or the message of any exception, goes back through a
 * main-looper Handler to onLoaded or onFailed. Calls share no state, and each one opens and closes
 * its own connection.
 */
package add.Native.com.admodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quiz.app.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls the reward server: posts the request code, its params and the user's token to the
 * server_url setting off the main thread, and answers the listener on the main thread.
 */
public class AddShow {

    public void CallFinalApi(Context context, final ErrorListner listener, final int code,
                             final String params, final String token, boolean unused) {
        // The URL is read here, on the calling thread, because reading it needs the Context; the
        // worker only sees the resulting string.
        final String url = context.getString(R.string.server_url);
        // Binding the Handler to the main looper means both callbacks run on the main thread,
        // whatever thread called CallFinalApi.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The int code needs no escaping, but params and token go through encode, so a
                    // value such as "a b&c" is sent as "a+b%26c" and cannot break the &
                    // separators.
                    final String body = post(url, "code=" + code + "&params=" + encode(params)
                            + "&token=" + encode(token));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoaded(body);
                        }
                    });
                } catch (final Exception e) {
                    // Network errors, timeouts and the non-200 exception from post all land here;
                    // e is final so the Runnable can capture it.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null",
                            // so the listener never receives null.
                            listener.onFailed(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String encode(String value) throws Exception {
        // A null value is sent as an empty field ("token="), not as the word null.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The connect limit is 10 s and each read may wait up to 20 s; when either runs out,
            // the exception reaches onFailed.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Enabling output makes the connection send the form as a POST body when
            // getOutputStream is called below.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200, even another 2xx, becomes an exception such as "HTTP 500", and
            // that text is what onFailed receives.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read signals the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The bytes are always decoded as UTF-8, whatever charset the server declares.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every throw, so no connection outlives the call.
            connection.disconnect();
        }
    }
}
