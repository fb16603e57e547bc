/*
 * Shows the email binding screen. The AhView layout and the injected fields let onCreate set the
 * title, and the back button finishes the activity.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.zhy.toolsutils.baseactivity.AhView;

/**
 * 邮箱绑定
 */
@AhView(R.layout.activity_bing_ding_email)
public class BingDingEmailActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_pass)
    EditText mPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs after super.onCreate because it writes to the injected title view.
        initView();
    }

    private void initView() {

        title.setText("邮箱绑定");
    }


    /**
     * Reached through the injector's listener on m_return; finish closes this screen.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }


}
