/*
 * Shows one of three collected lists (articles, videos or HuoDong items), chosen by the index
 * given to create(), and lets the user remove a selection from it. onCreateView maps the index to
 * a request type and loader (0 to 1 and setDate, 1 to 2 and setDateVideo, 2 to 3 and
 * setDateAdress). Each loader posts the page number and type, fills its own list and, on the first
 * page, builds that list's adapter and item-click handler. Pull-to-refresh and load-more reuse the
 * same loaders, with mPage and isData as the paging state. Taps and select-all set each item's
 * type to 0 or 1, and cancle() sends the ids of the items set to 1, then reloads page 1.
 */
package com.velrerio.gala.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.event.HuoDongDetailsActivity;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.activity.MyCollectActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.HuoDongColBean;
import com.velrerio.gala.my.bean.VideoColBean;
import com.velrerio.gala.my.bean.ZiXunColBean;
import com.velrerio.gala.video.activity.VideoDetailsActivity;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragmentActivity {
    /**
     * Bound by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in
     * onDestroyView, so these are usable only while the view exists.
     */
    @InjectView(R.id.m_List)
    ListView mList;
    @InjectView(R.id.m_is_select)
    ImageView mIsSelect;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;

    /**
     * Reused for the article and HuoDong detail screens; the video branch builds its own local
     * Intent instead.
     */
    private Intent mIntent;
    /**
     * Holds 0, 1 or 2 from the arguments and picks the list, adapter, loader and request type in
     * every branch below; any other value loads nothing and builds no adapter.
     */
    private int mFragmentIndex;


    /**
     * Each of the three adapters stays null until the first successful page of its list arrives,
     * which is why onEventMainThread and onClick test them for null.
     */
    private CommonAdapter<ZiXunColBean.DataBean.PageBean> mApdater1;
    /**
     * Loaders clear and append to these same list objects: page 1 clears first, later pages only
     * append.
     */
    private ArrayList<ZiXunColBean.DataBean.PageBean> zixunList = new ArrayList<>();

    private CommonAdapter<VideoColBean.DataBean.PageBean> mApdater2;
    private ArrayList<VideoColBean.DataBean.PageBean> videoList = new ArrayList<>();

    /**
     * Page sent by whichever loader runs next. It is reset to 1 by onCreateView, by
     * pull-to-refresh and by a successful cancel, and load-more raises it only while isData is
     * true.
     */
    private int mPage = 1;
    /**
     * Becomes false once a response brings fewer than 2 items; one flag is shared by all three
     * loaders.
     */
    private boolean isData = true;


    private CommonAdapter<HuoDongColBean.DataBean.PageBean> mApdater3;
    private ArrayList<HuoDongColBean.DataBean.PageBean> HuodongList = new ArrayList<>();

    /**
     * Sent with every list request and with the cancel request: 1, 2 or 3 for index 0, 1 or 2.
     */
    private int requestType = 1;

    /**
     * Static, so every instance reads the same manage and select-all state. Rows use isManaging to
     * show or hide their select icon; within this class it is only ever set to false, after a
     * successful cancel.
     */
    public static boolean isManaging = false;
    public static boolean isAll = false;//全选或者未全选（
    /**
     * Comma-prefixed id list built by the dialog's right button, e.g. ",5,9"; cancle() sends it
     * without its first character.
     */
    private String selectedIds = "";

    private String videoId = "";

    private String huoDongId = "";
    private String eventMessage = "";

    /**
     * Stores the index under key_of_index, which onCreateView reads back through getArguments();
     * an instance made without this method has no arguments to read.
     */
    public static CollectFragment create(int index) {
        CollectFragment collectFragment = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_of_index", index);
        collectFragment.setArguments(bundle);
        return collectFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers for EventBus only when not yet registered, so a second view for the same instance
     * is not registered twice. It then loads page 1 of the chosen list, shows or hides mGone to
     * match isManaging, and installs the refresh listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mFragmentIndex = getArguments().getInt("key_of_index");
        // A new view starts again at page 1, so the first answer builds its list's adapter.
        mPage = 1;
        if (mFragmentIndex == 0) {
            requestType = 1;
            setDate();
        } else if (mFragmentIndex == 1) {
            requestType = 2;
            setDateVideo();
        } else if (mFragmentIndex == 2) {
            requestType = 3;
            setDateAdress();
        }

        // Because isManaging is static, another instance may already have turned manage mode on
        // before this view was created.
        if (isManaging) {
            mGone.setVisibility(View.VISIBLE);
        } else {
            mGone.setVisibility(View.GONE);
        }
        refresh();
        return view;
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Only the exact
     * text "完成" shows mGone; any other string hides it. The handler then redraws the current list
     * so rows re-read isManaging, a flag this method does not change itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        eventMessage = "";
        eventMessage = message;

        if (message.equals("完成")) {
            mGone.setVisibility(View.VISIBLE);
        } else {
            mGone.setVisibility(View.GONE);
        }
        if (mFragmentIndex == 0 && mApdater1 != null) {
            mApdater1.notifyDataSetChanged();
        } else if (mFragmentIndex == 1 && mApdater2 != null) {
            mApdater2.notifyDataSetChanged();
        } else if (mFragmentIndex == 2 && mApdater3 != null) {
            mApdater3.notifyDataSetChanged();
        }
    }


    /**
     * Installs both listeners on refreshLayout; it runs once for each view created.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for page 1, so the loader clears the list and rebuilds its
                // adapter. finishRefresh(1000) ends the indicator after a 1000 ms delay whether or
                // not the answer has arrived.
                mPage = 1;
                if (mFragmentIndex == 0) {
                    requestType = 1;
                    setDate();
                } else if (mFragmentIndex == 1) {
                    requestType = 2;
                    setDateVideo();
                } else if (mFragmentIndex == 2) {
                    requestType = 3;
                    setDateAdress();
                }
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With isData false the page number stays the same and no request is sent, but the
                // indicator is still closed. For example, if page 3 brought 1 item, isData became
                // false, so the next pull-up neither moves to page 4 nor sends a request.
                if (isData) {
                    mPage++;
                    if (mFragmentIndex == 0) {
                        requestType = 1;
                        setDate();
                    } else if (mFragmentIndex == 1) {
                        requestType = 2;
                        setDateVideo();
                    } else if (mFragmentIndex == 2) {
                        requestType = 3;
                        setDateAdress();
                    }
                }
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Posts the user id, page, requestType and token, and parses the answer as ZiXunColBean. The
     * page sent is mPage at call time, while update reads mPage again when the answer arrives to
     * decide whether to clear the list and rebuild the adapter.
     */
    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(getActivity(), ZiXunColBean.class,
                        mLine, false, new IUpdateUI<ZiXunColBean>() {
                    @Override
                    public void update(ZiXunColBean bean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        // Only code "200" is treated as data. Any other code shows the server
                        // message in a toast, and "500" first clears the stored user info through
                        // UserInfoUtils.clearAll.
                        if (bean.getCode().equals("200")) {
                            if (mPage == 1) {
                                zixunList.clear();
                            }
                            List<ZiXunColBean.DataBean.PageBean> page = bean.getData().getPage();
                            zixunList.addAll(page);
                            Log.e("123", "size" + zixunList.size());
                            // A page of 0 or 1 items ends paging; 2 or more items allow the next
                            // load-more.
                            if (page.size() < 2) {
                                isData = false;
                            } else {
                                isData = true;
                            }
                            // On the first page, or when no adapter exists yet, a new adapter and
                            // click handler are built over zixunList; later pages only notify the
                            // existing adapter.
                            if (mApdater1 != null && mPage != 1) {
                                mApdater1.notifyDataSetChanged();
                            } else {
                                getGoods_list();
                            }

                            // The empty view takes the list's place when nothing is loaded, for
                            // example when page 1 came back with no items.
                            if (zixunList == null || zixunList.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mList.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mList.setVisibility(View.VISIBLE);
                            }

                            manager.showContent();
                        } else {
                            if ((bean.getCode() + "").equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        // A failed request only shows the retry view; the list and isData keep
                        // their current values.
                        manager.showRetry();
                    }
                }).post("https://api.collect-app.example/api/mycollect/collect", W_RequestParams.collectList(UserInfoUtils.getId(getActivity()), mPage + "", requestType + "", UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * Same flow as setDate for videoList: page 1 clears it, each page appends, isData follows the
     * page size, and getGoods_list1 builds mApdater2 on page 1.
     */
    private void setDateVideo() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(getActivity(), VideoColBean.class,
                        mLine, false, new IUpdateUI<VideoColBean>() {
                    @Override
                    public void update(VideoColBean bean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode().equals("200")) {
                            if (mPage == 1) {
                                videoList.clear();
                            }
                            List<VideoColBean.DataBean.PageBean> page = bean.getData().getPage();
                            videoList.addAll(page);
                            Log.e("123", "走这里" + videoList.size());
                            if (page.size() < 2) {
                                isData = false;
                            } else {
                                isData = true;
                            }
                            if (mApdater2 != null && mPage != 1) {
                                mApdater2.notifyDataSetChanged();
                            } else {
                                getGoods_list1();
                            }

                            if (videoList == null || videoList.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mList.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mList.setVisibility(View.VISIBLE);
                            }
                            manager.showContent();
                        } else {
                            if ((bean.getCode() + "").equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.collect-app.example/api/mycollect/collect", W_RequestParams.collectList(UserInfoUtils.getId(getActivity()), mPage + "", requestType + "", UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * Same flow as setDate for HuodongList, parsed as HuoDongColBean, with getGoods_list2 building
     * mApdater3 on page 1.
     */
    private void setDateAdress() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(getActivity(), HuoDongColBean.class,
                        mLine, false, new IUpdateUI<HuoDongColBean>() {
                    @Override
                    public void update(HuoDongColBean bean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode().equals("200")) {
                            if (mPage == 1) {
                                HuodongList.clear();
                            }
                            List<HuoDongColBean.DataBean.PageBean> page = bean.getData().getPage();
                            HuodongList.addAll(page);
                            if (page.size() < 2) {
                                isData = false;
                            } else {
                                isData = true;
                            }
                            if (mApdater3 != null && mPage != 1) {
                                mApdater3.notifyDataSetChanged();
                            } else {
                                getGoods_list2();
                            }

                            if (HuodongList == null || HuodongList.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mList.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mList.setVisibility(View.VISIBLE);
                            }
                            manager.showContent();
                        } else {
                            if ((bean.getCode() + "").equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.collect-app.example/api/mycollect/collect", W_RequestParams.collectList(UserInfoUtils.getId(getActivity()), mPage + "", requestType + "", UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * Builds the article adapter and replaces mList's adapter and item-click listener. It runs on
     * every page-1 answer, so each refresh drops the previous adapter.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<ZiXunColBean.DataBean.PageBean>(getActivity(), zixunList, R.layout.item_collectzixun_list) {
            @Override
            public void convert(ViewHolder helper, ZiXunColBean.DataBean.PageBean item, int position) {
                helper.setText(R.id.m_title, item.getArticle_title());
                RequestOptions mRequestOptions = new RequestOptions().
                        optionalCenterCrop().placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(item.getArticle_thumb()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.m_home_img));
                // Nicknames longer than 8 characters keep their first 8 plus "...", so
                // "abcdefghij" with time T shows "abcdefgh...·T".
                if (item.getNickname().length() > 8) {
                    helper.setText(R.id.m_name, item.getNickname().substring(0, 8) + "..." + "·" + item.getCreate_time());
                } else {
                    helper.setText(R.id.m_name, item.getNickname() + "·" + item.getCreate_time());
                }
                // Each row reads isManaging and its item's type every time it is drawn, so a
                // change of mode or selection only needs notifyDataSetChanged.
                if (isManaging) {
                    helper.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_is_select).setVisibility(View.GONE);
                }

                // type works as the selection flag: 0 draws collect_no and any other value draws
                // collect_select, while doClickRight collects only items whose type is exactly 1.
                if (item.getType() == 0) {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_no);
                } else {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_select);
                }
            }
        };
        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In manage mode a tap flips the item's type between 0 and 1 instead of opening
                // it; otherwise it opens MyWebActivity with the article's id, thumbnail and title
                // as strings.
                if (isManaging) {//编辑 全选按钮
                    if (zixunList.get(i).getType() == 0) {
                        zixunList.get(i).setType(1);
                        mApdater1.notifyDataSetChanged();
                    } else {
                        zixunList.get(i).setType(0);
                        mApdater1.notifyDataSetChanged();
                    }
                } else {
                    mIntent = new Intent(getActivity(), MyWebActivity.class);
                    mIntent.putExtra("id", "" + zixunList.get(i).getId());
                    mIntent.putExtra("img", "" + zixunList.get(i).getArticle_thumb());
                    mIntent.putExtra("title", "" + zixunList.get(i).getArticle_title());
                    startActivity(mIntent);
                }
            }
        });
    }


    /**
     * Video version of getGoods_list; outside manage mode a tap opens VideoDetailsActivity with
     * the item id under "cid".
     */
    private void getGoods_list1() {
        mApdater2 = new CommonAdapter<VideoColBean.DataBean.PageBean>(getActivity(), videoList, R.layout.item_collectvideo_list) {
            @Override
            public void convert(ViewHolder helper, VideoColBean.DataBean.PageBean item, int position) {
                helper.setText(R.id.m_title, item.getTitle());
                RequestOptions mRequestOptions = new RequestOptions().
                        optionalCenterCrop().placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(item.getImage()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.m_home_img));
                if (item.getNickname().length() > 8) {
                    helper.setText(R.id.m_name, item.getNickname().substring(0, 8) + "..." + "·" + item.getCreate_time());
                } else {
                    helper.setText(R.id.m_name, item.getNickname() + "·" + item.getCreate_time());
                }
                if (isManaging) {
                    helper.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_is_select).setVisibility(View.GONE);
                }

                if (item.getType() == 0) {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_no);
                } else {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_select);
                }
            }
        };
        mList.setAdapter(mApdater2);
        SetListHeight.setLvHeight(mList, mApdater2, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isManaging) {
                    if (videoList.get(i).getType() == 0) {
                        videoList.get(i).setType(1);
                        mApdater2.notifyDataSetChanged();
                    } else {
                        videoList.get(i).setType(0);
                        mApdater2.notifyDataSetChanged();
                    }
                } else {
                    Intent mIntent = new Intent(getActivity(), VideoDetailsActivity.class);
                    mIntent.putExtra("cid", videoList.get(i).getId() + "");//id
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * HuoDong version of getGoods_list. Rows show the start time followed by the week and the
     * address, and a tap opens HuoDongDetailsActivity with the id and with is_pass under "type".
     */
    private void getGoods_list2() {
        mApdater3 = new CommonAdapter<HuoDongColBean.DataBean.PageBean>(getActivity(), HuodongList, R.layout.item_collecthuodong_list) {
            @Override
            public void convert(ViewHolder helper, HuoDongColBean.DataBean.PageBean item, int position) {
                helper.setText(R.id.m_title, item.getActivity_title());
                RequestOptions mRequestOptions = new RequestOptions().
                        optionalCenterCrop().placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(item.getActivity_cover()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.m_home_img));
                helper.setText(R.id.m_home_num, item.getActivity_start_time() + " " + item.getWeek());
                helper.setText(R.id.m_home_location, item.getActivity_address() + "");
                if (isManaging) {
                    helper.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_is_select).setVisibility(View.GONE);
                }

                if (item.getType() == 0) {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_no);
                } else {
                    helper.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.collect_select);
                }
            }
        };
        mList.setAdapter(mApdater3);
        SetListHeight.setLvHeight(mList, mApdater3, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isManaging) {
                    if (HuodongList.get(i).getType() == 0) {
                        HuodongList.get(i).setType(1);
                        mApdater3.notifyDataSetChanged();
                    } else {
                        HuodongList.get(i).setType(0);
                        mApdater3.notifyDataSetChanged();
                    }
                } else {
                    mIntent = new Intent(getActivity(), HuoDongDetailsActivity.class);
                    mIntent.putExtra("id", HuodongList.get(i).getId() + "");
                    mIntent.putExtra("type", HuodongList.get(i).getIs_pass() + "");
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Unregisters from EventBus so string events stop reaching an instance without a view, then
     * nulls the bound views. Answers still in flight are dropped by the getView() checks in each
     * update.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * Handles the select-all icon and the cancel text, both wired here and by the injector.
     */
    @OnClick({R.id.m_cancle, R.id.m_is_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_is_select:
                // Select-all flips isAll and sets every loaded item of the current list to type 1,
                // or back to 0. If that list's adapter is still null, the icon and isAll change
                // but no item does.
                if (!isAll) {
                    mIsSelect.setImageResource(R.mipmap.collect_select);
                    isAll = true;
                    if (mFragmentIndex == 0 && mApdater1 != null) {
                        for (int i = 0; i < zixunList.size(); i++) {
                            zixunList.get(i).setType(1);
                        }
                        mApdater1.notifyDataSetChanged();
                    } else if (mFragmentIndex == 1 && mApdater2 != null) {
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setType(1);
                        }
                        mApdater2.notifyDataSetChanged();
                    } else if (mFragmentIndex == 2 && mApdater3 != null) {
                        for (int i = 0; i < HuodongList.size(); i++) {
                            HuodongList.get(i).setType(1);
                        }
                        mApdater3.notifyDataSetChanged();
                    }
                } else {
                    mIsSelect.setImageResource(R.mipmap.collect_no);
                    isAll = false;
                    if (mFragmentIndex == 0 && mApdater1 != null) {
                        for (int i = 0; i < zixunList.size(); i++) {
                            zixunList.get(i).setType(0);
                        }
                        mApdater1.notifyDataSetChanged();
                    } else if (mFragmentIndex == 1 && mApdater2 != null) {
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setType(0);
                        }
                        mApdater2.notifyDataSetChanged();
                    } else if (mFragmentIndex == 2 && mApdater3 != null) {
                        for (int i = 0; i < HuodongList.size(); i++) {
                            HuodongList.get(i).setType(0);
                        }
                        mApdater3.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.m_cancle:
                // The left button does nothing; only the right button gathers the selection and
                // may send the cancel request.
                new DialogUtils(getActivity(), "", "确定要取消收藏所选内容", "", "取消", "确定") {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
                        // collect the ids of the current selection only
                        selectedIds = "";
                        if (mFragmentIndex == 0) {
                            for (int i = 0; i < zixunList.size(); i++) {
                                if (zixunList.get(i).getType() == 1) {
                                    selectedIds = selectedIds + "," + zixunList.get(i).getId();
                                }
                            }
                        } else if (mFragmentIndex == 1) {
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getType() == 1) {
                                    selectedIds = selectedIds + "," + videoList.get(i).getId();
                                }
                            }
                        } else if (mFragmentIndex == 2) {
                            for (int i = 0; i < HuodongList.size(); i++) {
                                if (HuodongList.get(i).getType() == 1) {
                                    selectedIds = selectedIds + "," + HuodongList.get(i).getId();
                                }
                            }
                        }
                        // An empty string means no item had type 1, so a toast is shown instead of
                        // calling cancle(). This keeps selectedIds non-empty for cancle's
                        // substring(1).
                        if (selectedIds.equals("")) {
                            BaseActivity.toast("请先选择要取消收藏的内容");
                        } else {
                            cancle();
                        }
                    }
                };
                break;
        }
    }

    /**
     * Sends the selected ids without their leading comma (",5,9" becomes "5,9"), together with
     * requestType and the user's token. It requires selectedIds to start with a comma and to hold
     * at least one id, as doClickRight ensures.
     */
    private void cancle() {
        Log.e("123", "123" + selectedIds.substring(1, selectedIds.length()));
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(getActivity(), BaseBean.class,
                        mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        // On success it reloads page 1 of the current list with the requestType
                        // already set, leaves manage mode by clearing the static isManaging, hides
                        // mGone and sets the text of MyCollectActivity's static mRight to "管理".
                        if (bean.getCode().equals("200")) {
                            mPage = 1;
                            if (mFragmentIndex == 0) {
                                setDate();
                            } else if (mFragmentIndex == 1) {
                                setDateVideo();
                            } else if (mFragmentIndex == 2) {
                                setDateAdress();
                            }
                            isManaging = false;
                            mGone.setVisibility(View.GONE);
                            MyCollectActivity.mRight.setText("管理");
                        } else {
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.collect-app.example/api/mycollect/collect_manage", W_RequestParams.canclecollect(UserInfoUtils.getId(getActivity()), selectedIds.substring(1, selectedIds.length()), requestType + "", UserInfoUtils.getUserToken(getActivity())), true, false);
    }
}
