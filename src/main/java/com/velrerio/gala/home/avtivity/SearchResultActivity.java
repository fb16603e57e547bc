/*
 * Shows paged search results of one of three kinds, chosen by the "type" extra: "1" uses
 * SearchZiXuBean rows, "2" SearchVideoBean rows and "3" SearchHuodongBean rows. Each trigger
 * (start, Enter, every text edit, pull-to-refresh, load-more) sets mPage and calls the matching
 * loader, which posts the field's trimmed query and the page number. The reply callback resets or
 * appends to that kind's result list, sets isData for the next load-more, and builds or notifies
 * the adapter on mListView. A scroll listener stops inline video players that leave the screen,
 * and the cancel view finishes the activity.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.event.HuoDongDetailsActivity;
import com.velrerio.gala.home.bean.SearchHuodongBean;
import com.velrerio.gala.home.bean.SearchVideoBean;
import com.velrerio.gala.home.bean.SearchZiXuBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.video.activity.VideoDetailsActivity;
import com.velrerio.gala.video.adapter.SearchAdapter;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_search_result)
public class SearchResultActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_List_view)
    SmoothListView mListView;

    @InjectView(R.id.m_seek_edt)
    EditText mSeekEdt;

    @InjectView(R.id.act_course_suosu)
    LinearLayout actCourseSuosu;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_is_gone)
    LinearLayout mIsGone;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;

    /**
     * Result rows for type "1". The list is handed to mApdater1 when that adapter is built, and
     * later pages are appended to it in place before the adapter is notified.
     */
    private List<SearchZiXuBean.DataBean> dataList = new ArrayList<SearchZiXuBean.DataBean>();
    private CommonAdapter<SearchZiXuBean.DataBean> mApdater1;
    private CommonAdapter<SearchHuodongBean.DataBean> mApdater2;

    private SearchAdapter videoAdapter;

    /**
     * Fetched in onCreate and used by the Enter handler to hide the keyboard.
     */
    private InputMethodManager imm = null;
    private List<String> mSeekList = new ArrayList<>();
    private CommonAdapter<String> mAdapter = null;
    /**
     * Query taken from the "key" extra and shown in the field; the requests themselves read the
     * field's text.
     */
    private String key = "";
    /**
     * Search kind from the "type" extra, fixed for the activity's lifetime; it selects the loader,
     * bean class and adapter, and it is also sent with each request.
     */
    private String type = "";
    private Intent mIntent;
    /**
     * Result rows for type "2", backing videoAdapter in the same way.
     */
    private List<SearchVideoBean.DataBean> travelingList = new ArrayList<>();
    /**
     * Page number sent with each request. It is reset to 1 on refresh, on text change and on Enter,
     * and raised only by load-more.
     */
    private int mPage = 1;
    /**
     * Cleared when a reply page holds fewer than 2 rows; while it is false, load-more keeps mPage
     * unchanged and sends no request.
     */
    private boolean isData = true;
    public static int mRecuse = 1;
    /**
     * Result rows for type "3", backing mApdater2.
     */
    private ArrayList<SearchHuodongBean.DataBean> textList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list's own refresh and load-more are turned off, leaving pull gestures to
        // refreshLayout, whose listeners refresh() installs.
        mListView.setRefreshEnable(false);
        mListView.setLoadMoreEnable(false);
        // The launching Intent must carry a "type" extra; with none, type is null and the equals
        // calls below throw. A type other than "1", "2" or "3" loads nothing here.
        key = getIntent().getStringExtra("key");
        type = getIntent().getStringExtra("type");
        mSeekEdt.setText(key);
        refresh();
        if (type.equals("1")) {
            setDate();
        } else if (type.equals("2")) {
            setVideo();
        } else if (type.equals("3")) {
            setDate3();
        }
        // Tracks the visible range only while the user is dragging or flinging, so idle layout
        // passes do not change it.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean scrollFlag = false;// 标记是否滑动
            private int lastVisibleItem;
            private int lastFirstVisibleItem;
            private View firstView;
            private View lastView;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:

                        scrollFlag = false;

                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:

                        scrollFlag = true;

                        break;

                    case SCROLL_STATE_FLING:

                        scrollFlag = true;

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Compares against the range saved on the previous scrolling callback. Example: if
                // item 3 was first and now item 4 is, the view cached as firstView scrolled off
                // the top and its player is stopped; if the last visible index was 9 and is now 8,
                // the cached lastView went off the bottom.
                if (scrollFlag) {
                    if (lastFirstVisibleItem < firstVisibleItem) {
                        //如果是向下滑动，上部View做隐藏处理
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                        //如果是向上滑动，下部View做隐藏处理
                        gcView(lastView);
                    }
                    // The range is saved only while scrolling; firstVisibleItem + visibleItemCount
                    // - 1 is the last visible index, e.g. 4 + 6 - 1 = 9.
                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    // gcView searches these cached child views on the next scroll step, so they
                    // are captured now, while they are still the top and bottom rows.
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }
            }

            /**
             * 处理隐藏的View
             * @param view 即将隐藏的View
             */
            private void gcView(View view) {
                // firstView and lastView are null until the first scrolling callback, and a row
                // without a video_player view leaves nothing to stop.
                if (view != null) {
                    IjkVideoView player = view.findViewById(R.id.video_player);
                    // A player in full screen is left running, so scrolling the list behind it
                    // does not stop playback.
                    if (player != null && !player.isFullScreen()) {
                        player.stopPlayback();
                    }
                }
            }
        });
        // The text is set before the TextWatcher below is added, so neither this call nor the
        // earlier one fires afterTextChanged and sends a second request.
        mSeekEdt.setText(key);
        // Puts the cursor after the prefilled query.
        mSeekEdt.setSelection(mSeekEdt.getText().length());
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        mSeekEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled and consumed; its key-up and all other
                // keys return false and go on to default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    key = "";
                    // The keyboard is hidden only when the trimmed text is non-blank.
                    if (mSeekEdt.getText().toString().trim().equals("")) {
                        key = " ";
                    } else {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        key = mSeekEdt.getText().toString().trim();
                    }
                    // Restarting at page 1 makes the reply replace the list instead of appending
                    // to it.
                    mPage = 1;
                    //调用了筛选数据接口
                    if (type.equals("1")) {
                        setDate();
                    } else if (type.equals("2")) {
                        setVideo();
                    } else if (type.equals("3")) {
                        setDate3();
                    }
                    return true;
                }
                //响应其他按键事件...
                return false;
            }
        });

        mSeekEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends a new page-1 request; the list is
                // emptied and its adapter notified first, so old rows disappear at once.
                mPage = 1;
                if (type.equals("1")) {
                    dataList.clear();
                    if (mApdater1 != null) {
                        mApdater1.notifyDataSetChanged();
                    }
                    setDate();
                } else if (type.equals("2")) {
                    travelingList.clear();
                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                    setVideo();
                } else if (type.equals("3")) {
                    // Each branch empties only the list of the current type; the other two lists
                    // are left as they are.
                    textList.clear();
                    if (mApdater2 != null) {
                        mApdater2.notifyDataSetChanged();
                    }
                    setDate3();
                }

            }

        });

    }

    /**
     * Binds mSeekList's strings into mList rows through item_seek_list, one string per row in
     * m_good_name; taps on those rows do nothing.
     */
    private void showData() {
        mAdapter = new CommonAdapter<String>(SearchResultActivity.this, mSeekList, R.layout.item_seek_list) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.m_good_name, item);
            }
        };
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Unlike onCreate and the text listeners, both listeners here send any type other than "1" or
     * "2" to setDate3.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh re-requests page 1 with the current field text.
                mPage = 1;
                if (type.equals("1")) {
                    setDate();
                } else if (type.equals("2")){
                    setVideo();
                } else {
                    setDate3();
                }
                // The refresh indicator is closed after a 1000 ms delay set here, not by the reply
                // callback.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With isData false the page is not advanced and no request is sent, but the
                // load-more indicator is still closed below.
                if (isData) {
                    // Example: after page 1 returned 10 rows, the next pull asks for page 2.
                    mPage += 1;
                    if (type.equals("1")) {
                        setDate();
                    } else if (type.equals("2")){
                        setVideo();
                    } else {
                        setDate3();
                    }
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Posts the user id, page, type, trimmed query and token, and handles the SearchZiXuBean reply
     * in the callback.
     */
    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, SearchZiXuBean.class, refreshLayout, false,
                new IUpdateUI<SearchZiXuBean>() {

                    @Override
                    public void update(SearchZiXuBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Any code other than "200" shows the server message and leaves the list
                        // and its visibility as they were.
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(SearchResultActivity.this, bean.getMsg());
                            return;
                        }

                        // mPage is read when the reply arrives, so page 1 replaces the list and
                        // later pages append to it.
                        if (mPage == 1) {
                            dataList.clear();
                        }
                        List<SearchZiXuBean.DataBean> data = bean.getData();
                        dataList.addAll(data);
                        // Fewer than 2 rows marks the end of results: a reply of 0 or 1 rows stops
                        // further load-more, and 2 or more allows it.
                        if (data.size() < 2) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // Page 1, or no adapter yet, builds a fresh adapter through getGoods_list;
                        // a later page only notifies the existing one of appended rows. Example:
                        // page 2 returning 5 rows with mApdater1 set just calls
                        // notifyDataSetChanged.
                        if (mApdater1 != null && mPage != 1) {
                            mApdater1.notifyDataSetChanged();
                        } else {
                            getGoods_list();
                        }

                        // An empty list swaps in mEmpty; otherwise the list is shown and the
                        // loading manager switches to its content view.
                        if (dataList == null || dataList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            loadingAndRetryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType errorType, LoadingAndRetryManager loadingAndRetryManager) {
                        // A failed request shows the retry view; this callback does not touch
                        // mPage or the list.
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.search-app.example/api/select/select_finsh", W_RequestParams.SearchResultlist(UserInfoUtils.getId(this), mPage + "", type, mSeekEdt.getText().toString().trim(), UserInfoUtils.getUserToken(this)), true, false);

    }

    /**
     * Same request as setDate, with SearchVideoBean rows held in travelingList and shown through
     * SearchAdapter.
     */
    private void setVideo() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, SearchVideoBean.class, refreshLayout, false,
                new IUpdateUI<SearchVideoBean>() {

                    @Override
                    public void update(SearchVideoBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(SearchResultActivity.this, bean.getMsg());
                            return;
                        }
                        if (mPage == 1) {
                            travelingList.clear();
                        }
                        List<SearchVideoBean.DataBean> data = bean.getData();
                        travelingList.addAll(data);
                        if (data.size() < 2) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // On page 1 a new SearchAdapter replaces the old one on mListView.
                        if (videoAdapter != null && mPage != 1) {
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            videoAdapter = new SearchAdapter(travelingList, SearchResultActivity.this);
                            mListView.setAdapter(videoAdapter);
                        }

                        // The click listener is set again on every reply, on whichever adapter is
                        // current; each tap opens VideoDetailsActivity with the tapped position as
                        // the "cid" extra.
                        videoAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(SearchResultActivity.this, VideoDetailsActivity.class);
                                intent.putExtra("cid", position + "");
                                startActivity(intent);
                            }
                        });

                        if (travelingList == null || travelingList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            loadingAndRetryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType errorType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.search-app.example/api/select/select_finsh", W_RequestParams.SearchResultlist(UserInfoUtils.getId(this), mPage + "", type, mSeekEdt.getText().toString().trim(), UserInfoUtils.getUserToken(this)), true, false);

    }


    /**
     * Same request as setDate, with SearchHuodongBean rows held in textList and rendered by
     * getGoods_list1.
     */
    private void setDate3() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, SearchHuodongBean.class, refreshLayout, false,
                new IUpdateUI<SearchHuodongBean>() {

                    @Override
                    public void update(SearchHuodongBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(SearchResultActivity.this, bean.getMsg());
                            return;
                        }

                        if (mPage == 1) {
                            textList.clear();
                        }
                        List<SearchHuodongBean.DataBean> data = bean.getData();
                        textList.addAll(data);
                        if (data.size() < 2) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        if (mApdater2 != null && mPage != 1) {
                            mApdater2.notifyDataSetChanged();
                        } else {
                            getGoods_list1();
                        }

                        if (textList == null || textList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            loadingAndRetryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType errorType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.search-app.example/api/select/select_finsh", W_RequestParams.SearchResultlist(UserInfoUtils.getId(this), mPage + "", type, mSeekEdt.getText().toString().trim(), UserInfoUtils.getUserToken(this)), true, false);

    }

    private void setDate1() {
        List<String> list = new ArrayList<>();
        list.add("军队");
        list.add("进化");
        list.add("吞噬者");
        list.add("先行者");
        list.add("开元纪年");
        list.add("先行者");
        list.add("开元纪年");
        mSeekList.addAll(list);
        showData();
    }

    /**
     * Builds mApdater2 over textList and sets it on mListView, replacing any earlier adapter. Each
     * row fills in the title, cover, start time with week, and address.
     */
    private void getGoods_list1() {
        mApdater2 = new CommonAdapter<SearchHuodongBean.DataBean>(this, textList, R.layout.item_huodong_list) {
            @Override
            public void convert(ViewHolder holder, final SearchHuodongBean.DataBean item, int position) {
                holder.setVisibility(R.id.go_zhuanti, View.VISIBLE);
                holder.setVisibility(R.id.go_guanggao, View.GONE);
                holder.setText(R.id.m_name, item.getActivity_title());
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.activity_liebiao).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads the cover into video_obj with center crop when possible, the
                // activity_liebiao placeholder while loading, and full disk caching.
                Glide.with(SearchResultActivity.this).load(item.getActivity_cover()).apply(options).into((ImageView) holder.getView(R.id.video_obj));//Glide显示网络图片
                holder.setText(R.id.m_home_num, item.getActivity_start_time() + "  " + item.getWeek());
                holder.setText(R.id.m_home_location, "" + item.getActivity_address());
                // An is_pass of "1" gives the signup button the is_over background and any other
                // value the baoming one; the same value is passed on as the "type" extra.
                if (item.getIs_pass().equals("1")) {
                    holder.getView(R.id.m_baoming).setBackgroundResource(R.mipmap.is_over);
                } else {
                    holder.getView(R.id.m_baoming).setBackgroundResource(R.mipmap.baoming);
                }
                holder.getView(R.id.m_baoming).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(SearchResultActivity.this, HuoDongDetailsActivity.class);
                        mIntent.putExtra("id", item.getId() + "");
                        mIntent.putExtra("type", item.getIs_pass() + "");
                        startActivity(mIntent);
                    }
                });
            }
        };
        mListView.setAdapter(mApdater2);
        SetListHeight.setLvHeight(mListView, mApdater2, 2);
        // The tapped position is lowered by one before indexing textList, so position 1 opens
        // entry 0.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(SearchResultActivity.this, HuoDongDetailsActivity.class);

                mIntent.putExtra("id", textList.get(position - 1).getId() + "");
                mIntent.putExtra("type", textList.get(position - 1).getIs_pass() + "");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Builds mApdater1 over dataList, sets it on mListView, and opens MyWebActivity for a tapped
     * row with that row's id, thumbnail and title.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<SearchZiXuBean.DataBean>(this, dataList, R.layout.item_home_list) {
            @Override
            public void convert(ViewHolder holder, SearchZiXuBean.DataBean item, int position) {
                holder.setText(R.id.m_title, item.getArticle_title());
                // Uses the zixun_default placeholder while the thumbnail loads.
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(SearchResultActivity.this).load(item.getArticle_thumb()).apply(options).into((ImageView) holder.getView(R.id.m_home_img));//Glide显示网络图片
                // Nicknames longer than 8 characters are cut to their first 8 and followed by
                // "...·" and the time, so a 10-character name keeps 8 characters.
                if (item.getNickname().length() > 8) {
                    holder.setText(R.id.m_name, item.getNickname().substring(0, 8) + "...·" + item.getCreate_time());
                } else {
                    holder.setText(R.id.m_name, item.getNickname() + "·" + item.getCreate_time());
                }

            }
        };
        mListView.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mListView, mApdater1, 2);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(SearchResultActivity.this, MyWebActivity.class);
                // As in getGoods_list1, position 1 maps to dataList entry 0.
                mIntent.putExtra("id", dataList.get(position - 1).getId() + "");
                mIntent.putExtra("img", dataList.get(position - 1).getArticle_thumb() + "");
                mIntent.putExtra("title", dataList.get(position - 1).getArticle_title() + "");
                startActivity(mIntent);
            }
        });
    }


    /**
     * Bound to the cancel view's click; closes the search screen.
     */
    @OnClick(R.id.m_cancle)
    public void onClick() {
        finish();
    }
}
