/*
 * Shows a static about screen: the layout comes from the AhView annotation, the annotated fields
 * are filled by the generated injector, and onCreate only sets the title text. The back button
 * closes the activity.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.zhy.toolsutils.baseactivity.AhView;

/**
 * 关于我们
 */
@AhView(R.layout.activity_about)
public class AboutActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_check_up)
    TextView mCheckUp;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView writes to title, so it must run only after the views have been injected.
        initView();
    }

    private void initView() {
        title.setText("关于我们");


    }


    /**
     * Reached through the injector's listener on m_return; finishing the activity returns to the
     * screen below it.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

}
