package com.zhy.toolsutils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.toolsutils.R;

/**
 * Two-button dialog, shown as soon as it is built. A click on a button closes it and calls that
 * side's method.
 */
public abstract class DialogUtils {

    /**
     * @param third always empty in the app; not shown
     */
    public DialogUtils(Context context, String title, String message, String third, String left, String right) {
        final Dialog dialog = new Dialog(context, R.style.AlertViewStyle);
        dialog.setContentView(R.layout.ui_alert_view);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // An empty title leaves no blank line above the message.
        tvTitle.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        TextView tvLeft = dialog.findViewById(R.id.tvBtnLeft);
        tvLeft.setText(left);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doClickLeft();
            }
        });
        TextView tvRight = dialog.findViewById(R.id.tvBtnRight);
        tvRight.setText(right);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doClickRight();
            }
        });
        dialog.show();
    }

    public abstract void doClickLeft();

    public abstract void doClickRight();
}
