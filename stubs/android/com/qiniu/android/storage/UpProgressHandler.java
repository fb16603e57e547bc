// Stands in for the Qiniu Android SDK (com.qiniu.android.storage.UpProgressHandler): upload
// progress as a fraction from 0 to 1, reported from the uploading thread.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
