/*
 * Confirmation screen with a title and a black "关闭" button in the top bar; that button and the
 * return arrow both close the activity.
 */
package com.velrerio.gala.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_dui_huan_success)
public class DuiHuanSuccessActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("兑换成功");
        mRight.setText("关闭");
        mRight.setTextColor(Color.BLACK);
        // The right view is made visible here in code and serves as the close button.
        mRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        // Both cases call finish(), so any other id reaching this method does nothing.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                finish();
                break;
        }
    }
}
