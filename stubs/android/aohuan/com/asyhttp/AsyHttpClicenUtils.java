// Stands in for the unpublished asyhttp helper (aohuan.com.asyhttp): form-encoded POST requests
// whose JSON answers are read into a bean class with Gson.
package aohuan.com.asyhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * Each post runs on a background thread. When the system property gala.server (host:port) is set,
 * the request goes to http://host:port with the URL's path and query, else to the URL as written.
 * The answer is handed to IUpdateUI on the main thread.
 */
public class AsyHttpClicenUtils {

    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "asyhttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Requests sent whose answer has not yet been handed to the app (tests wait for none). */
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    private final View mView;

    private AsyHttpClicenUtils(View view) {
        mView = view;
    }

    /** view is where the loading, empty and retry states of this request show. */
    public static AsyHttpClicenUtils getNewInstance(View view) {
        return new AsyHttpClicenUtils(view);
    }

    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    /** The view is the one given to getNewInstance; the boolean is false at every call and unused. */
    public <T> Request<T> asyHttpClicenUtils(Context context, Class<T> beanClass, View view, boolean b,
                                             IUpdateUI<T> ui) {
        return new Request<T>(beanClass, new LoadingAndRetryManager(mView), ui);
    }

    public static class Request<T> {
        private final Class<T> mBeanClass;
        private final LoadingAndRetryManager mManager;
        private final IUpdateUI<T> mUi;

        Request(Class<T> beanClass, LoadingAndRetryManager manager, IUpdateUI<T> ui) {
            mBeanClass = beanClass;
            mManager = manager;
            mUi = ui;
        }

        public void post(String url, Map<String, String> params, boolean showLoading) {
            post(url, params, showLoading, false);
        }

        /**
         * showLoading shows the loading state over the view until the answer comes (the state then
         * goes back to the content before update or sendFail runs). The last flag is false at every
         * call and unused. A click on the retry state sends the same request again, with loading.
         */
        public void post(final String url, final Map<String, String> params, boolean showLoading, boolean b) {
            if (showLoading) {
                mManager.showLoading();
            }
            IN_FLIGHT.incrementAndGet();
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    send(url, params);
                }
            });
        }

        private void send(final String url, final Map<String, String> params) {
            Handler main = new Handler(Looper.getMainLooper());
            ExceptionType type;
            try {
                final T bean = GSON.fromJson(request(url, params), mBeanClass);
                if (bean == null) {
                    throw new JsonParseException("empty answer");
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        IN_FLIGHT.decrementAndGet();
                        if (mManager.isLoading()) {
                            mManager.showContent();
                        }
                        mUi.update(bean, mManager);
                    }
                });
                return;
            } catch (JsonParseException e) {
                type = ExceptionType.PARSE;
                Log.w("asyhttp", url, e);
            } catch (Exception e) {
                type = ExceptionType.NETWORK;
                Log.w("asyhttp", url, e);
            }
            final ExceptionType failure = type;
            main.post(new Runnable() {
                @Override
                public void run() {
                    IN_FLIGHT.decrementAndGet();
                    if (mManager.isLoading()) {
                        mManager.showContent();
                    }
                    mManager.setRetry(new Runnable() {
                        @Override
                        public void run() {
                            post(url, params, true, false);
                        }
                    });
                    mUi.sendFail(failure, mManager);
                }
            });
        }
    }

    private static String request(String url, Map<String, String> params) throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("gala.server");
        if (server != null && !server.isEmpty()) {
            target = new URL("http://" + server + target.getFile());
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + target);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
