// Stand-in for Android-PickerView's BasePickerView: a dialog at the bottom of the screen with a
// bar (cancel "取消", title, confirm "确定") over a row of wheels that the subclass fills.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    private final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Cancel and confirm text is a fixed 16sp in this stub, whereas the library lets the
        // builder set its size.
        TextView cancel = barText(bar, options.textContentCancel, options.textColorCancel, 16, 0);
        barText(bar, options.textContentTitle, options.textColorTitle, options.textSizeTitle, 1);
        TextView confirm = barText(bar, options.textContentConfirm, options.textColorConfirm, 16, 0);
        root.addView(bar);

        wheels = new LinearLayout(options.context);
        wheels.setBackgroundColor(options.bgColorWheel);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(wheels);

        // This stub always uses a Dialog, while the library by default attaches the picker to the
        // activity's decor view.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
    }

    private TextView barText(LinearLayout bar, String text, int color, int sizeSp, int weight) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** Adds a wheel to the row, optionally followed by a unit label. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(options.context);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, dp(200), 1));
        if (label != null) {
            TextView unit = new TextView(options.context);
            unit.setText(label);
            unit.setTextColor(options.textColorCenter);
            unit.setTextSize(options.textSizeContent);
            wheels.addView(unit);
        }
        return wheel;
    }

    /** Called by the confirm button: hands the chosen values to the app's listener. */
    protected abstract void returnData(View confirm);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density);
    }
}
