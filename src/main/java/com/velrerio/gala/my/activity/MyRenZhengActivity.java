/*
 * Screen where the user types a name and an ID number and submits them to the server. A tap on the
 * submit button runs three checks in a fixed order: the name is not empty, the name passes
 * WHelperUtil.isChineseStr, and the ID passes WHelperUtil.isIDCard. Only when all three pass does
 * getDate post the stored user id and token with the two inputs. A reply with code "200" shows its
 * message and closes the screen, any other code shows the message and stays, and a failed request
 * shows the retry view.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.velrerio.gala.my.bean.RenZhengBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_my_ren_zheng)
public class MyRenZhengActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    /**
     * Name input; its text is checked in onClick and read again by getDate when the request body
     * is built.
     */
    @InjectView(R.id.m_name_ru)
    EditText mNameRu;
    @InjectView(R.id.m_name)
    LinearLayout mName;
    /**
     * ID number input, checked with WHelperUtil.isIDCard before submitting and then sent as typed.
     */
    @InjectView(R.id.m_authentication)
    EditText mAuthentication;
    @InjectView(R.id.m_idcard)
    LinearLayout mIdcard;
    @InjectView(R.id.m_authentication_go)
    Button mAuthenticationGo;
    /**
     * Also handed to AsyHttpClicenUtils by getDate, both to getNewInstance and as the view
     * argument of asyHttpClicenUtils.
     */
    @InjectView(R.id.m_authentication_no)
    LinearLayout mAuthenticationNo;
    @InjectView(R.id.m_name_yin)
    TextView mNameYin;
    @InjectView(R.id.m_id_yin)
    TextView mIdYin;
    @InjectView(R.id.m_authentication_yes)
    LinearLayout mAuthenticationYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Only sets the title text; the rest of the screen comes from the layout and the injected
     * fields.
     */
    private void initView() {
        title.setText("实名认证");
    }

    @OnClick({R.id.m_return, R.id.m_authentication_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_authentication_go:
                // The empty name is tested first, so isChineseStr never sees empty text. The ID
                // field has no empty test of its own, so an empty ID goes straight to isIDCard and
                // its result decides that case.
                if (mNameRu.getText().length() == 0) {
                    toast("请填写姓名");
                } else {
                    if (!WHelperUtil.isChineseStr(mNameRu.getText().toString())) {
                        toast("请填写正确有效个人姓名");
                    } else {
                        if (!WHelperUtil.isIDCard(mAuthentication.getText().toString())) {
                            toast("请填写正确有效身份证");
                        } else {
                            // Reached only when all three checks pass; each failing check shows
                            // one toast and returns without a request.
                            getDate();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reads both inputs at the moment of the call and sends them through
     * W_RequestParams.SafeRenZheng, together with the id and token that UserInfoUtils holds for
     * this context.
     */
    private void getDate() {
        String url = "https://api.app.example/api/Set/realName";
        AsyHttpClicenUtils.getNewInstance(mAuthenticationNo).
                asyHttpClicenUtils(
                        this,
                        RenZhengBean.class,
                        mAuthenticationNo, false, new IUpdateUI<RenZhengBean>() {
                            @Override
                            public void update(RenZhengBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // The code is compared as a string, and "200" is the only value
                                // treated as success.
                                if (bean.getCode().equals("200")) {
                                    // On success the server's message is shown, the close
                                    // animation is set to right_in and left_in, and the activity
                                    // finishes, so the user does not stay on this screen.
                                    BaseActivity.toast(bean.getMsg());
                                    overridePendingTransition(R.anim.right_in, R.anim.left_in);
                                    finish();
                                } else {
                                    // Any other code keeps the screen open with both inputs
                                    // intact, so the user can correct them and tap submit again.
                                    AhTost.toast(MyRenZhengActivity.this, bean.getMsg());
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType sendFailValue, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // A failed request leaves the screen open and switches the loading
                                // manager to its retry view.
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                ).post(
                        url,
                        W_RequestParams.SafeRenZheng(UserInfoUtils.getId(MyRenZhengActivity.this),
                                UserInfoUtils.getUserToken(MyRenZhengActivity.this), mNameRu.getText().toString(),
                                mAuthentication.getText().toString()),
                        false

                );
    }
}
