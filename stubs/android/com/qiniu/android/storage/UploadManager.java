// Stands in for the Qiniu Android SDK (com.qiniu.android.storage.UploadManager): a form upload.
// put() sends a multipart/form-data POST with the fields token, key and file on a background
// thread to http://<gala.server>/upload when the system property gala.server (host:port) is set,
// else to http://upload.qiniup.com. The handler is called on the main thread with the HTTP status
// and, on 200, the JSON answer ({"hash":"...","key":"..."}); otherwise the answer is null.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UploadManager {

    private static final String BOUNDARY = "----QiniuFormBoundary7d4a6d158c9";

    public UploadManager() {
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(new ByteArrayInputStream(data), data.length, key, key, token, handler, options);
    }

    /**
     * One form POST for a file of any size, unlike the Qiniu SDK, whose put(File) uploads files
     * above its size threshold in resumable chunks.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (IOException e) {
            finish(handler, key, new ResponseInfo(-1, e.toString()), null);
            return;
        }
        start(in, file.length(), file.getName(), key, token, handler, options);
    }

    private void start(final InputStream in, final long length, final String fileName, final String key,
                       final String token, final UpCompletionHandler handler, final UploadOptions options) {
        new Thread("qiniu-upload") {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject answer = null;
                try {
                    String server = System.getProperty("gala.server");
                    // The host is fixed here, or taken from gala.server, and a failed request is
                    // not retried; the Qiniu SDK picks its upload hosts by zone and retries on
                    // failure.
                    URL url = new URL(server != null && !server.isEmpty()
                            ? "http://" + server + "/upload" : "http://upload.qiniup.com");
                    byte[] head = (field("token", token) + field("key", key)
                            + "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                            + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");
                    byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                    conn.setFixedLengthStreamingMode(head.length + length + tail.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(head);
                    byte[] buf = new byte[16 * 1024];
                    long written = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        written += n;
                        if (options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, (double) written / length);
                        }
                    }
                    out.write(tail);
                    out.close();

                    int code = conn.getResponseCode();
                    InputStream body = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    String text = body == null ? "" : read(body);
                    if (code == 200) {
                        info = new ResponseInfo(code, null);
                        try {
                            answer = new JSONObject(text);
                        } catch (JSONException e) {
                            answer = null;
                        }
                    } else {
                        info = new ResponseInfo(code, text);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    info = new ResponseInfo(-1, e.toString());
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                finish(handler, key, info, answer);
            }
        }.start();
    }

    private static String field(String name, String value) {
        return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    private static void finish(final UpCompletionHandler handler, final String key,
                               final ResponseInfo info, final JSONObject answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, answer);
            }
        });
    }
}
