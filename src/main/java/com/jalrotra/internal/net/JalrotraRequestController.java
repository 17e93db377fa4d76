package com.jalrotra.internal.net;

import com.jalrotra.internal.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON requests to the ad server, one at a time on a background thread, so that requests
 * reach the server in the order they were made.
 */
public class JalrotraRequestController {
    private static final String TAG = "JalrotraRequest";

    private final ExecutorService _executor = Executors.newSingleThreadExecutor();
    private volatile String _serverUrl;

    public static JalrotraRequestController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Jalrotra.connect hands over the app's jalrotra_server address here.
     */
    public void setServerUrl(String url) {
        _serverUrl = url;
    }

    /**
     * o may be null, in which case the answer is dropped.
     */
    public void postRequest(final String json, final SimpleHttpObserver o) {
        _executor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] body = post(json);
                if (o != null) {
                    o.onAsyncHttpComplete(body != null, body);
                }
            }
        });
    }

    /**
     * The answer's body for HTTP 200; null for any other status or an I/O error.
     */
    private byte[] post(String json) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(_serverUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                LogUtil.e(TAG, "request failed with HTTP " + status);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                data.write(buffer, 0, n);
            }
            in.close();
            return data.toByteArray();
        } catch (Exception e) {
            LogUtil.e(TAG, "request failed", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static class Holder {
        public static final JalrotraRequestController INSTANCE = new JalrotraRequestController();
    }
}
