/*
 * Shows one comment with its replies, loaded page by page from the replyVideoDetail endpoint and
 * kept in zixunList, which backs the list adapter. Pull-to-refresh sets mPage back to 1, and
 * load-more raises it only while the last page was full. A reply bar switches between the
 * collapsed mNo view and the mYes input, and replyMode records the reply target: "1" is the pid
 * from the intent, "2" is the head comment's sid, and "3" is the fid of a tapped reply. A
 * successful post closes the input, reloads page 1 and sets replyMode back to "1".
 */
package com.velrerio.gala.video.activity;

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

@AhView(R.layout.activity_video_ping_details)
public class VideoPingDetailsActivity extends MySwipeBackActivity {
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

    InputMethodManager imm;
    private Intent mIntent;
    /**
     * The adapter holds this same list, so clearing or appending to it followed by
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<PingLunDetailsBean.DataBean.HuifuBean> zixunList = new ArrayList<>();
    /**
     * Recreated on every page-1 response, and only notified on later pages.
     */
    private CommonAdapter<PingLunDetailsBean.DataBean.HuifuBean> mApdater1;
    /**
     * Created once, on the first successful response, and reused after that.
     */
    private PingLunDetailsHeadTitleView zhuantiView;//评论详情的    话题头部
    private PingLunDetailsBean.DataBean.LouzhuBean operationList;

