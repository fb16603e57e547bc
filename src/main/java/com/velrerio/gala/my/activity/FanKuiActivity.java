/*
 * Collects feedback text and a contact entry and posts them, with the user's id and token, to the
 * idea endpoint. The right-hand "提交" button runs the request only when the feedback box is not
 * empty. A 200 reply closes the screen and shows the server message.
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
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_fan_kui)
public class FanKuiActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_lianxi_style)
    EditText mLianxiStyle;
    @InjectView(R.id.m_user_xieyi)
    LinearLayout mUserXieyi;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The title and the right-hand button label are set in code, and the button is made
        // visible here.
        title.setText("意见反馈");
        mRight.setText("提交");
        mRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Only an exactly empty string is rejected; text made up only of spaces is still
                // sent.
                if(mEdit.getText().toString().equals("")){
                    toast("反馈内容不能为空");
                }else {
                    getDateInfor();
                }
                break;
        }
    }

    private void getDateInfor() {

        // mLine is the view given to the HTTP helper for its loading and retry display. The
        // contact field may be empty and is sent as it is.
        AsyHttpClicenUtils.getNewInstance(mLine).
                asyHttpClicenUtils(FanKuiActivity.this, BaseBean.class, mLine, false,
                        new IUpdateUI<BaseBean>() {

                            @Override
                            public void update(BaseBean user, LoadingAndRetryManager mLoadingAndRetryManager) {
                                if (user.getCode().equals("200")) {
                                    // finish() is called before the toast, and both branches show
                                    // user.getMsg().
                                    finish();
                                    AhTost.toast(FanKuiActivity.this, user.getMsg());
                                } else {
                                    AhTost.toast(FanKuiActivity.this, user.getMsg());
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // On a failed request the retry view is shown and the screen stays
                                // open with the typed text.
                                mLoadingAndRetryManager.showRetry();
                            }

                        }).post("https://api.shop.example/api/set/set_idea",
                W_RequestParams.myFeedBack(UserInfoUtils.getId(FanKuiActivity.this), UserInfoUtils.getUserToken(FanKuiActivity.this)
                        , mEdit.getText().toString(), mLianxiStyle.getText().toString()), false);
    }
}
