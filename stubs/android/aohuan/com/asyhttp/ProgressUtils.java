// Stands in for the unpublished asyhttp helper (aohuan.com.asyhttp): a modal progress dialog.
package aohuan.com.asyhttp;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressUtils {

    private ProgressDialog mDialog;

    public void showDialog(Activity activity) {
        dismissDialog();
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage("加载中…");
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
