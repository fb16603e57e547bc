/*
 * Shows one good's web page and an exchange button whose state comes from the type extra set by
 * ShopActivity: "1" enables it, and anything else disables it with a lighter colour and different
 * text. The cid extra becomes the gid query value of the loaded page. It is also passed on when
 * the user goes on to AdressActivity.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.view.ProgressWebview;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_shop_details)
public class ShopDetailsActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    ProgressWebview mWebView;
    @InjectView(R.id.m_go_join)
    Button mGoJoin;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    private String cid="",type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("商品详情");
        cid=getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        // The type extra must be present, because equals is called on it directly. ShopActivity
        // sends either "1" or "2".
        if(type.equals("1")){
            mGoJoin.setEnabled(true);
            mGoJoin.setBackgroundColor(0xff2B9FFF);
            mGoJoin.setText("立即兑换");
        }else{
            mGoJoin.setEnabled(false);
            mGoJoin.setBackgroundColor(0xff9FD4FF);
            mGoJoin.setText("金币不足");
        }
        //加载数据
        mWebView.loadUrl("https://api.app.example/api/details/goods_details"+"?gid="+cid);
    }

    @OnClick({R.id.m_return, R.id.m_go_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_go_join:

                // AdressActivity gets type "0", the good id, and qid "-1". This screen then
                // finishes, so going back skips the details page.
                mIntent=new Intent(ShopDetailsActivity.this, AdressActivity.class);
                mIntent.putExtra("type","0");
                mIntent.putExtra("cid",cid);
                mIntent.putExtra("qid","-1");
                startActivity(mIntent);
                finish();
                break;
        }
    }
}
