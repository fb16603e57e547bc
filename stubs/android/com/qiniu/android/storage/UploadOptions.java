// Stands in for the Qiniu Android SDK (com.qiniu.android.storage.UploadOptions). Only the progress
// handler takes effect; the code passes null or false for the other options.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
