/*
 * Lets the logged-in user change their login password. onClick checks the three fields in a fixed
 * order and shows the first broken rule as a toast. Only when every check passes does
 * changePassword post the old and new password with the stored user id and token. A reply with
 * code "200" shows the server message and closes the screen; any other code shows the message and
 * keeps the screen open.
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
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_update_pass)
public class UpdatePassActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_pass_old)
    EditText mPassOld;
    @InjectView(R.id.m_pass_new)
    EditText mPassNew;
    @InjectView(R.id.m_pass_new1)
    EditText mPassNew1;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        title.setText("修改登录密码");
    }

    private void changePassword() {

        // Sends the trimmed repeat field as the new password. onClick has already checked that it
        // equals the first new-password field.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Non-"200" codes show the server's message and leave the fields filled so the
                // user can correct them.
                if (!bean.getCode().equals("200")) {//数据请求完成，根据code值判断服务器请求成功
                    AhTost.toast(UpdatePassActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(UpdatePassActivity.this, bean.getMsg());
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.shop.example/api/set/set_update_login", W_RequestParams.loginPass(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPassOld.getText().toString().trim(), mPassNew1.getText().toString().trim()), false);
    }

    @OnClick({R.id.m_return, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.m_return:
                finish();
                break;
            case R.id.m_determine:
                // The checks run in this order, and each one returns after its toast, so only the
                // first broken rule is reported.
                if (mPassOld.getText().toString().length() == 0) {
                    toast("请输入登录密码");
                    return;
                }
                if (mPassNew.getText().toString().length() == 0 || mPassNew1.getText().toString().length() == 0) {
                    toast("新密码不能为空");
                    return;
                }
                // Old is compared against both new fields, so reuse is caught even when the two
                // new entries differ. For example, old "abc123", new "abc123" and repeat "abc124"
                // stop here with the reuse message, not the mismatch message.
                if (mPassOld.getText().toString().equals(mPassNew.getText().toString()) || mPassOld.getText().toString().equals(mPassNew1.getText().toString())) {
                    toast("新密码不能老密码一致");
                    return;
                }
                if (!mPassNew.getText().toString().equals(mPassNew1.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }
                // The format rule lives in WHelperUtil.isPass and is tested on the trimmed first
                // new field only. The match check above means this value is also the repeat
                // field's value.
                if (!WHelperUtil.isPass(mPassNew.getText().toString().trim())) {
                    toast("请按要求设定密码");
                    return;
                }
                changePassword();
                break;
        }
    }
}
