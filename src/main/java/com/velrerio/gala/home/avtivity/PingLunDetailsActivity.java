/*
 * Shows one comment with its replies and lets the user post a reply. setDate posts the comment id
 * and page number, merges the returned replies into zixunList and keeps a header view for the top
 * comment. Pull-to-refresh resets to page 1, and load-more asks for the next page only while the
 * last page was full. replyMode, pid, sid and fid decide which id a submitted reply goes to. A
 * successful reply clears the input, returns to mode "1" and reloads page 1.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.home.bean.PingLunDetailsBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.PingLunDetailsHeadTitleView;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is chosen by the AhView annotation, and the InjectView fields are filled by
 * PingLunDetailsActivity$$ViewInjector.
 */
@AhView(R.layout.activity_ping_lun_details)
public class PingLunDetailsActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    SmoothListView mList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_edt)
    TextView mEdt;
    @InjectView(R.id.m_cancle_tx)
    TextView mCancleTx;
    @InjectView(R.id.m_commint_tx)
    TextView mCommintTx;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Accumulates replies across pages. The adapter is built over this same list instance, so
     * addAll followed by notifyDataSetChanged is enough to show a new page.
     */
    private ArrayList<PingLunDetailsBean.DataBean.HuifuBean> zixunList = new ArrayList<>();
    private int mPage = 1;//默认第一页
    /**
     * False once a page returns fewer than 10 replies, which stops load-more from advancing mPage.
     */
    private boolean isData = true;
    /**
     * Created on the first successful response and then kept, so later pages and refreshes do not
     * rebuild the header.
     */
    private PingLunDetailsHeadTitleView zhuantiView;
    private PingLunDetailsBean.DataBean.LouzhuBean operationList;
    private CommonAdapter<PingLunDetailsBean.DataBean.HuifuBean> mApdater1;
    private Intent mIntent;
    private String pid = "";
    /**
     * Id of the top comment from the latest response, used as the reply target when replyMode is
     * "2".
     */
    private String sid = "";
    @InjectView(R.id.m_no)
    LinearLayout mNo;
    InputMethodManager imm;
    @InjectView(R.id.m_yes)
    LinearLayout mYes;
    /**
     * "1" replies to pid, "2" to sid (chosen from the header), "3" to fid (chosen from a reply
     * row).
     */
    private String replyMode = "1";
    /**
     * Id of the reply row whose m_home_like view was tapped last.
     */
    private String fid = "";
    @InjectView(R.id.m_titles)
    LinearLayout mTitles;

    /**
     * Reads the "cid" extra into pid, which is both the key of the list request and the reply
     * target while replyMode is "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        pid=intent.getStringExtra("cid");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.e("123","pid"+pid);
        // The list's own load-more is turned off, so paging comes only from refreshLayout's
        // listeners.
        mList.setLoadMoreEnable(false);
        initView();
    }

    private void initView() {
        title.setText("评论详情");
        // The first page is requested before the refresh listeners are registered; mPage is still
        // 1 here.
        setDate();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                setDate();
                // finishRefresh(1000) ends the animation after a delay whether or not the request
                // has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after a page of 10, isData is true, so mPage goes from 1 to 2 and page
                // 2 is requested. After a page of 7, mPage stays put and no request is made.
                if (isData) {
                    mPage++;
                    setDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });

    }

    private void setDate() {

        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(
                this, PingLunDetailsBean. class,

                refreshLayout, false,

                new IUpdateUI<PingLunDetailsBean>() {

                    @Override
                    public void update(PingLunDetailsBean models, LoadingAndRetryManager loadingAndRetryManager) {

                        if (models.getCode().equals("200")) {
                            // Only page 1 replaces the list, so a refresh drops the old replies,
                            // while later pages append to them.
                            if (mPage == 1) {
                                zixunList.clear();
                            }

                            List<PingLunDetailsBean.DataBean.HuifuBean> newsData = models.getData().getHuifu();
                            zixunList.addAll(newsData);
                            operationList = models.getData().getLouzhu();
                            if (zhuantiView == null) {
                                zhuantiView = new PingLunDetailsHeadTitleView(PingLunDetailsActivity.this);
                                // fillView gets the top comment from the first response only; on
                                // later responses operationList changes but the header is not
                                // refilled.
                                zhuantiView.fillView(operationList, mList);
                            }
                            // The listener is set again on every response, replacing the previous
                            // one on the same header object.
                            zhuantiView.setOnFilterClickListener(new PingLunDetailsHeadTitleView.OnFilterClickListenerAte() {
                                @Override
                                public void onFilterClick(int position) {
                                    // Tapping position 0 in the header switches to
                                    // reply-to-top-comment mode and opens the input.
                                    if (position == 0) {
                                        replyMode = "2";
                                        mNo.setVisibility(View.GONE);
                                        mYes.setVisibility(View.VISIBLE);
                                        if (imm!=null) {
                                            mEdit.requestFocus();
                                            imm.showSoftInput(mEdit, 0);
                                        }
                                    } else if (position == 1) {
                                        BaseActivity.toast("点赞");
                                    }
                                }
                            });

                            sid = models.getData().getLouzhu().getId()+"";

                            // A page shorter than 10 is treated as the last one.
                            if (newsData.size() < 10) {
                                isData = false;
                            } else {
                                isData = true;
                            }
                            // On page 1 (first load or refresh) a new adapter is built and set. On
                            // later pages the existing adapter is notified instead, because the
                            // shared list already holds the new rows.
                            if (mApdater1 != null && mPage != 1) {
                                mApdater1.notifyDataSetChanged();
                            } else {
                                getGoods_list();
                            }

                            // zixunList is never null here, so only an empty result shows the
                            // empty state.
                            if (zixunList == null || zixunList.size() == 0) {
                                loadingAndRetryManager.showEmpty();
                            } else {
                                loadingAndRetryManager.showContent();
                            }

                        } else {

                            AhTost.toast(PingLunDetailsActivity.this, models.getMsg());

                        }

                    }

                    @Override
                    public void sendFail(ExceptionType ex, LoadingAndRetryManager loadingAndRetryManager) {

                        // A failed request shows the retry state instead of the list.
                        loadingAndRetryManager.showRetry();

                    }

                })

                .post("https://api.app.example/api/comment/replyDetail",

                        //请求参数
                        W_RequestParams.pinglunList(pid, mPage + ""),

                        true,

                        false);

    }

    /**
     * Builds the adapter over zixunList and attaches it to mList. Each call makes a new adapter,
     * so any earlier one is dropped.
     */
    private void getGoods_list() {

        mApdater1 = new CommonAdapter<PingLunDetailsBean.DataBean.HuifuBean>(this, zixunList, R.layout.item_details_pinglun) {
            @Override
            public void convert(ViewHolder holder, PingLunDetailsBean.DataBean.HuifuBean item, int position) {

                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads the avatar with a circle crop into m_icon.
                Glide.with(PingLunDetailsActivity.this).load(item.getUser_icon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.m_icon));
                holder.setText(R.id.m_nickname, item.getNickname());
                holder.setText(R.id.m_p_nickname, item.getP_nickname());
                holder.setText(R.id.m_content, item.getContent());
                holder.setText(R.id.m_home_share_num, item.getLike_num()+ "");
                holder.setText(R.id.m_time, item.getTime());

                // Tapping m_home_like on a row switches to reply-to-this-reply mode and stores
                // that row's id in fid, which huifu uses when replyMode is "3".
                holder.getView(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyMode = "3";
                        mNo.setVisibility(View.GONE);
                        mYes.setVisibility(View.VISIBLE);
                        if (imm!=null) {
                            mEdit.requestFocus();
                            imm.showSoftInput(mEdit, 0);
                        }
                      fid=item.getId()+"";

                    }
                });

                holder.getView(R.id.m_home_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };

        mList.setAdapter(mApdater1);
        // Runs after the adapter is set, so it works on the rows that adapter provides.
        SetListHeight.setLvHeight(mList, mApdater1, 2);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    @OnClick({R.id.m_cancle_tx, R.id.m_commint_tx, R.id.m_no, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_tx:
                // Cancel returns to replying to pid and hides the keyboard, but leaves any typed
                // text in the field.
                replyMode = "1";
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(
                            mEdit.getWindowToken(), 0);
                }
                break;
            case R.id.m_commint_tx:
                // Whitespace-only input counts as empty and sends nothing.
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请先输入内容");
                    return;
                }
                // replyMode picks the reply target: "1" uses pid, "3" uses fid, anything else uses sid.
                if (replyMode.equals("1")) {
                    huifu(pid);
                } else if (replyMode.equals("3")) {
                    huifu(fid);
                } else {
                    huifu(sid);
                }
                break;
            // Opens the input without changing replyMode, so the target stays whatever mode is
            // current.
            case R.id.m_no:
                mNo.setVisibility(View.GONE);
                mYes.setVisibility(View.VISIBLE);
                if (imm!=null) {
                    mEdit.requestFocus();
                    imm.showSoftInput(mEdit, 0);
                }
                break;
            case R.id.m_return:
                finish();
                break;
        }
    }

    /**
     * Posts the trimmed input as a reply to replyToId. The text is read when the request is built, so
     * clearing the field on success does not change what was sent.
     */
    private void huifu(String replyToId) {
        // Request states are shown on mLine, not on the refresh layout.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean models, LoadingAndRetryManager loadingAndRetryManager) {

                // On success the input closes and empties, and page 1 is requested again so the
                // new reply shows up.
                if (models.getCode().equals("200")) {

                    AhTost.toast(PingLunDetailsActivity.this,models.getMsg());
                    mNo.setVisibility(View.VISIBLE);
                    mYes.setVisibility(View.GONE);
                    mEdit.getText().clear();
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(
                                mEdit.getWindowToken(), 0);
                    }
                    mPage = 1;
                    setDate();
                    // The mode goes back to "1" only after the reload has been started; the next
                    // reply goes to pid unless another target is chosen.
                    replyMode = "1";

                } else {
                    // Any code other than "200" only shows the server's message and leaves the
                    // input open with its text.
                    AhTost.toast(PingLunDetailsActivity.this,models.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType ex, LoadingAndRetryManager loadingAndRetryManager) {


            }
        }).post("https://api.app.example/api/comment/addArticleReply"

                //请求参数
                , W_RequestParams.huifuPingLun(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this), mEdit.getText().toString().trim(), replyToId),
                false);

    }


}
