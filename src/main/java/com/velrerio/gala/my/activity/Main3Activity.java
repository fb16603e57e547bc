/*
 * Shows a result screen that prints the "shopId" string extra of the starting intent after a fixed
 * label; the back button closes it.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_main3)
public class Main3Activity extends MySwipeBackActivity {

    @InjectView(R.id.m_text)
    TextView mText;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("扫描结果页");
        // With no "shopId" extra, getStringExtra returns null and the concatenation shows the text
        // "null".
        mText.setText("扫码结果："+getIntent().getStringExtra("shopId"));
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
