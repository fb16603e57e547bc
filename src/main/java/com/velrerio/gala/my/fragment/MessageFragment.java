/*
 * Shows one of two paged message lists loaded from the server, chosen by the index given to
 * create. onCreateView injects the views, then loads system messages through setDate for index 0,
 * or shows the toggle row and loads comment messages through pingList for any other index. refresh
 * wires pull-to-refresh to reload page 1, and load-more to fetch the next page only while the last
 * page was full. Both loaders share mPage and isData, fill their backing list, and rebuild their
 * adapter on page 1 but only notify it on later pages. onClick switches type between the two
 * comment kinds and reloads from page 1.
 */
package com.velrerio.gala.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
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
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.MessagePingBean;
import com.velrerio.gala.my.bean.MessageSystemBean;
import com.velrerio.gala.video.activity.VideoDetailsActivity;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragmentActivity {


    @InjectView(R.id.m_text1)
    TextView mText1;
    @InjectView(R.id.m_pinglun)
    LinearLayout mPinglun;
    @InjectView(R.id.m_text2)
    TextView mText2;
    @InjectView(R.id.m_huifu)
    LinearLayout mHuifu;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    @InjectView(R.id.m_list)
    SmoothListView mList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    /**
     * mApdater1 shows zixunList. mApdater2 shows pingList and is rebuilt, with the row layout
     * chosen by type, whenever a page-1 answer arrives.
     */
    private CommonAdapter<MessageSystemBean.DataBean> mApdater1;
    private CommonAdapter<MessagePingBean.DataBean> mApdater2;
    private Intent mIntent;


    /**
     * Stores index under key_of_index, which onCreateView reads back: 0 selects system messages
     * and any other value selects the comment lists.
     */
    public static MessageFragment create(int index) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_of_index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<MessageSystemBean.DataBean> zixunList = new ArrayList<>();
    private ArrayList<MessagePingBean.DataBean> pingList = new ArrayList<>();
    /**
     * mPage is the page number sent with each request and starts at 1; mFragmentIndex is read from
     * the arguments in onCreateView.
     */
    private int mFragmentIndex, mPage = 1;
    /**
     * True while the last answer held at least 10 rows. For example, an answer of 7 rows sets it
     * false, so the next load-more leaves mPage unchanged and only finishes the indicator.
     */
    private boolean isData = true;
    /**
     * Sent with every comment request and used by getGoods_list1 to pick the row layout: "1" by
     * default and after tapping mPinglun, "2" after tapping mHuifu.
     */
    private String type = "1";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.inject(this, view);
        // Expects the arguments set by create.
        mFragmentIndex = getArguments().getInt("key_of_index");
        // Paging is driven by refreshLayout's load-more, not by the list's own.
        mList.setLoadMoreEnable(false);
        // A new view starts again at page 1, so the first answer builds its list's adapter.
        mPage = 1;
        if (mFragmentIndex == 0) {
            setDate();
            mGone.setVisibility(View.GONE);
        } else {
            mGone.setVisibility(View.VISIBLE);
            pingList();

        }
        // The listeners read mFragmentIndex and mPage from the fragment when they fire, so they
        // always follow the current values.
        refresh();
        return view;
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the loader clear its list and build a fresh adapter.
                mPage = 1;
                if (mFragmentIndex == 0) {
                    setDate();
                } else {
                    pingList();
                }
                // Ends the refresh indicator after a 1000 ms delay, whether or not the request has
                // answered by then.
                refreshlayout.finishRefresh(1000);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances only after a full page. Three full pages followed by a short one stop
                // at page 4.
                if (isData) {
                    mPage++;
                    if (mFragmentIndex == 0) {
                        setDate();
                    } else {
                        pingList();
                    }
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * 系统消息
     */
    private void setDate() {
        // Posts the user id, token and mPage. A parsed answer arrives in update; a transport
        // failure arrives in sendFail, which shows the retry view.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), MessageSystemBean.class, refreshLayout, false, new IUpdateUI<MessageSystemBean>() {
            @Override
            public void update(MessageSystemBean bean, LoadingAndRetryManager baseLoadingAdapter) {
                // The view was destroyed before the answer came; its injected views are null.
                if (getView() == null) {
                    return;
                }
                // Only code "200" fills the list; any other code shows the server's message as a
                // toast.
                if (bean.getCode().equals("200")) {
                    // Page 1 replaces the rows, while later pages append to them.
                    if (mPage == 1) {
                        zixunList.clear();
                    }
                    List<MessageSystemBean.DataBean> listb = bean.getData();
                    zixunList.addAll(listb);
                    isData = listb.size() >= 10;
                    // Later pages only notify the existing adapter. Page 1, or a missing adapter,
                    // goes through getGoods_list, which creates the adapter and sets it on mList.
                    if (mApdater1 != null && mPage != 1) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        getGoods_list();
                    }
                    // Switches between the empty placeholder and the list, so an empty first page
                    // shows mEmpty instead of a blank list.
                    if (zixunList == null || zixunList.size() == 0) {
                        baseLoadingAdapter.showEmpty();
                        mEmpty.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                    }
                    mText1.setText("评论我的");
                    baseLoadingAdapter.showContent();

                } else {
                    // Code 500 also clears the stored user data before the toast is shown.
                    if (("" + bean.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(getActivity());
                    }
                    AhTost.toast(getActivity(), bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager baseLoadingAdapter) {
                baseLoadingAdapter.showRetry();
            }
        }).post("https://api.gala.example/api/message/systemMessage", W_RequestParams.messageSystemList(UserInfoUtils.getId(getActivity()), mPage + "", UserInfoUtils.getUserToken(getActivity())), true, false);

    }

    /**
     * 评论
     */
    private void pingList() {
        // Works the same way as setDate, but posts type as well so that the server returns the
        // chosen comment kind.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), MessagePingBean.class, refreshLayout, false, new IUpdateUI<MessagePingBean>() {
            @Override
            public void update(MessagePingBean bean, LoadingAndRetryManager baseLoadingAdapter) {
                // The view was destroyed before the answer came; its injected views are null.
                if (getView() == null) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    if (mPage == 1) {
                        pingList.clear();
                    }
                    List<MessagePingBean.DataBean> listb = bean.getData();
                    pingList.addAll(listb);
                    // Same rule as for system messages: fewer than 10 rows ends further paging.
                    isData = listb.size() >= 10;
                    if (mApdater2 != null && mPage != 1) {
                        mApdater2.notifyDataSetChanged();
                    } else {
                        getGoods_list1();
                    }
                    // Unlike setDate, this toggles neither mEmpty nor mList; an empty answer only
                    // switches the loading manager to its empty state, and mText2 is set only when
                    // rows exist.
                    if (pingList == null || pingList.size() == 0) {
                        baseLoadingAdapter.showEmpty();
                    } else {
                        mText2.setText("回复我的");
                        baseLoadingAdapter.showContent();
                    }
                } else {
                    if (("" + bean.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(getActivity());
                    }
                    AhTost.toast(getActivity(), bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager baseLoadingAdapter) {
                baseLoadingAdapter.showRetry();
            }
        }).post("https://api.gala.example/api/message/commentMessage", W_RequestParams.messagePingList(UserInfoUtils.getId(getActivity()), mPage + "", UserInfoUtils.getUserToken(getActivity()), type), true, false);

    }
    /**
     * Builds a new adapter over zixunList that fills each item_xitong row with the message content
     * and time, then puts it on mList.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<MessageSystemBean.DataBean>(getActivity(), zixunList, R.layout.item_xitong) {

            @Override
            public void convert(ViewHolder holder, MessageSystemBean.DataBean s, int position) {
                holder.setText(R.id.m_content, s.getContent());
                holder.setText(R.id.m_time, s.getTime());
            }
        };
        mList.setAdapter(mApdater1);

    }
    /**
     * Builds the comment adapter for the current type. For type "1", each item_pinglun row shows
     * the commenter plus an article or video preview, and a tap opens its detail screen. For any
     * other type, each item_huifu row shows the user's own comment, and taps do nothing. Both
     * branches then set the adapter and pass the list to SetListHeight.setLvHeight.
     */
    private void getGoods_list1() {
        if (type.equals("1")) {
            mApdater2 = new CommonAdapter<MessagePingBean.DataBean>((getActivity()), pingList, R.layout.item_pinglun) {

                @Override
                public void convert(ViewHolder holder, MessagePingBean.DataBean s, int position) {
                    Glide.with(getActivity())
                            .load(s.getUser_icon())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into((ImageView) holder.getView(R.id.m_icon));
                    holder.setText(R.id.m_title, s.getNickname());
                    holder.setText(R.id.m_content, s.getComment_content());
                    holder.setText(R.id.m_time, s.getTime());
                    // A kinds value of 1 previews the article's thumbnail and title; any other
                    // value previews the video's.
                    if (s.getKinds()==1) {
                        RequestOptions options = new RequestOptions()
                                .optionalCenterCrop()
                                .placeholder(R.mipmap.zixun_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(getActivity())
                                .load(s.getArticle_thumb())
                                .apply(options)
                                .into((ImageView) holder.getView(R.id.m_image));
                        holder.setText(R.id.m_content_ping, "" + s.getArticle_title());
            } else {
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity())
                        .load(s.getVideo_thumb())
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.m_image));
                holder.setText(R.id.m_content_ping, "" + s.getVideo_title());

            }
        }

    };
    mList.setAdapter(mApdater2);
            SetListHeight.setLvHeight(mList, mApdater2, 2);

    mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            //1是资讯   其他是视频

            if (pingList.get(position - 1).getKinds()==1) {
                mIntent = new Intent(getActivity(), MyWebActivity.class);
                mIntent.putExtra("id",  pingList.get(position - 1).getWid() + "");
                mIntent.putExtra("img", pingList.get(position - 1).getArticle_thumb() + "");
                mIntent.putExtra("title", pingList.get(position - 1).getArticle_title() + "");
                startActivity(mIntent);
            } else {
                Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                intent.putExtra("cid", pingList.get(position - 1).getVid() + "");
                startActivity(intent);
            }


        }
    });
}else{
        mApdater2=new CommonAdapter<MessagePingBean.DataBean>(getActivity(),pingList,R.layout.item_huifu){

@Override
public void convert(ViewHolder holder,MessagePingBean.DataBean s,int position){
        Glide.with(getActivity())
        .load(s.getUser_icon())
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into((ImageView)holder.getView(R.id.m_icon));
        holder.setText(R.id.m_title,s.getNickname());
        holder.setText(R.id.m_content,s.getComment_content());
        holder.setText(R.id.m_time,s.getTime());
        holder.setText(R.id.m_content_ping,""+s.getSelf_comment());
        }

        };
        mList.setAdapter(mApdater2);
        SetListHeight.setLvHeight(mList,mApdater2,2);


        // Replaces the listener set for type "1", so that rows of this type no longer start any
        // screen.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
@Override
public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        }

        });

        }

        }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields after the view is gone; a network callback that arrives later
        // sees getView() as null and returns early.
        ButterKnife.reset(this);
    }

    /**
     * Each tab sets type, highlights itself with an opaque white text color while greying the
     * other tab, resets to page 1 and reloads. The reload rebuilds mApdater2 with the row layout
     * for the new type.
     */
    @OnClick({R.id.m_huifu, R.id.m_pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_huifu:
                type="2";
                mHuifu.setBackgroundResource(R.drawable.pinglun_right);
                mText2.setTextColor(0xffffffff);
                mText1.setTextColor(0xffadadad);
                mPinglun.setBackgroundResource(R.drawable.white_left);
                mPage = 1;
                pingList();
                break;
            case R.id.m_pinglun:
                type="1";
                mPinglun.setBackgroundResource(R.drawable.pinglun_left);
                mText1.setTextColor(0xffffffff);
                mText2.setTextColor(0xffadadad);
                mHuifu.setBackgroundResource(R.drawable.wihte_right);
                mPage = 1;
                pingList();
                break;
    }
}
}
