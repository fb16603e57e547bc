/*
 * Shows the currently bound phone number, which arrives as the "phone" extra, and lets the user go
 * on to change it. Confirm opens SafeYanzhengActivity and passes the same number on under the same
 * extra key. The back icon just closes the screen.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_change_phone)
public class ChangePhoneActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    private Intent mIntent;
    /**
     * The empty default is overwritten in onCreate by getStringExtra, which gives null when the
     * caller sent no "phone" extra; that value is then shown and forwarded unchanged.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        initView();
    }

    private void initView() {
        title.setText("绑定手机号");
        mPhone.setText(phone);
    }

    @OnClick({R.id.m_return, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_determine:
                // The Intent is rebuilt on every confirm click, so the field only ever holds the
                // most recent one.
                mIntent = new Intent(this, SafeYanzhengActivity.class);
                mIntent.putExtra("phone", phone);
                startActivity(mIntent);
                break;
        }
    }
}
