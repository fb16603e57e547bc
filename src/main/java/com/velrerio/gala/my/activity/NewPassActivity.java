/*
 * Lets the signed-in user set a password. onClick checks that both entries are non-empty, match
 * and pass WHelperUtil.isPass, and only then calls savePassword. savePassword posts the trimmed
 * password with the user id and token stored in UserInfoUtils. On a "200" reply the screen either
 * just closes or restarts MainActivity, depending on the "type" extra read in initView. The back
 * arrow is hidden and the back key is blocked, so a successful save is the only way off this
 * screen.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_new_pass)
public class NewPassActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_pass_new)
    EditText mPassNew;
    @InjectView(R.id.m_pass_new1)
    EditText mPassNew1;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    /**
     * Every value other than "1" takes the MainActivity restart path after a successful save.
     */
    private String type="1";//1 否则是首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden together with the blocked back key in onKeyDown, so the user cannot leave without
        // setting a password.
        mReturn.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        title.setText("设置密码");
        // getStringExtra returns null when the extra is absent. Without this fallback, type.equals
        // in the reply handler would throw.
        type=getIntent().getStringExtra("type");
        if (type==null){
            type="1";
        }
    }

    private void savePassword() {
        // mLine is the container handed to the loading and retry layer. The value sent is
        // mPassNew1 trimmed. onClick has already required both fields to be equal, so it matches
        // the text that isPass checked.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean list, LoadingAndRetryManager loadingAndRetryManager) {
                // The code is compared as a string. Any other code, for example "400", only shows
                // the server's message and leaves the user on this screen.
                if (list.getCode().equals("200")){
                    AhTost.toast(NewPassActivity.this,list.getMsg());
                    if(type.equals("1")){
                        finish();
                    }else {
                        // The running MainActivity is finished through its static reference before
                        // a fresh one is started at index 0, so the old instance does not stay
                        // beneath the new one.
                        MainActivity.mainActivity.finish();
                        mIntent=new Intent(NewPassActivity.this,MainActivity.class);
                        mIntent.putExtra("index",0);
                        startActivity(mIntent);
                        finish();
                    }
                }else {
                    AhTost.toast(NewPassActivity.this,list.getMsg());
                }
            }
            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.shop.example/api/set/editpassword", W_RequestParams.loginOtherPass(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this),mPassNew1.getText().toString().trim()),false);
    }

    @OnClick(R.id.m_determine)
    public void onClick() {
        // Checks run in order: empty, then mismatch, then format. The first failure shows a toast
        // and returns. Emptiness is tested on untrimmed text, so an entry of only spaces passes
        // this step and is left to the later checks.
        if(mPassNew.getText().toString().length()==0||mPassNew1.getText().toString().length()==0){
            toast("新密码不能为空");
            return;
        }
        // Compared before trimming, so "abc " and "abc" count as different even though the value
        // sent is trimmed.
        if(!mPassNew.getText().toString().equals(mPassNew1.getText().toString())){
            toast("两次密码不一致");
            return;
        }
        if(!WHelperUtil.isPass(mPassNew.getText().toString().trim())){
            toast("请按要求设定密码");
            return;
        }
        savePassword();
    }
  @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Returning true stops the default
        // finish, and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            toast("请设置初始登录密码");
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
