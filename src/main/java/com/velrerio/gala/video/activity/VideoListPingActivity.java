/*
 * Shows a paged list of comments for the video whose id arrives as the "cid" intent extra, and
 * lets the user post a new comment or reply to an existing one. onCreate reads the extra and the
 * keyboard service, then initView loads page 1 through setDate and installs the pull-to-refresh
 * and load-more handlers. setDate fills zixunList and either rebuilds the adapter or notifies it.
 * The fields replyMode and pid are set by whichever control opened the input bar, and the submit
 * button reads them to choose between pinglun and huifu. On success, both of those reload page 1.
 */
package com.velrerio.gala.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.PingLunListBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.PingLunHeadTitleView;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_video_list_ping)
public class VideoListPingActivity extends MySwipeBackActivity {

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
    @InjectView(R.id.m_no)
    LinearLayout mNo;
    @InjectView(R.id.m_cancle_tx)
    TextView mCancleTx;
    @InjectView(R.id.m_commint_tx)
    TextView mCommintTx;
    @InjectView(R.id.m_titles)
    LinearLayout mTitles;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_yes)
    LinearLayout mYes;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    /**
     * Backing list shared with the adapter: it is cleared when page 1 arrives and appended to for
     * later pages. Because the adapter holds this same list, notifyDataSetChanged is enough to
     * show appended rows.
     */
    private ArrayList<PingLunListBean.DataBean> zixunList = new ArrayList<>();

    private CommonAdapter<PingLunListBean.DataBean> mApdater1;
    /**
     * One-based page number sent with each list request. Load-more increments it, and
     * pull-to-refresh or a successful post resets it to 1.
     */
    private int mPage = 1;
    /**
     * True when the last page returned at least 10 items. It gates whether load-more requests
     * another page.
     */
    private boolean isData = true;

    private Intent mIntent;
    private PingLunHeadTitleView zhuantiView;

    private String cid;

    //软键盘相关
    InputMethodManager imm;
    //1是评论主题文章，2是回复评论
    private String replyMode = "1";
    //回复的评论的id
    private String pid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that value is then sent with
        // every list request and new comment.
        cid = getIntent().getStringExtra("cid");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The list's own refresh and load-more are turned off because paging is driven by the
        // surrounding SmartRefreshLayout.
        mList.setLoadMoreEnable(false);
        mList.setRefreshEnable(false);
        // Must run after cid and imm are set, since initView immediately issues the first request.
        initView();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes setDate clear the list instead of appending.
                mPage = 1;
                setDate();
                // Closes the refresh header after a 1000 ms delay, independent of when or whether
                // the request finishes.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When the previous page was short, no request is made and mPage is not advanced,
                // but the footer is still closed.
                if (isData) {
                    mPage++;
                    setDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    private void setDate() {
        // Posts cid and the current page number, with loading, empty and retry states shown on
        // refreshLayout. Any code other than "200" only shows the server message and leaves the
        // list unchanged.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, PingLunListBean.class, refreshLayout, false, new IUpdateUI<PingLunListBean>() {
            @Override
            public void update(PingLunListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoListPingActivity.this, bean.getMsg());
                    return;
                }
                // Page 1 replaces the list content, while other pages append.
                if (mPage == 1) {
                    zixunList.clear();
                }
                List<PingLunListBean.DataBean> data = bean.getData();
                zixunList.addAll(data);

                // For example, if a page returns 10 items, isData stays true and load-more fetches
                // the next page. If it returns 7, load-more does nothing until a refresh loads
                // page 1 and recomputes this flag.
                isData = data.size() >= 10;

                // A new adapter is built on the first load and on every page-1 load. That also
                // re-runs the list height calculation in getGoods_list. Later pages only notify
                // the existing adapter.
                if (mApdater1 == null || mPage == 1) {
                    getGoods_list();
                } else {
                    mApdater1.notifyDataSetChanged();
                }
                if (zixunList == null || zixunList.size() == 0) {
                    // Shown when page 1 returns no items.
                    loadingAndRetryManager.showEmpty();
                } else {
                    loadingAndRetryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                // A network or parse failure switches the layout to its retry view.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.videocomments.example/api/comment/videoComment", W_RequestParams.pinglunList(cid, "" + mPage), true, false);

    }

    private void initView() {
        title.setText("评论详情");
        // The guard makes sure the header view is created only once.
        if (zhuantiView == null) {
            zhuantiView = new PingLunHeadTitleView(this);
            zhuantiView.fillView("", mList);
        }
        // The first request is issued before the refresh and load-more listeners are installed.
        setDate();
        refresh();
    }

    private void getGoods_list() {
        // Each row is bound from a DataBean in zixunList using the item_zixun_pinglun layout.
        mApdater1 = new CommonAdapter<PingLunListBean.DataBean>(this, zixunList, R.layout.item_zixun_pinglun) {
            @Override
            public void convert(ViewHolder holder, final PingLunListBean.DataBean bean, int position) {
                RequestOptions mRequestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Loads the commenter's avatar cropped to a circle.
                Glide.with(VideoListPingActivity.this).load(bean.getUser_icon()).apply(
                        RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.m_icon));
                holder.setText(R.id.m_nickname, bean.getNickname());
                holder.setText(R.id.m_content, bean.getContent());
                holder.setText(R.id.m_home_share_num, bean.getLike_num() + "");
                holder.setText(R.id.m_time, bean.getTime());
                // With no replies, the reply summary is hidden. Otherwise it shows the count, e.g.
                // 3 replies gives "共3条回复 >".
                if (bean.getC_comment_num() == 0) {
                    holder.setVisibility(R.id.m_isgone, View.GONE);
                } else {
                    holder.setVisibility(R.id.m_isgone, View.VISIBLE);
                    holder.setText(R.id.m_content_ping, "共" + bean.getC_comment_num() + "条回复 >");
                }
                // Tapping m_home_like on a row switches the input bar to reply mode for that row's
                // comment. pid is stored here and only read when the submit button is pressed.
                holder.getView(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyMode = "2";
                        mNo.setVisibility(View.GONE);
                        mYes.setVisibility(View.VISIBLE);
                        if (imm != null) {
                            mEdit.requestFocus();
                            imm.showSoftInput(mEdit, 0);
                        }
                        pid = bean.getId() + "";
                    }
                });
                holder.getView(R.id.m_home_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // Opens the detail screen, passing this comment's id under the "cid" key.
                holder.getView(R.id.m_content_ping).setOnClickListener(new View.OnClickListener() {//点击评论去详情
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(VideoListPingActivity.this, VideoPingDetailsActivity.class);
                        mIntent.putExtra("cid", "" + bean.getId());
                        startActivity(mIntent);
                    }
                });
            }

        };
        mList.setAdapter(mApdater1);
        // Called after each new adapter is set, so the list height matches the current rows.
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Handles the four ids wired by the injector: return finishes the activity, m_no opens the bar
     * for a new comment, cancel closes it, and submit sends.
     */
    @OnClick({R.id.m_return, R.id.m_cancle_tx, R.id.m_commint_tx, R.id.m_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_no:
                // Selects a top-level comment. pid keeps its old value, but it is not used while
                // replyMode is "1".
                replyMode = "1";
                mNo.setVisibility(View.GONE);
                mYes.setVisibility(View.VISIBLE);
                if (imm != null) {
                    mEdit.requestFocus();
                    imm.showSoftInput(mEdit, 0);
                }
                break;
            case R.id.m_cancle_tx:
                // Closing the bar keeps the typed text, replyMode and pid. A reply target chosen
                // earlier therefore still applies on the next submit unless m_no is tapped.
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); //强制隐藏键盘
                }
                break;
            case R.id.m_commint_tx:
                // Empty or whitespace-only input is rejected before any request is made.
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请先输入内容");
                } else {
                    // "1" posts a comment on the video, and any other value posts a reply to the
                    // comment held in pid.
                    if (replyMode.equals("1")) {
                        pinglun();
                    } else {
                        huifu(pid);
                    }
                }
                break;

        }
    }

    /**
     * Posts the trimmed text with the user's id, token and cid, showing loading state on mLine. A
     * failed request has an empty handler, so the bar and text stay as they are.
     */
    private void pinglun() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean upIconBean, LoadingAndRetryManager loadingAndRetryManager) {
                // On a non-success code the input bar and its text are kept, so the user can
                // submit again.
                if (!upIconBean.getCode().equals("200")) {
                    AhTost.toast(VideoListPingActivity.this, upIconBean.getMsg());
                    return;
                }
                AhTost.toast(VideoListPingActivity.this,upIconBean.getMsg());
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                mEdit.getText().clear();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); //强制隐藏键盘
                }
                // Reloads from page 1 so the new comment appears in a freshly built list.
                mPage = 1;
                setDate();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://api.videocomments.example/api/comment/addVideoComment", W_RequestParams.pingLun(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, mEdit.getText().toString().trim()),
                false);
    }

    /**
     * Sends the user's id and token, the trimmed text and the target comment id to the reply
     * endpoint. On success it restores the bar and reloads page 1, the same as pinglun.
     */
    private void huifu(String pid) {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean upIconBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!upIconBean.getCode().equals("200")) {
                    AhTost.toast(VideoListPingActivity.this, upIconBean.getMsg());
                    return;
                }
                AhTost.toast(VideoListPingActivity.this,upIconBean.getMsg());
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                mEdit.getText().clear();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); //强制隐藏键盘
                }
                mPage = 1;
                setDate();
                // Returns to comment mode after a successful reply, so the next submit from m_no
                // posts a new comment unless another row's reply control is tapped.
                replyMode = "1";
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://api.videocomments.example/api/comment/addVideoReply", W_RequestParams.huifuPingLun(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mEdit.getText().toString().trim(),
                pid),
                false);
    }

}
