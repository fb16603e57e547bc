/*
 * Lets the user change their nickname. onCreate sets up the title bar. A tap on the right-hand
 * text checks the edit field and calls saveNickname, which posts the name with the stored user id
 * and token. The screen closes only when the server answers with code "200". Both the return and
 * right-hand clicks arrive through onClick, wired by the view injector.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_up_nick)
public class UpNickActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView writes to the bound views, so it has to run after they are bound.
        initView();
    }

    private void initView() {
        title.setText("修改昵称");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("完成");
    }


    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // The empty check looks at the raw text, but saveNickname is given the trimmed
                // text, so typing " Tom " posts "Tom".
                if(mName.getText().toString().equals("")){
                    toast("请输入昵称");
                    return;
                }
                saveNickname(mName.getText().toString().trim());
                break;
        }
    }

    private void saveNickname(String nickname) {

        // The reply is parsed into UpIconBean, and mLine is handed to the request helper as its
        // view.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than "200" shows the server's message and keeps the screen open,
                // so the user can edit the name and tap again. On "200" the same message field is
                // shown before finishing.
                if (!bean.getCode().equals("200")) {//数据请求完成，根据code值判断服务器请求成功
                    AhTost.toast(UpNickActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(UpNickActivity.this, bean.getMsg());
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.shop.example/api/Set/editNickName", W_RequestParams.alertNickname(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), nickname), false);
    }
}
