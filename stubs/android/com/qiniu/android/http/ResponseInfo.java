// Stands in for the Qiniu Android SDK (com.qiniu.android.http.ResponseInfo): the outcome of one
// upload, as UploadManager reports it.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** HTTP status of the upload answer, or -1 when no answer came. */
    public final int statusCode;
    /** Why the upload failed (the answer body or the exception), null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