    private int mPage = 1;
    /**
     * True while the last page held at least 10 replies, and load-more skips the request when it
     * is false.
     */
    private boolean isData = true;
    private String pid = "";
    private String sid = "";
    /**
     * Chooses which id huifu posts to: "1" uses pid, "2" uses sid, "3" uses fid.
     */
    private String replyMode="1";
    private String fid="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the "cid" extra, and it serves as both the list query key and the
        // reply target in mode "1".
        pid = getIntent().getStringExtra("cid");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.e("123", "pid" + pid);
        // Paging comes from refreshLayout's load-more instead of the list's own.
        mList.setLoadMoreEnable(false);
        initView();
    }

    private void initView() {
        title.setText("评论详情");
        // The first fetch starts before the refresh listeners are attached.
        setDate();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page back to 1 makes the next update clear zixunList and rebuild the
                // adapter.
                mPage = 1;
                setDate();
                // The header closes after the 1000 ms delay whether or not the request has
                // finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, if page 1 returned 7 replies, isData is false and load-more only
                // closes its footer without a request.
                if (isData) {

                    mPage++;
                    setDate();
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void setDate() {
        // Posts pid and the current page as a string, and the response arrives parsed as
        // PingLunDetailsBean in update, or as sendFail on error.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(
                VideoPingDetailsActivity.this, PingLunDetailsBean.class, refreshLayout, false, new IUpdateUI<PingLunDetailsBean>() {
                    @Override
                    public void update(PingLunDetailsBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Only the code "200" counts as success, and any other code just shows the
                        // server message while the list stays as it was.
                        if (bean.getCode().equals("200")) {
                            // Page 1 replaces the list contents, while later pages append to them.
                            if (mPage == 1) {
                                zixunList.clear();
                            }
                            List<PingLunDetailsBean.DataBean.HuifuBean> huifu = bean.getData().getHuifu();
                            zixunList.addAll(huifu);

                            //把楼主的数据提取出来
                            operationList = bean.getData().getLouzhu();
                            //添加  头部的 View
                            if (zhuantiView == null) {
                                // The header is filled only here, so it keeps the louzhu data from
                                // the first successful response even though operationList is
                                // reassigned on every call.
                                zhuantiView = new PingLunDetailsHeadTitleView(VideoPingDetailsActivity.this);
                                zhuantiView.fillView(operationList, mList);
                            }
                            // The listener is set again on every response: position 0 opens the
                            // input to reply to the head comment, and position 1 only shows a
                            // toast.
                            zhuantiView.setOnFilterClickListener(new PingLunDetailsHeadTitleView.OnFilterClickListenerAte() {
                                @Override
                                public void onFilterClick(int position) {
                                    if (position==0){
                                        replyMode="2";
                                        mNo.setVisibility(View.GONE);
                                        mYes.setVisibility(View.VISIBLE);
                                        if (imm != null) {
                                            //显示软键盘
                                            mEdit.requestFocus();
                                            imm.showSoftInput(mEdit, 0);
                                        }
                                    }else if (position==1){
                                       BaseActivity.toast("点赞");
                                    }
                                }
                            });
                            // Kept for replyMode "2", and the id is taken from louzhu each time so
                            // it tracks the latest response.
                            sid=bean.getData().getLouzhu().getId()+"";
                            // With 10 replies returned, the next load-more requests mPage+1, while
                            // with 9 or fewer paging stops until a refresh recomputes this.
                            isData = huifu.size() >= 10;
                            // Page 1 rebuilds the adapter through getGoods_list, and other pages
                            // reuse it.
                            if (mApdater1 == null || mPage == 1) {
                                getGoods_list();
                            } else {
                                mApdater1.notifyDataSetChanged();
                            }

                            //判断是拿界面展示，还是数据为空
                            if (zixunList != null && zixunList.size() != 0) {
                                loadingAndRetryManager.showContent();
                            } else {
                                loadingAndRetryManager.showEmpty();
                            }

                        } else {
                            AhTost.toast(VideoPingDetailsActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // A network failure swaps in the retry view from the loading manager.
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.videoapp.example/api/comment/replyVideoDetail", W_RequestParams.pinglunList(pid, mPage + ""), true, false);
    }

    private void getGoods_list() {
        // Each row binds one reply from zixunList using item_details_pinglun.
        mApdater1 = new CommonAdapter<PingLunDetailsBean.DataBean.HuifuBean>(this, zixunList, R.layout.item_details_pinglun) {
            @Override
            public void convert(ViewHolder holder, final PingLunDetailsBean.DataBean.HuifuBean item, int position) {
                RequestOptions options2 = new RequestOptions().centerCrop().placeholder(R.color.color_f6).
                        diskCacheStrategy(DiskCacheStrategy.ALL);
                // The avatar URL loads with a circle crop into m_icon.
                Glide.with(VideoPingDetailsActivity.this).load(item.getUser_icon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.m_icon));


                holder.setText(R.id.m_nickname, item.getNickname());
                holder.setText(R.id.m_p_nickname, item.getP_nickname());
                holder.setText(R.id.m_content, item.getContent());
                // The like count is concatenated into a string before it is set as text.
                holder.setText(R.id.m_home_share_num, item.getLike_num()+"");
                holder.setText(R.id.m_time, item.getTime());

                // Tapping the like view opens the reply input in mode "3", aimed at this row's
                // reply.
                holder.getView(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyMode="3";
                        mNo.setVisibility(View.GONE);
                        mYes.setVisibility(View.VISIBLE);
                        if (imm != null) {
                            //显示软键盘
                            mEdit.requestFocus();
                            imm.showSoftInput(mEdit, 0);
                        }

                        // The row's id is stored so that submitting in mode "3" posts to this
                        // reply.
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
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }



    /**
     * Handles only the four ids bound with click listeners.
     */
    @OnClick({R.id.m_return,  R.id.m_no, R.id.m_cancle_tx, R.id.m_commint_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_no:
                // Opening through mNo always resets the target to the intent's pid.
                replyMode = "1";
                mNo.setVisibility(View.GONE);
                mYes.setVisibility(View.VISIBLE);
                if (imm != null) {
                    //显示软键盘
                    mEdit.requestFocus();
                    imm.showSoftInput(mEdit, 0);
                }
                break;
            // Cancel hides the input and the keyboard but leaves the typed text and replyMode in
            // place, and the next open sets replyMode again.
            case R.id.m_cancle_tx:
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);  //强制隐藏键盘
                }
                break;

            case R.id.m_commint_tx:
                // Input that is empty or only whitespace is rejected before any request is made.
                if (mEdit.getText().toString().trim().equals("")){
                    toast("请先输入内容");
                }else {
                    // "1" maps to pid, "3" to fid, and any other value, which in practice is "2",
                    // maps to sid.
                    if (replyMode.equals("1")) {
                        huifu(pid);
                    }else {
                        if (replyMode.equals("3")){
                            huifu(fid);
                        }else{
                            huifu(sid);
                        }
                    }
                }

                break;
        }
    }

    /**
     * The parameter shadows the pid field and receives whichever target id onClick chose, then
     * posts it with the trimmed text, the user id and the token.
     */
    private void huifu(String pid) {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(VideoPingDetailsActivity.this, UpIconBean.class,
                mLine, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // On success the method collapses the bar, clears the text, hides the
                        // keyboard and reloads page 1 so the new reply shows.
                        if (bean.getCode().equals("200")) {
                            AhTost.toast(VideoPingDetailsActivity.this, bean.getMsg());
                            mNo.setVisibility(View.VISIBLE);
                            mYes.setVisibility(View.GONE);
                            mEdit.getText().clear();
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);  //强制隐藏键盘
                            }
                            mPage = 1;
                            setDate();
                            // Resetting the mode after setDate is fine because the request is
                            // asynchronous and does not read replyMode.
                            replyMode="1";

                        } else {
                            AhTost.toast(VideoPingDetailsActivity.this, bean.getMsg());
                        }

                    }

                    // On failure nothing changes, so the input stays open with its text for
                    // another try.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.videoapp.example/api/comment/addVideoReply", W_RequestParams.huifuPingLun(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), mEdit.getText().toString().trim(), pid), false);
    }

}
