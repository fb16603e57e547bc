/*
 * Lists the user's apprentices from the server in a recycler view, with a sort menu and a nickname
 * search box. setDate clears both lists, then posts the user id, token and current sort type. On a
 * "200" reply it fills zixunList, which the adapter shows, and loadedList, a full copy, then
 * rebuilds the adapter and switches between the list and the empty view. The search watcher
 * narrows zixunList in place using loadedList. The sort taps in onClick set type and call setDate
 * again, and isAll tracks whether the menu mGone is open.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.TudiBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_tudi)
public class MyTudiActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_edt)
    EditText mEdt;
    @InjectView(R.id.m_safe_trader)
    LinearLayout mSafeTrader;
    @InjectView(R.id.m_tougao_text)
    TextView mTougaoText;

    private Intent mIntent;

    @InjectView(R.id.m_tougao_img)
    ImageView mTougaoImg;
    @InjectView(R.id.m_more)
    TextView mMore;
    @InjectView(R.id.m_moeee_click)
    LinearLayout mMoeeeClick;
    @InjectView(R.id.m_more_click)
    LinearLayout mMoreClick;
    @InjectView(R.id.m_zao)
    TextView mZao;
    @InjectView(R.id.m_zao_click)
    LinearLayout mZaoClick;
    /**
     * Sort menu container; onClick shows and hides it in step with isAll.
     */
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    @InjectView(R.id.m_trader_list)
    ZhyRecycleView mTraderList;
    /**
     * Handed to AsyHttpClicenUtils by setDate, both to getNewInstance and as the view argument of
     * asyHttpClicenUtils.
     */
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_aac)
    LinearLayout mAac;
    /**
     * Shown instead of mTraderList when a successful load brings a data list with no items.
     */
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    @InjectView(R.id.m_moren)
    TextView mMoren;
    /**
     * Null until the first successful load, and replaced by a new adapter on every later one, so
     * it must be null-checked before use.
     */
    private RecyclerBaseAdapter<TudiBean.DataBean> mApdater1;
    /**
     * True while the sort menu mGone is visible; every sort-option tap sets it back to false.
     */
    private boolean isAll = false;
    /**
     * Sort code sent with each load; onClick pairs "0" with the label "默认排序", "1" with "进贡最多" and
     * "2" with "加入最早".
     */
    private String type = "0";
    /**
     * The list the adapter shows; the search watcher edits it in place, so it can hold fewer items
     * than loadedList.
     */
    private ArrayList<TudiBean.DataBean> zixunList = new ArrayList<>();
    /**
     * loadedList keeps the full result of the last load, so a narrowed zixunList can be
     * refilled without a request.
     */
    private List<TudiBean.DataBean> loadedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Filters the loaded list by nickname as the search text changes
        mEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("123", "" + s.toString());
                // Refills the full list before filtering, so each search starts from every loaded
                // item. For example, if "ab" leaves 2 of 10 items, deleting back to "a" restores
                // all 10 and then filters them again.
                if (loadedList.size() > zixunList.size()) {
                    zixunList.clear();
                    zixunList.addAll(loadedList);
                }
                // Empty text does not just restore loadedList: setDate clears both lists and
                // requests them from the server again with the current type.
                if (s.length() == 0) {
                    setDate();
                } else {
                    List<TudiBean.DataBean> matches = new ArrayList<>();
                    for (int i = 0; i < zixunList.size(); i++) {
                        // indexOf != -1 keeps every item whose nickname contains the typed text
                        // anywhere, with characters and case compared exactly.
                        if (zixunList.get(i).getNickname().indexOf(s.toString()) != -1) {
                            matches.add(zixunList.get(i));
                        }
                    }
                    // Matches are gathered in a separate list first, because clearing zixunList
                    // before the scan would leave nothing to scan.
                    zixunList.clear();
                    zixunList.addAll(matches);
                    // The adapter is null before the first successful load, so typing earlier only
                    // edits the list.
                    mTraderList.requestLayout();
                    if (mApdater1 != null) {
                        mApdater1.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    /**
     * Makes mRight visible with its label and starts the first load, with type still at its
     * starting value "0".
     */
    private void initView() {
        title.setText("我的徒弟");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("邀请更多");
        setDate();

    }

    /**
     * Clears both lists and notifies any existing adapter before posting, so the old items
     * disappear while the request runs.
     */
    private void setDate() {
        zixunList.clear();
        loadedList.clear();
        if (mApdater1 != null) {
            mApdater1.notifyDataSetChanged();
        }
        String url = "https://api.app.example/api/Aprentice/aprentice";
        AsyHttpClicenUtils.getNewInstance(mLine).
                asyHttpClicenUtils(
                        this,
                        TudiBean.class,
                        mLine, false, new IUpdateUI<TudiBean>() {
                            @Override
                            public void update(TudiBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // Only code "200" fills the lists. When its data is null, both
                                // lists stay cleared and the adapter and the visibility of the
                                // empty view and the list are left as they were.
                                if (bean.getCode().equals("200")) {
                                    if (bean.getData() != null) {
                                        List<TudiBean.DataBean> infor = bean.getData();
                                        zixunList.addAll(infor);
                                        loadedList.addAll(infor);
                                        // A fresh adapter is built over zixunList, which now holds
                                        // the new items, and it replaces the previous one on
                                        // mTraderList.
                                        setDateAdater();
                                        if (zixunList != null && zixunList.size() != 0) {
                                            mEmpty.setVisibility(View.GONE);
                                            mTraderList.setVisibility(View.VISIBLE);
                                        } else {
                                            mEmpty.setVisibility(View.VISIBLE);
                                            mTraderList.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Code "500" also wipes the stored user data through
                                    // UserInfoUtils.clearAll before the server's message is shown.
                                    if ((bean.getCode()+"").equals("500")){
                                        UserInfoUtils.clearAll(MyTudiActivity.this);
                                    }
                                    AhTost.toast(MyTudiActivity.this, bean.getMsg());
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType sendFailValue, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // A failed request switches the loading manager to its retry view,
                                // and the lists stay empty from the clear in setDate.
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                ).post(
                        url,
                        W_RequestParams.tudiList(UserInfoUtils.getId(MyTudiActivity.this),
                                UserInfoUtils.getUserToken(MyTudiActivity.this), type),
                        true, false

                );
    }

    /**
     * Builds a new adapter around zixunList itself rather than a copy, so later edits to that list
     * show once notifyDataSetChanged is called; OnItemClick does nothing.
     */
    private void setDateAdater() {
        mApdater1 = new RecyclerBaseAdapter<TudiBean.DataBean>(this, mTraderList, zixunList, R.layout.item_tudi_list) {
            @Override
            protected void OnItemClick(RecycleHolder holder, TudiBean.DataBean model, int position) {
            }

            @Override
            public void convert(RecycleHolder holder, TudiBean.DataBean model, int position) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads the avatar from getUser_icon, cropped to a circle, into the row's m_icon
                // view.
                Glide.with(MyTudiActivity.this).load(model.getUser_icon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.m_icon));
                holder.setText(R.id.m_title, model.getNickname());
                holder.setText(R.id.m_time, "加入时间：" + model.getCreate_time());
                // Concatenating with "" turns whatever getTopmoney returns into the text shown.
                holder.setText(R.id.m_num, "" + model.getTopmoney());

            }

        };
        mTraderList.setAdapter(mApdater1);
    }


    /**
     * All six bound taps arrive here; the four menu cases each change the label, arrow, color and
     * isAll together, so those stay in agreement.
     */
    @OnClick({R.id.m_return, R.id.m_right, R.id.m_aac, R.id.m_moeee_click, R.id.m_more_click, R.id.m_zao_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                mIntent = new Intent(this, YaoMoreActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_aac:
                // Every tap here sets type to "0", whether it opens or closes the menu, and the
                // label names that default sort.
                type = "0";
                mTougaoText.setText("默认排序");
                // Opening only shows the sort menu. Closing hides it and reloads with type "0".
                if (!isAll) {
                    mGone.setVisibility(View.VISIBLE);
                    isAll = true;
                    mTougaoText.setTextColor(0xff2b9fff);
                    mTougaoImg.setImageResource(R.mipmap.jiantou_up);
                } else {
                    mGone.setVisibility(View.GONE);
                    isAll = false;
                    mTougaoText.setTextColor(0xff7a7a7a);
                    mTougaoImg.setImageResource(R.mipmap.jiantou_down);
                    setDate();
                }

                break;
            // Each sort option closes the menu, restores the down arrow and grey label, and sets
            // isAll false so the next m_aac tap opens the menu again. It then sets type and
            // reloads; this option uses "0".
            case R.id.m_moeee_click:

                mTougaoText.setTextColor(0xff7a7a7a);
                mTougaoImg.setImageResource(R.mipmap.jiantou_down);
                mTougaoText.setText("默认排序");
                mGone.setVisibility(View.GONE);
                isAll = false;
                type = "0";
                setDate();
                break;
            // Same steps as the default option, with type "1" and its matching label.
            case R.id.m_more_click:

                mTougaoText.setTextColor(0xff7a7a7a);
                mTougaoImg.setImageResource(R.mipmap.jiantou_down);
                mTougaoText.setText("进贡最多");
                mGone.setVisibility(View.GONE);
                isAll = false;
                type = "1";
                setDate();
                break;
            // Same steps again, with type "2" and its matching label.
            case R.id.m_zao_click:
                mTougaoText.setTextColor(0xff7a7a7a);
                mTougaoImg.setImageResource(R.mipmap.jiantou_down);
                mTougaoText.setText("加入最早");
                mGone.setVisibility(View.GONE);
                isAll = false;
                type = "2";
                setDate();
                break;
        }
    }
}
