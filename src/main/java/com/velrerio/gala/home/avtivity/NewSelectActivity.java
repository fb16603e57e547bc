/*
 * Lets the user pick a column for an article and submit it. initView stores the image, title and
 * content extras, then getToken loads the column list, and getTraderDate shows it with a row
 * marked when its select flag is "1". Tapping a row makes it the only marked one and records its
 * id. The m_right control then posts the article fields with that id and, on success, opens
 * NewSuccessActivity with type "new" and closes this screen.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.home.bean.SelectLanBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_new_select)
public class NewSelectActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_recyview)
    ZhyRecycleView mRecyview;
    private RecyclerBaseAdapter<SelectLanBean.DataBean> mBankCardAdapter = null;
    /**
     * Replaced by the server's list on success. The adapter is built over this same list, so
     * select flags changed here show up on the next refresh.
     */
    private List<SelectLanBean.DataBean> bankCardBeen = new ArrayList<>();
    private Intent mIntent;
    /**
     * Column id sent with the submission; it stays 0, the int default, until a row is tapped, so
     * an untouched list submits "0".
     */
    private int id;
    private String img="";
    private String titles="";
    private String content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // getStringExtra returns null for a missing extra, overriding the empty-string defaults.
        img=getIntent().getStringExtra("str");
        titles=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        getToken();
    }

    private void getToken() {

        // Authenticated request with the user id and token; the loading state attaches to
        // mRecyview.
        AsyHttpClicenUtils.getNewInstance(mRecyview).asyHttpClicenUtils(this, SelectLanBean.class, mRecyview, false, new IUpdateUI<SelectLanBean>() {
            @Override
            public void update(SelectLanBean o, LoadingAndRetryManager mLoad) {
                if (!o.getCode().equals("200")) {
                    // Code "500" also clears all stored user data before the message is shown; the
                    // string concatenation only turns the code into a String for the comparison.
                    if((""+o.getCode()).equals("500")){
                        UserInfoUtils.clearAll(NewSelectActivity.this);
                    }
                    AhTost.toast(NewSelectActivity.this, o.getMsg());
                    return;
                }
                // The list is stored before getTraderDate runs so the adapter built there wraps
                // the fresh data.
                bankCardBeen = o.getData();
                getTraderDate();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoad) {

            }
        }).post("https://api.portal.example/api/article/article_column", W_RequestParams.myPerson(UserInfoUtils.getId(NewSelectActivity.this), UserInfoUtils.getUserToken(this)), false);

    }

    private void getTraderDate() {
        mBankCardAdapter = new RecyclerBaseAdapter<SelectLanBean.DataBean>(this, mRecyview, bankCardBeen, R.layout.item_trader_list) {
            @Override
            public void convert(RecycleHolder holder, SelectLanBean.DataBean item, int position) {
                // Reads bankCardBeen by position rather than using item; both are the same element
                // because the adapter wraps that list.
                holder.setText(R.id.m_item_name, bankCardBeen.get(position).getColumn());
                if(bankCardBeen.get(position).getSelect().equals("1")){
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SelectLanBean.DataBean item, int position) {
                // Clearing every flag first means exactly one row is marked after a tap, so
                // tapping row 1 after row 0 leaves flags "0","1".
                for(SelectLanBean.DataBean b:bankCardBeen){
                    b.setSelect("0");
                }
                bankCardBeen.get(position).setSelect("1");
                notifyDataSetChanged();
                // The recorded id is what commint sends.
                id=item.getId();
            }
        };
        mRecyview.setAdapter(mBankCardAdapter);
        mBankCardAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                commint();
                break;
        }
    }

    /**
     * Sends the title, content, image and chosen id as a string, so id 7 becomes "7". Only the
     * response's code and message are read. On success it opens the confirmation screen marked
     * "new" and finishes this one so Back does not return here.
     */
    private void commint() {
        AsyHttpClicenUtils.getNewInstance(mRecyview).asyHttpClicenUtils(this, SelectLanBean.class, mRecyview, false, new IUpdateUI<SelectLanBean>() {
            @Override
            public void update(SelectLanBean o, LoadingAndRetryManager mLoad) {
                if (!o.getCode().equals("200")) {
                    AhTost.toast(NewSelectActivity.this, o.getMsg());
                    return;
                }
                mIntent=new Intent(NewSelectActivity.this,NewSuccessActivity.class);
                mIntent.putExtra("type","new");
                startActivity(mIntent);
                finish();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoad) {

            }
        }).post("https://api.portal.example/api/article/article_contribute",W_RequestParams.newCommint(UserInfoUtils.getId(NewSelectActivity.this),UserInfoUtils.getUserToken(NewSelectActivity.this),
                titles,content,img,id+""),false);
    }


}
