/*
 * Confirmation screen shown after a submission. onCreate reads the "type" extra and hides the back
 * icon. The m_shape action finishes the submission screen held in the matching static mainActivity
 * field and then this one. The m_tougao action opens MyPublicActivity and, depending on type,
 * finishes either that submission screen or this screen.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.my.activity.MyPublicActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_new_success)
public class NewSuccessActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_shape)
    TextView mShape;
    @InjectView(R.id.m_tougao)
    TextView mTougao;
    private Intent mIntent;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type=getIntent().getStringExtra("type");
        // With the back icon hidden, the action views are the way to leave; the m_return case
        // below does nothing.
        mReturn.setVisibility(View.GONE);
    }


    @OnClick({R.id.m_return, R.id.m_shape, R.id.m_tougao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                break;
            case R.id.m_shape:
                // The type value chooses which stored submission-screen instance to finish; any
                // value other than "new" or "video" just finishes this screen.
                if(type.equals("new")) {
                    NewTougaoActivity.mainActivity.finish();
                    finish();
                }else if(type.equals("video")){
                    VideoTougaoActivity.mainActivity.finish();
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.m_tougao:
                mIntent=new Intent(this,MyPublicActivity.class);
                startActivity(mIntent);
                // In this branch this activity is finished only in the fallback case; for "new"
                // and "video" it stays on the back stack beneath MyPublicActivity.
                if(type.equals("new")) {
                    NewTougaoActivity.mainActivity.finish();
                }else if(type.equals("video")){
                    VideoTougaoActivity.mainActivity.finish();
                }else{
                    finish();
                }
                break;
        }
    }
}
