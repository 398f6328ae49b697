/*
 * Unlike the library, which sends requests through OkHttp on its own executor, each call here
 * opens a plain HttpURLConnection on a fresh thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stand-in for Fast Android Networking's request and its builder: collects the form fields, POSTs
 * them off the main thread and answers the listener on the main thread.
 */
public class ANRequest {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    ANRequest(String url) {
        this.url = url;
    }

    public ANRequest addBodyParameter(String key, String value) {
        if (form.length() > 0) {
            form.append('&');
        }
        // Repeated keys are all sent here, whereas the library stores body parameters in a map
        // where the last value wins.
        form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject response = new JSONObject(post());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(response);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new ANError(e));
                        }
                    });
                }
            }
        }).start();
    }

    private String post() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
