/*
 * Lets the user sign up for one event with two counters adjusted by plus and minus buttons, a name
 * field, a phone field and a join button. onCreate reads the event id from the launching intent
 * and sets the title. Taps reach onClick, which either updates a counter or, for the join button,
 * validates the input and calls getDate. getDate posts the counts, name, phone, event id and the
 * stored user id and token, and on a success code shows a popup whose two buttons both close it
 * and finish the activity.
 */
package com.velrerio.gala.event;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_huo_dong_join)
public class HuoDongJoinActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_jian)
    ImageView mJian;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_add)
    ImageView mAdd;
    @InjectView(R.id.m_jianer)
    ImageView mJianer;
    @InjectView(R.id.m_numer)
    TextView mNumer;
    @InjectView(R.id.m_adder)
    ImageView mAdder;
    @InjectView(R.id.m_name_ru)
    EditText mNameRu;
    @InjectView(R.id.m_phone_ru)
    EditText mPhoneRu;
    @InjectView(R.id.m_go_join)
    TextView mGoJoin;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_line1)
    LinearLayout mLine1;
    /**
     * num1 backs the count shown in mNum and num2 the one in mNumer; the first starts at 1 and the
     * second at 0, and only onClick changes them.
     */
    private int num1=1, num2=0;
    private String cid;
    private static CustomPopWindow codePopWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event id passed by the caller under the key "id". getStringExtra gives null when the
        // extra is absent, and the value goes into the request unchanged.
        cid = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
                title.setText("报名参加");
    }

    /**
     * The request reads the counts from the displayed text of mNum and mNumer rather than from
     * num1 and num2, so the labels must stay in step with the fields, as onClick keeps them.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine1).asyHttpClicenUtils(this, BaseBean.class, mLine1, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager asyHttpHelp) {
                // Any code other than "200" only shows the server's message; on "200" the message
                // is shown and then the confirmation popup.
                if (!baseBean.getCode().equals("200")) {
                    AhTost.toast(HuoDongJoinActivity.this, baseBean.getMsg());
                } else {
                    AhTost.toast(HuoDongJoinActivity.this, baseBean.getMsg());
                    obtPopWindow();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager asyHttpHelp) {

            }
        }).post("https://api.eventportal.example/api/activity/add_enter", W_RequestParams.eventbaoming(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, mNum.getText().toString().trim(), mNumer.getText().toString().trim(), mNameRu.getText().toString().trim(), mPhoneRu.getText().toString().trim()), true, false);
    }

    @OnClick({R.id.m_return, R.id.m_add, R.id.m_jian, R.id.m_jianer, R.id.m_adder,  R.id.m_go_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_add:
                num1++;
                mNum.setText(num1+"");
                break;
            case R.id.m_jian:
                // Minus stops at zero: with num1 at 1, one tap gives 0 and a second tap returns
                // before changing anything, so neither count goes negative.
                if (num1==0){
                    return;
                }
                num1--;
                mNum.setText(num1+"");
                break;
            case R.id.m_jianer:
                if (num2==0){
                    return;
                }
                num2--;
                mNumer.setText(num2+"");
                break;
            case R.id.m_adder:
                num2++;
                mNumer.setText(num2+"");
                break;


            case R.id.m_go_join:
                // At least one person must be counted in total, so 0 and 0 is refused but 0 and 2
                // passes. Name and phone are then only checked for being empty, and the request is
                // sent only when all three checks pass.
                if (num2+num1==0){
                    toast("请添加活动报名人数");
                    return;
                }
                if (mNameRu.getText().toString().equals("")){
                    toast("请填写姓名");
                    return;
                }
                if (mPhoneRu.getText().toString().equals("")){
                    toast("请填写手机号");
                    return;
                }
                getDate();
                break;
        }
    }
    //pop弹出框初始化
    private void obtPopWindow() {
        // Inflates the popup layout with no parent and shows it centred over mLine with a dimmed
        // background. Outside taps do not close it, so only its two buttons can dismiss it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_joinus, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)//防止外部点击取消window
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .create()
                .showAtLocation(mLine, Gravity.CENTER, 0, 0);

        ImageView m_cancle = contentView.findViewById(R.id.m_cancle);
        Button mGoGouma = contentView.findViewById(R.id.m_go_renzheng);
        // Both buttons do the same thing: dismiss the popup through the static field and finish
        // the activity.
        m_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                finish();
            }
        });
        mGoGouma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                finish();
            }
        });
    }



}
