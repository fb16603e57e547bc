/*
 * Shows a task center screen: a daily sign-in button, a seven-day reward strip and a list of
 * tasks, each with a count and a "do task" or "done" button. setDate loads the whole state from
 * the task endpoint on create and on every resume, then repaints the widgets and refills the
 * shared week list that the grid adapter reads. Tapping the sign-in button calls qiandao, which
 * posts the sign-in, keeps the returned gift ids in sid and qid, shows a reward popup and reloads
 * the screen. The other task buttons navigate to the screen where that task is done, usually
 * closing this one.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.QianDaoBean;
import com.velrerio.gala.my.bean.QianDaoNowBean;
import com.velrerio.gala.utils.ShareSDKUtils;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * initView reads the injected fields right after super.onCreate, so the layout and the view
 * binding must already be in place when super.onCreate returns.
 */
@AhView(R.layout.activity_my_qiandao)
public class MyQiandaoActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_qian_num)
    TextView mQianNum;
    @InjectView(R.id.m_qian_ju)
    TextView mQianJu;
    @InjectView(R.id.m_what)
    TextView mWhat;
    @InjectView(R.id.m_recyview)
    ZhyRecycleView mRecyview;
    @InjectView(R.id.m_num_login)
    TextView mNumLogin;
    @InjectView(R.id.m_login_status)
    TextView mLoginStatus;
    @InjectView(R.id.m_num_xinwen)
    TextView mNumXinwen;
    @InjectView(R.id.m_new_status)
    TextView mNewStatus;
    @InjectView(R.id.m_num_shipin)
    TextView mNumShipin;
    @InjectView(R.id.m_video_status)
    TextView mVideoStatus;
    @InjectView(R.id.m_num_share)
    TextView mNumShare;
    @InjectView(R.id.m_fenxiang_status)
    TextView mFenxiangStatus;
    @InjectView(R.id.m_num_public)
    TextView mNumPublic;
    @InjectView(R.id.m_fabu_status)
    TextView mFabuStatus;
    @InjectView(R.id.m_num_yaoqing)
    TextView mNumYaoqing;
    @InjectView(R.id.m_yaoqing_status)
    TextView mYaoqingStatus;
    @InjectView(R.id.m_infor_status)
    TextView mInforStatus;
    @InjectView(R.id.m_renzheng_status)
    TextView mRenzhengStatus;
    @InjectView(R.id.m_line)
    ScrollView mLine;
    @InjectView(R.id.m_login_num)
    TextView mLoginNum;
    @InjectView(R.id.m_xinwen_num)
    TextView mXinwenNum;
    @InjectView(R.id.m_video_num)
    TextView mVideoNum;
    @InjectView(R.id.m_fen_num)
    TextView mFenNum;
    @InjectView(R.id.m_fabu_num)
    TextView mFabuNum;
    /**
     * Stays null until the first successful task load, then setDateAdater creates it once. Later
     * loads only call notifyDataSetChanged on it.
     */
    private RecyclerBaseAdapter<QianDaoBean.DataBean.WeekBean> mHuoApdater;
    /**
     * The same list instance is handed to the adapter, so every reload refills it in place with
     * clear and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<QianDaoBean.DataBean.WeekBean> mMyChannelList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Holds the sign-in status from the last load as text. It is "" before any load, and only "1"
     * makes the sign-in button refuse a new sign-in.
     */
    private String isQian = "";
    /**
     * Keeps the popup from the last obtPopWindow call so that its button listeners can dismiss it.
     */
    private static CustomPopWindow codePopWindow;
    /**
     * Holds the gift id from the last sign-in reply. The value "-1" means no reward has been
     * received yet, and obtPopWindow uses this to decide whether its claim button is shown.
     */
    private String sid = "-1";
    private String qid = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Sets the title and shows the right-hand text button, which opens the explanation page, then
     * starts the first data load.
     */
    private void initView() {
        title.setText("任务中心");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("说明");
        mRight.setTextColor(Color.BLACK);
        setDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the task state each time the screen returns to the foreground, so that tasks
        // done elsewhere show as done. On a fresh start this runs right after the load started in
        // initView.
        setDate();
    }

    /**
     * Posts the user id and token to the task endpoint. The IUpdateUI callback repaints every row
     * from the reply, while mLine hosts the loading, empty and retry views passed to the callback.
     */
    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, QianDaoBean.class,
                mLine, false, new IUpdateUI<QianDaoBean>() {
                    @Override
                    public void update(QianDaoBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // Only code "200" carries data. The other branches below just report the
                        // message.
                        if (bean.getCode().equals("200")) {
                            // Reward amounts are joined into fixed text. For example, a login
                            // value of 5 shows as "金币+5".
                            mLoginNum.setText("金币+" + bean.getData().getLogin());
                            mXinwenNum.setText("每次金币+" + bean.getData().getRead().getMoney() + "，每篇新闻阅读10秒以上");
                            mVideoNum.setText("每次金币+" + bean.getData().getLook().getMoney() + "，每个视频播放10秒以上");
                            mFenNum.setText("每次金币+" + bean.getData().getFriend() + "，包括资讯、视频、活动");
                            mFabuNum.setText("每次金币+" + bean.getData().getFabu().getMoney() + "，审核通过后可获得奖励");

                            mNumXinwen.setText(bean.getData().getRead().getNumber() + "");
                            // Both streak numbers are shown as given. For example, qiandao_day 3
                            // and lq_day 4 produce "已连续签到3天" and "距离大奖还有4天".
                            mQianNum.setText("已连续签到" + bean.getData().getQiandao_day() + "天");
                            mQianJu.setText("距离大奖还有" + bean.getData().getLq_day() + "天");

                            //签到
                            isQian = bean.getData().getStatus() + "";
                            // A status of 1 paints the sign-in button as already signed. Any other
                            // value paints the sign-in call to action, and onClick makes the same
                            // choice through isQian.
                            if (bean.getData().getStatus() == 1) {
                                mWhat.setText("已签到");
                                mWhat.setTextColor(Color.WHITE);
                                mWhat.setBackgroundResource(R.drawable.qiandao_ok);
                            } else {
                                mWhat.setText("签到");
                                mWhat.setTextColor(0xff2b9fff);
                                mWhat.setBackgroundResource(R.drawable.white_qiandao);
                            }
                            // Each task row follows one rule. A flag of 0 means not done, so the
                            // button is styled "做任务" and stays enabled. Any other value means
                            // done, so the button is styled "已完成" and disabled, which stops its
                            // clicks from reaching onClick.
                            if (bean.getData().getRead().getIs_read() == 0) {
                                mNewStatus.setBackgroundResource(R.drawable.renwu_no);
                                mNewStatus.setText("做任务");
                                mNewStatus.setTextColor(Color.WHITE);
                                mNewStatus.setEnabled(true);
                            } else {
                                mNewStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mNewStatus.setText("已完成");
                                mNewStatus.setTextColor(0xff2b9fff);
                                mNewStatus.setEnabled(false);
                            }

                            mNumShipin.setText(bean.getData().getLook().getNum() + "");
                            if (bean.getData().getLook().getIs_look() == 0) {
                                mVideoStatus.setBackgroundResource(R.drawable.renwu_no);
                                mVideoStatus.setText("做任务");
                                mVideoStatus.setTextColor(Color.WHITE);
                                mVideoStatus.setEnabled(true);
                            } else {
                                mVideoStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mVideoStatus.setText("已完成");
                                mVideoStatus.setTextColor(0xff2b9fff);
                                mVideoStatus.setEnabled(false);
                            }

                            mNumShare.setText(bean.getData().getShare().getNum() + "");
                            if (bean.getData().getShare().getIs_share() == 0) {
                                mFenxiangStatus.setBackgroundResource(R.drawable.renwu_no);
                                mFenxiangStatus.setText("做任务");
                                mFenxiangStatus.setTextColor(Color.WHITE);
                                mFenxiangStatus.setEnabled(true);
                            } else {
                                mFenxiangStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mFenxiangStatus.setText("已完成");
                                mFenxiangStatus.setTextColor(0xff2b9fff);
                                mFenxiangStatus.setEnabled(false);
                            }

                            mNumPublic.setText(bean.getData().getFabu().getNum() + "");
                            if (bean.getData().getFabu().getIs_fabu() == 0) {
                                mFabuStatus.setBackgroundResource(R.drawable.renwu_no);
                                mFabuStatus.setText("做任务");
                                mFabuStatus.setTextColor(Color.WHITE);
                                mFabuStatus.setEnabled(true);
                            } else {
                                mFabuStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mFabuStatus.setText("已完成");
                                mFabuStatus.setTextColor(0xff2b9fff);
                                mFabuStatus.setEnabled(false);
                            }

                            // The invite task is always painted as not done, whatever the reply
                            // says, and its enabled state is never changed here.
                            mYaoqingStatus.setBackgroundResource(R.drawable.renwu_no);
                            mYaoqingStatus.setText("做任务");
                            mYaoqingStatus.setTextColor(Color.WHITE);

                            if (bean.getData().getInfo().getIs_finish() == 0) {
                                mInforStatus.setBackgroundResource(R.drawable.renwu_no);
                                mInforStatus.setText("做任务");
                                mInforStatus.setTextColor(Color.WHITE);
                                mInforStatus.setEnabled(true);
                            } else {
                                mInforStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mInforStatus.setText("已完成");
                                mInforStatus.setTextColor(0xff2b9fff);
                                mInforStatus.setEnabled(false);
                            }
                            if (bean.getData().getCard().getIs_card() == 0) {
                                mRenzhengStatus.setBackgroundResource(R.drawable.renwu_no);
                                mRenzhengStatus.setText("做任务");
                                mRenzhengStatus.setTextColor(Color.WHITE);
                                mRenzhengStatus.setEnabled(true);
                            } else {
                                mRenzhengStatus.setBackgroundResource(R.drawable.renwu_ok);
                                mRenzhengStatus.setText("已完成");
                                mRenzhengStatus.setTextColor(0xff2b9fff);
                                mRenzhengStatus.setEnabled(false);
                            }

                            // The list is refilled in place so that the adapter, which shares it,
                            // sees the new week.
                            mMyChannelList.clear();
                            mMyChannelList.addAll(bean.getData().getWeek());
                            // The first successful load builds the grid. Later loads only tell the
                            // existing adapter the data changed.
                            if (mHuoApdater != null) {
                                mHuoApdater.notifyDataSetChanged();
                            } else {
                                setDateAdater();

                            }
                            // An empty week list switches the container to its empty view, even
                            // though the task rows above were already filled.
                            if (mMyChannelList == null || mMyChannelList.size() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mLoadingAndRetryManager.showContent();

                            }
                        } else if ((bean.getCode() + "").equals("500")) {
                            UserInfoUtils.clearAll(MyQiandaoActivity.this);
                            AhTost.toast(MyQiandaoActivity.this, bean.getMsg());
                        } else {
                            AhTost.toast(MyQiandaoActivity.this, bean.getMsg());
                        }
                    }

                    // A failed request, as opposed to an error code, shows the retry state in
                    // mLine.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.taskcenter.example/api/task/task",
                W_RequestParams.qiandao(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), true,
                false
        );
    }

    /**
     * Posts the same id and token to the sign-in endpoint. On success it records the reward ids,
     * shows the popup and then reloads through setDate, so that the button and streak text reflect
     * the new sign-in.
     */
    private void qiandao() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, QianDaoNowBean.class,
                mLine, false, new IUpdateUI<QianDaoNowBean>() {
                    @Override
                    public void update(QianDaoNowBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            // sid and qid must be set before obtPopWindow, because the popup reads
                            // sid to decide whether its claim button is visible.
                            sid = bean.getData().getGid() + "";
                            qid = bean.getData().getQid() + "";
                            obtPopWindow(bean.getData().getMoney(), bean.getData().getAd(), bean.getData().getQd_name());
                            setDate();
                        } else {
                            // Any code other than "200" only shows the server message and leaves
                            // sid, qid and the screen as they were.
                            AhTost.toast(MyQiandaoActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.taskcenter.example/api/qiandao/qiandao",
                W_RequestParams.qiandao(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), true,
                false
        );
    }

    @OnClick({R.id.m_return, R.id.m_right, R.id.m_what, R.id.m_login_status, R.id.m_new_status,
            R.id.m_video_status, R.id.m_fenxiang_status, R.id.m_fabu_status, R.id.m_yaoqing_status,
            R.id.m_infor_status, R.id.m_renzheng_status})
    public void onClick(View v) {
        // All bound clickable views share this handler, which branches on the view id.
        switch (v.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Opens WenTiWebActivity with a URL and a title extra, and keeps this screen on
                // the back stack.
                mIntent = new Intent(this, WenTiWebActivity.class);
                mIntent.putExtra("url", "https://api.taskcenter.example/api/details/task_agreement");
                mIntent.putExtra("title", "任务中心说明");
                startActivity(mIntent);
                break;
            case R.id.m_what:
                // The check only uses the last loaded status. Before any load isQian is "", so a
                // tap still sends the sign-in request and the server's reply decides the result.
                if (isQian.equals("1")) {
                    toast("今天已经签过啦");
                } else {
                    qiandao();
                }
                break;
            case R.id.m_new_status:
                // The "index" extra tells MainActivity which tab to open: 0 for the news task and
                // 1 for the video task. This screen finishes after the transition is set.
                mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                overridePendingTransition(R.anim.right_out, R.anim.left_out);
                finish();
                break;
            case R.id.m_video_status:
                mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("index", 1);
                startActivity(mIntent);
                overridePendingTransition(R.anim.right_out, R.anim.left_out);
                finish();
                break;
            case R.id.m_fenxiang_status:
                // The share and publish tasks first finish the running MainActivity through its
                // static reference, then start a fresh one on index 0. The static field must
                // therefore be non-null when these buttons are tapped.
                MainActivity.mainActivity.finish();
                mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                overridePendingTransition(R.anim.right_out, R.anim.left_out);
                finish();
                break;
            case R.id.m_fabu_status:
                MainActivity.mainActivity.finish();
                mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                overridePendingTransition(R.anim.right_out, R.anim.left_out);
                finish();
                break;
            case R.id.m_yaoqing_status:
                // getInstance is called with this activity before useDefaultGUI, which works
                // through static calls. The invite link ends with the user's code from
                // UserInfoUtils.getIsYaoqing.
                ShareSDKUtils.getInstance(MyQiandaoActivity.this);
                ShareSDKUtils.useDefaultGUI("邀请好友", "邀请好友赚金币", "", "https://api.taskcenter.example/api/details/register?code=" + UserInfoUtils.getIsYaoqing(this), null);

                break;
            case R.id.m_infor_status:
                //完善资料
                mIntent = new Intent(this, InformationActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_renzheng_status:
                mIntent = new Intent(this, MyRenZhengActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    /**
     * Builds and shows the reward popup, anchored at the top of the screen through mWhat and
     * dimming the background to alpha 0.7. It then fills in the coin amount, the streak message,
     * the ad image and the claim button.
     */
    private void obtPopWindow(int money, String ad, String name) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_qiandao_pop, null);
        //处理popWindow 显示内容
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mWhat, Gravity.TOP, 0, 0);

        TextView m_num = contentView.findViewById(R.id.m_num);
        TextView tv_cancle = contentView.findViewById(R.id.item_popupwindows_cancel);
        TextView btn_onfim = contentView.findViewById(R.id.m_go_duihuan);
        ImageView m_guanggao = contentView.findViewById(R.id.m_guanggao);
        ImageView m_chahao = contentView.findViewById(R.id.m_cancle);
        m_num.setText("金币+" + money);
        // A name of "-1" means no streak prize was won, so a generic encouragement is shown.
        // Otherwise the prize name is inserted into the congratulation text.
        if (name.equals("-1")) {
            tv_cancle.setText("连续签到可获更多金币及其他丰厚奖励");
        } else {
            tv_cancle.setText("恭喜，已连续签到获得" + name);
        }
        // When sid is "-1" the claim button is hidden. Any real gift id shows it as "立即领取".
        if (sid.equals("-1")) {
            btn_onfim.setText("前往兑换");
            btn_onfim.setVisibility(View.GONE);

        } else {
            btn_onfim.setText("立即领取");
            btn_onfim.setVisibility(View.VISIBLE);
        }

        // The ad image is fit-centered, shows default_banner while loading and caches both source
        // and resized data on disk.
        RequestOptions options = new RequestOptions()
                .optionalFitCenter()
                .placeholder(R.mipmap.default_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(ad)
                .apply(options)
                .into(m_guanggao);

        btn_onfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sid is read when the button is clicked, not when the popup is built. A later
                // sign-in reply that changes sid therefore changes where this button goes.
                if (sid.equals("-1")) {
                    mIntent = new Intent(MyQiandaoActivity.this, ShopActivity.class);
                    startActivity(mIntent);
                    finish();
                    codePopWindow.dissmiss();
                } else {
                    // The gift id is passed as "cid" together with qid and type "1". This screen
                    // stays open behind AdressActivity.
                    mIntent = new Intent(MyQiandaoActivity.this, AdressActivity.class);
                    mIntent.putExtra("cid", sid);
                    mIntent.putExtra("qid", qid);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                    codePopWindow.dissmiss();
                }

            }
        });
        // The close icon only dismisses the popup. The sign-in itself has already been reloaded by
        // qiandao.
        m_chahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });

    }


    /**
     * Seven columns put one reward day in each cell of a single row for a seven-entry week. The
     * adapter reads mMyChannelList directly, so later reloads only need notifyDataSetChanged.
     */
    private void setDateAdater() {
        mRecyview.setLayoutManager(new GridLayoutManager(this, 7));
        mHuoApdater = new RecyclerBaseAdapter<QianDaoBean.DataBean.WeekBean>(this, mRecyview, mMyChannelList, R.layout.item_huodong) {
            @Override
            public void convert(RecycleHolder holder, QianDaoBean.DataBean.WeekBean data, int position) {
                holder.setText(R.id.m_title, data.getDay() + "天");
                holder.setText(R.id.m_jin_num, "+" + data.getMoney() + "金币");
                // Only the cell at index 6 shows the prize marker. For a seven-day week this is
                // the last day, and an eighth entry would start a new row without a marker.
                if (position == 6) {
                    holder.getView(R.id.m_jiangli).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.m_jiangli).setVisibility(View.INVISIBLE);
                }
                // The connector lines join neighbouring cells. Cell 0 hides its left line and cell
                // 6 hides its right line, so the strip has open ends, while cells 1 to 5 show
                // both.
                if (position == 0) {
                    holder.getView(R.id.m_left).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.m_right).setVisibility(View.VISIBLE);
                } else if (position == 6) {
                    holder.getView(R.id.m_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.m_right).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.m_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.m_right).setVisibility(View.VISIBLE);
                }

                // is_qian 0 picks the num_no_bulue background, and any other value picks
                // num_no_white.
                if (data.getIs_qian() == 0) {
                    holder.getView(R.id.m_is_staus).setBackgroundResource(R.drawable.num_no_bulue);
                } else {
                    holder.getView(R.id.m_is_staus).setBackgroundResource(R.drawable.num_no_white);

                }
                // Each bind attaches a listener on the prize marker that opens ListLiwuActivity.
                // This screen stays open behind it.
                holder.getView(R.id.m_jiangli).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(MyQiandaoActivity.this, ListLiwuActivity.class);
                        startActivity(mIntent);

                    }
                });
            }

            // Tapping a day cell does nothing, because only the prize marker inside the cell has a
            // click action.
            @Override
            protected void OnItemClick(RecycleHolder holder, QianDaoBean.DataBean.WeekBean data, int position) {

            }
        };
        mRecyview.setAdapter(mHuoApdater);
    }
}
