// Stands in for the Qiniu Android SDK (com.qiniu.android.storage.UpCancellationSignal): only the
// type of UploadOptions' last argument, which the code passes as null.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
}
