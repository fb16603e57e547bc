/*
 * Shows a bottom-aligned, screen-wide payment dialog with the price and a ten-key pad for a
 * six-digit password. onCreate calls init, which inflates the layout, fills in the price from the
 * constructor, and has InitView bind every key, delete and close to onClick. Key presses build
 * mPasswordString through setmPasswordString, which redraws the masked display and, on the sixth
 * digit, hands the string to the subclass's getPassword and closes the dialog.
 */
package com.zhy.toolsutils.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.toolsutils.R;

public abstract class PayDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Digits typed so far, kept between zero and six characters; it starts empty and changes by
     * one character per key press.
     */
    private String mPasswordString = "";
    private String mPayPrice;

    TextView mPassword;
    TextView mPrice;
    ImageView mClose;
    RelativeLayout mDelete;
    TextView mNum1;
    TextView mNum2;
    TextView mNum3;
    TextView mNum4;
    TextView mNum5;
    TextView mNum6;
    TextView mNum7;
    TextView mNum8;
    TextView mNum9;
    TextView mNum0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        mPrice = mView.findViewById(R.id.m_price);
        mPrice.setText("金额：" + mPayPrice);
        setContentView(mView);
        InitView(mView);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Setting the width to the display width makes the dialog span the screen, and gravity
        // BOTTOM then anchors it at the lower edge.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Subclasses that override this must still bind mPassword and all keys, since setPasswordText
     * and onClick rely on them.
     */
    protected void InitView(View v) {
        mPassword = v.findViewById(R.id.m_password);
        mClose = v.findViewById(R.id.m_close);
        mNum1 = v.findViewById(R.id.m_num1);
        mNum2 = v.findViewById(R.id.m_num2);
        mNum3 = v.findViewById(R.id.m_num3);
        mNum4 = v.findViewById(R.id.m_num4);
        mNum5 = v.findViewById(R.id.m_num5);
        mNum6 = v.findViewById(R.id.m_num6);
        mNum7 = v.findViewById(R.id.m_num7);
        mNum8 = v.findViewById(R.id.m_num8);
        mNum9 = v.findViewById(R.id.m_num9);
        mNum0 = v.findViewById(R.id.m_num0);
        mDelete = v.findViewById(R.id.m_delete);
        mClose.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mNum1.setOnClickListener(this);
        mNum2.setOnClickListener(this);
        mNum3.setOnClickListener(this);
        mNum4.setOnClickListener(this);
        mNum5.setOnClickListener(this);
        mNum6.setOnClickListener(this);
        mNum7.setOnClickListener(this);
        mNum8.setOnClickListener(this);
        mNum9.setOnClickListener(this);
        mNum0.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // library R.id values are not constant, so no switch here
        int id = view.getId();
        if (id == R.id.m_close) {
            cancel();
        } else if (id == R.id.m_delete) {
            // The -1 digit is ignored because the delete flag skips the append branch.
            setmPasswordString(-1, true);
        } else if (id == R.id.m_num1) {
            setmPasswordString(1);
        } else if (id == R.id.m_num2) {
            setmPasswordString(2);
        } else if (id == R.id.m_num3) {
            setmPasswordString(3);
        } else if (id == R.id.m_num4) {
            setmPasswordString(4);
        } else if (id == R.id.m_num5) {
            setmPasswordString(5);
        } else if (id == R.id.m_num6) {
            setmPasswordString(6);
        } else if (id == R.id.m_num7) {
            setmPasswordString(7);
        } else if (id == R.id.m_num8) {
            setmPasswordString(8);
        } else if (id == R.id.m_num9) {
            setmPasswordString(9);
        } else if (id == R.id.m_num0) {
            setmPasswordString(0);
        }
    }

    private void setmPasswordString(int num) {
        setmPasswordString(num, false);
    }

    private void setmPasswordString(int num, boolean isDelete) {
        // A delete on an empty string removes nothing, but the display is still redrawn with zero
        // marks.
        if (isDelete && mPasswordString.length() > 0) {
            mPasswordString = mPasswordString.substring(0, mPasswordString.length() - 1);
        }
        // The length cap stops extra presses from growing the string past six; for example after
        // "12345", pressing 6 gives "123456", which triggers the callback below.
        if (!isDelete && mPasswordString.length() < 6) {
            mPasswordString += num;
        }
        setPasswordText(mPasswordString.length());
        if (mPasswordString.length() == 6) {
            // getPassword runs before cancel, so the subclass receives the full code while the
            // dialog is still open.
            getPassword(mPasswordString);
            cancel();
        }
    }

    /**
     * 设置输入框中圆点的个数
     *
     * @param length
     */
    private void setPasswordText(int length) {
        String s = "";
        // One five-character segment is added per digit, so three digits show three masked marks
        // and the digits themselves never appear.
        for(int i = 0;i<length;i++){
            s += "  *  ";
        }
        mPassword.setText(s);
    }

    /**
     * 获取支付密码
     *
     * @param password
     */
    protected abstract void getPassword(String password);

    public PayDialog(Context context, String payPrice) {
        super(context, R.style.UIAlertViewStyle);
        mPayPrice = payPrice;
        mContext = context;
    }
}
