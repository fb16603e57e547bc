/*
 * Lists submissions of one content kind and filters them by review status. create puts a tab index
 * in the arguments; onCreateView reads it, sets requestType and calls the matching loader, which
 * posts the user id, token, requestType and the types filter. A successful answer refills that
 * kind's list and swaps between the list and the empty placeholder. It builds the adapter on the
 * first success of each view, or resizes the list on later successes. Filter taps set types,
 * highlight one label and rerun the same loader, so types and requestType are read anew at each
 * request.
 */
package com.velrerio.gala.my.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.velrerio.gala.R;
import com.velrerio.gala.event.HuoDongDetailsActivity;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.HuoDongPubBean;
import com.velrerio.gala.my.bean.VideoPubBean;
import com.velrerio.gala.my.bean.ZiXunPubBean;
import com.velrerio.gala.video.activity.VideoDetailsActivity;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;

/**
 * Shows the user's own published items for one tab, picked by the "key_of_index" argument: 0 news
 * (requestType 1), 1 video (requestType 2), 2 activity (requestType 3). A status filter (types)
 * narrows the list.
 */
public class PublicFragment extends BaseFragmentActivity {


    /**
     * Filter labels for all, pending, passed and not passed, in that order; onClick highlights
     * exactly one of them.
     */
    @InjectView(R.id.m_text1)
    TextView mText1;
    @InjectView(R.id.m_text2)
    TextView mText2;
    @InjectView(R.id.m_text3)
    TextView mText3;
    @InjectView(R.id.m_text4)
    TextView mText4;
    /**
     * Shows the rows of whichever kind this tab loads; every loader hides it when a successful
     * answer has no rows.
     */
    @InjectView(R.id.m_List)
    ListView mList;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    /**
     * Passed to the HTTP helper by every loader, so injection must happen before the first load or
     * the helper receives null.
     */
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_tougao_text)
    TextView mTougaoText;
    @InjectView(R.id.m_tougao_img)
    ImageView mTougaoImg;
    @InjectView(R.id.m_tougao)
    LinearLayout mTougao;
    @InjectView(R.id.m_time_text)
    TextView mTimeText;
    @InjectView(R.id.m_time_img)
    ImageView mTimeImg;
    @InjectView(R.id.m_time)
    LinearLayout mTime;
    /**
     * Placeholder shown in place of mList when a successful answer carries zero rows.
     */
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    /**
     * One adapter per content kind. Only the one matching mFragmentIndex is ever built, on the
     * first successful response of each view.
     */
    private CommonAdapter<ZiXunPubBean.DataBean> mApdater1;
    private CommonAdapter<VideoPubBean.DataBean> mApdater2;
    private CommonAdapter<HuoDongPubBean.DataBean> mApdater3;
    /**
     * Each list is only cleared and refilled, never reassigned, so every adapter built over it
     * stays in step.
     */
    private ArrayList<ZiXunPubBean.DataBean> zixunList = new ArrayList<>();
    private ArrayList<VideoPubBean.DataBean> videoList = new ArrayList<>();
    private ArrayList<HuoDongPubBean.DataBean> HuodongList = new ArrayList<>();
    private ArrayList<String> textList1 = new ArrayList<>();
    /**
     * Set from the arguments in onCreateView and not changed elsewhere; 0, 1 and 2 choose the kind
     * and the loader.
     */
    private int mFragmentIndex;
    private boolean isAll = false;
    private boolean isTime = false;
    /**
     * Kept at 1, 2 or 3 to match mFragmentIndex 0, 1 or 2; it is sent as a string, so 2 goes out
     * as "2".
     */
    private int requestType = 1;
    /**
     * Stays -1 until a filter is tapped, so the first load is unfiltered; onClick sets it to -1,
     * 0, 1 or 2 before reloading.
     */
    private int types = -1;

    /**
     * Factory for one tab: index 0, 1 or 2 picks news, video or activity in onCreateView; any
     * other index inflates the layout but starts no request.
     */
    public static PublicFragment create(int index) {
        PublicFragment fragment = new PublicFragment();
        Bundle args = new Bundle();
        args.putInt("key_of_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_public, container, false);
        // Injection has to come before the loader call below, since every loader passes mLine and
        // its callback later touches mList and mEmpty.
        ButterKnife.inject(this, rootView);
        // Read on every view creation, so a rebuilt view reloads the same tab.
        mFragmentIndex = getArguments().getInt("key_of_index");
        if (mFragmentIndex == 0) {
            //资讯
            requestType = 1;
            setDate();
        } else if (mFragmentIndex == 1) {
            //视频
            requestType = 2;
            setDateVideo();
        } else if (mFragmentIndex == 2) {
            //活动
            requestType = 3;
            setDateAdress();
        }
        return rootView;
    }

    /**
     * 我的发布
     */
    private void setDate() {
        // Loading and retry states are drawn over mLine. The same endpoint serves all three tabs,
        // told apart only by requestType and types.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), ZiXunPubBean.class,
                mLine, false, new IUpdateUI<ZiXunPubBean>() {
                    @Override
                    public void update(ZiXunPubBean zixunPubBean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        String s = "";
                        // A code other than "200" shows the server message and returns before the
                        // list, adapter or manager are touched; only "500" also clears stored user
                        // data through UserInfoUtils.clearAll.
                        if (!zixunPubBean.getCode().equals("200")) {
                            s += zixunPubBean.getCode();
                            if (s.equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), zixunPubBean.getMsg());
                            return;
                        }
                        // getData() replaces all rows: an answer with 3 rows after one with 5
                        // leaves exactly 3.
                        zixunList.clear();
                        zixunList.addAll(zixunPubBean.getData());
                        Log.e("123", "size" + zixunList.size());
                        // The first success of each view builds the adapter, list height and click
                        // listener. Later loads, such as filter taps, size the list again for the
                        // new rows, which also notifies the adapter over the same list.
                        if (mApdater1 != null && mList.getAdapter() != null) {
                            SetListHeight.setLvHeight(mList, mApdater1, 2);
                        } else {
                            // Runs when no adapter exists yet, or when the view was rebuilt:
                            // mApdater1 outlives onDestroyView, but the new mList starts with no
                            // adapter, so the second test fails and a new adapter is built over
                            // the same zixunList.
                            getGoods_list(R.layout.item_publiczixun_list);
                        }
                        // Visibility follows the refilled list: 0 rows show mEmpty and hide mList,
                        // any other count does the reverse.
                        if (zixunList == null || zixunList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mList.setVisibility(View.VISIBLE);

                        }
                        // Reached only on code "200", after rows and visibility are already set.
                        manager.showContent();
                    }

                    // Lists and adapters are left as the last success set them.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                        //加载失败 显示失败页面
                        manager.showRetry();
                    }
                }).post("https://api.publish-host.example/api/publish/publish", W_RequestParams.publicList(UserInfoUtils.getId(getActivity()),
                "" + requestType, "" + types, UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * 视频我的发布
     */
    private void setDateVideo() {
        // Same flow as setDate but with VideoPubBean, videoList and mApdater2; the request is
        // built the same way and differs by requestType 2.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), VideoPubBean.class,
                mLine, false, new IUpdateUI<VideoPubBean>() {
                    @Override
                    public void update(VideoPubBean videoPubBean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        String s = "";
                        // Error codes are handled as in setDate: the message is toasted, and "500"
                        // clears stored user data first.
                        if (!videoPubBean.getCode().equals("200")) {
                            s += videoPubBean.getCode();
                            if (s.equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), videoPubBean.getMsg());
                            return;
                        }
                        videoList.clear();
                        videoList.addAll(videoPubBean.getData());
                        // After a view rebuild mApdater2 is still set but the new mList has no
                        // adapter, so getGoods_list1 builds a fresh one.
                        if (mApdater2 != null && mList.getAdapter() != null) {
                            SetListHeight.setLvHeight(mList, mApdater2, 2);
                        } else {
                            getGoods_list1(R.layout.item_publicvideo_list);
                        }
                        // Decides placeholder or list from the count just loaded, not from the
                        // adapter.
                        if (videoList == null || videoList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mList.setVisibility(View.VISIBLE);

                        }
                        manager.showContent();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                        //加载失败 显示失败页面
                        manager.showRetry();
                    }
                }).post("https://api.publish-host.example/api/publish/publish", W_RequestParams.publicList(UserInfoUtils.getId(getActivity()),
                "" + requestType, "" + types, UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * 我的活动发布
     */
    private void setDateAdress() {
        // Activity variant: HuoDongPubBean rows go into HuodongList and mApdater3, and the request
        // carries requestType 3.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), HuoDongPubBean.class,
                mLine, false, new IUpdateUI<HuoDongPubBean>() {
                    @Override
                    public void update(HuoDongPubBean huoDongPubBean, LoadingAndRetryManager manager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        String s = "";
                        // Same code handling as the other two loaders.
                        if (!huoDongPubBean.getCode().equals("200")) {
                            s += huoDongPubBean.getCode();
                            if (s.equals("500")) {
                                UserInfoUtils.clearAll(getActivity());
                            }
                            AhTost.toast(getActivity(), huoDongPubBean.getMsg());
                            return;
                        }
                        //清空数据
                        HuodongList.clear();
                        HuodongList.addAll(huoDongPubBean.getData());
                        // A filter tap on an activity tab lands here and resizes the list for the
                        // new row count.
                        if (mApdater3 != null && mList.getAdapter() != null) {
                            SetListHeight.setLvHeight(mList, mApdater3, 2);
                        } else {
                            getGoods_list2(R.layout.item_publichuodong_list);
                        }
                        if (HuodongList == null || HuodongList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            mList.setVisibility(View.VISIBLE);

                        }
                        manager.showContent();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                        //加载失败 显示失败页面
                        manager.showRetry();
                    }
                }).post("https://api.publish-host.example/api/publish/publish", W_RequestParams.publicList(UserInfoUtils.getId(getActivity()),
                "" + requestType, "" + types, UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * Builds the news adapter and its tap handling. Called from the first successful news response
     * of each view.
     */
    private void getGoods_list(final int layout) {
        // The adapter is bound to zixunList and fills each row with title, image and a status
        // label taken from getIs_pass.
        mApdater1 = new CommonAdapter<ZiXunPubBean.DataBean>(getActivity(), zixunList, layout) {
            @Override
            public void convert(ViewHolder holder, ZiXunPubBean.DataBean publicZiXunBeans, int position) {
                holder.setText(R.id.m_title, publicZiXunBeans.getTitle());
                // Centre crop, a fixed placeholder while loading, and disk caching of all Glide
                // variants; the options are rebuilt on each convert call.
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(publicZiXunBeans.getImage()).apply(options).into((ImageView) holder.getView(R.id.m_home_img));
                //0 还在审核  1通过   2未通过
                if (publicZiXunBeans.getIs_pass() == 0) {
                    holder.setText(R.id.m_status, "审核中...");
                    holder.setTextColor(R.id.m_status, 0xFF2B9FFF);
                } else if (publicZiXunBeans.getIs_pass() == 1) {
                    holder.setText(R.id.m_status, "已通过");
                    holder.setTextColor(R.id.m_status, 0xFF7A7A7A);
                } else if (publicZiXunBeans.getIs_pass() == 2) {
                    holder.setText(R.id.m_status, "未通过");
                    holder.setTextColor(R.id.m_status, 0xFFFF7272);
                }
            }
        };
        // Each instance builds only its own kind, since mFragmentIndex picks one loader, so this
        // adapter is the only one mList ever gets.
        mList.setAdapter(mApdater1);
        // The height is set right after setAdapter, and again by each later load.
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        // The listener reads zixunList at tap time, so after a reload it acts on the rows of the
        // latest answer.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1通过
                if (zixunList.get(position).getIs_pass() == 1) {
                    Intent intent = new Intent(getActivity(), MyWebActivity.class);
                    // Extras become strings through the "" prefix, so a null image is sent as the
                    // text "null".
                    intent.putExtra("id", "" + zixunList.get(position).getArticle_id());
                    intent.putExtra("img", "" + zixunList.get(position).getImage());
                    intent.putExtra("title", "" + zixunList.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the video adapter and its tap handling. Called from the first successful video
     * response of each view.
     */
    private void getGoods_list1(final int layout) {
        // Video rows take the picture from getVideo_image and the status from getIs_check rather
        // than getIs_pass.
        mApdater2 = new CommonAdapter<VideoPubBean.DataBean>(getActivity(), videoList, layout) {
            @Override
            public void convert(ViewHolder holder, VideoPubBean.DataBean publicsBeen, int position) {
                holder.setText(R.id.m_title, publicsBeen.getTitle());
                //0 还在审核  1通过   2未通过
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(publicsBeen.getVideo_image()).apply(options).into((ImageView) holder.getView(R.id.m_home_img));
                // Same three statuses and colours as the news rows: 0xFF2B9FFF pending, 0xFF7A7A7A
                // passed, 0xFFFF7272 not passed.
                if (publicsBeen.getIs_check() == 0) {
                    holder.setText(R.id.m_status, "审核中...");
                    holder.setTextColor(R.id.m_status, 0xFF2B9FFF);
                } else if (publicsBeen.getIs_check() == 1) {
                    holder.setText(R.id.m_status, "已通过");
                    holder.setTextColor(R.id.m_status, 0xFF7A7A7A);
                } else if (publicsBeen.getIs_check() == 2) {
                    holder.setText(R.id.m_status, "未通过");
                    holder.setTextColor(R.id.m_status, 0xFFFF7272);
                }
            }
        };
        mList.setAdapter(mApdater2);
        SetListHeight.setLvHeight(mList, mApdater2, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1 通过
                if (videoList.get(position).getIs_check() == 1) {
                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                    intent.putExtra("cid", "" + videoList.get(position).getVideo_id());
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Builds the activity adapter and its tap handling. Called from the first successful activity
     * response of each view.
     */
    private void getGoods_list2(final int layout) {
        // Activity rows change which blocks are shown by status instead of only relabelling.
        mApdater3 = new CommonAdapter<HuoDongPubBean.DataBean>(getActivity(), HuodongList, layout) {
            @Override
            public void convert(ViewHolder holder, HuoDongPubBean.DataBean publicHuodong, int position) {
                // Passed rows show the m_no_status block with start time and address and hide the
                // status label; pending and refused rows do the opposite and show only title and
                // label. Both visibilities are set in every branch, so for statuses 0 to 2 a row's
                // layout depends only on its own bean.
                if (publicHuodong.getIs_pass() == 1) {
                    holder.setVisibility(R.id.m_no_status, View.VISIBLE);
                    holder.setVisibility(R.id.m_status, View.GONE);
                    holder.setText(R.id.m_title, publicHuodong.getTg_title());
                    holder.setText(R.id.m_home_num, publicHuodong.getStart_time());
                    holder.setText(R.id.m_home_location, "" + publicHuodong.getTg_address());
                } else if (publicHuodong.getIs_pass() == 0) {
                    holder.setVisibility(R.id.m_no_status, View.GONE);
                    holder.setVisibility(R.id.m_status, View.VISIBLE);
                    holder.setText(R.id.m_title, publicHuodong.getTg_title());
                    holder.setText(R.id.m_status, "审核中...");
                    holder.setTextColor(R.id.m_status, 0xFF2B9FFF);
                } else if (publicHuodong.getIs_pass() == 2) {
                    holder.setVisibility(R.id.m_no_status, View.GONE);
                    holder.setVisibility(R.id.m_status, View.VISIBLE);
                    holder.setText(R.id.m_title, publicHuodong.getTg_title());
                    holder.setText(R.id.m_status, "未通过");
                    holder.setTextColor(R.id.m_status, 0xFFFF7272);
                }
                // The image is loaded for every status, after the branch.
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(publicHuodong.getImage()).apply(options).into((ImageView) holder.getView(R.id.m_home_img));

            }
        };
        mList.setAdapter(mApdater3);
        SetListHeight.setLvHeight(mList, mApdater3, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1通过
                if (HuodongList.get(position).getIs_pass() == 1) {
                    Intent intent = new Intent(getActivity(), HuoDongDetailsActivity.class);
                    intent.putExtra("id", "" + HuodongList.get(position).getActivity_id());
                    intent.putExtra("type", "" + HuodongList.get(position).getIs_guoqi());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fourteen injected fields while the adapters and data lists stay. A loader that
        // finds its adapter field set but no adapter on the new mList therefore rebuilds it.
        ButterKnife.reset(this);
    }


    /**
     * Each label sets types, highlights itself with 0xFF2B9FFF, greys the other three with
     * 0xFF7A7A7A and reloads the current tab. For example, tapping m_text3 on tab 1 gives types 1
     * and requestType 2 and calls setDateVideo, which sends "2" and "1".
     */
    @OnClick({R.id.m_text1, R.id.m_text2, R.id.m_text3, R.id.m_text4})
    public void onClick(View view) {
        switch (view.getId()) {

            //-1 全部
            case R.id.m_text1:
                types = -1;
                mText1.setTextColor(0xFF2B9FFF);
                mText2.setTextColor(0xFF7A7A7A);
                mText3.setTextColor(0xFF7A7A7A);
                mText4.setTextColor(0xFF7A7A7A);
                // requestType is set again to the value onCreateView chose, keeping it tied to
                // mFragmentIndex before each request.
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
                break;
            //0 还在审核
            case R.id.m_text2:
                types = 0;
                mText1.setTextColor(0xFF7A7A7A);
                mText2.setTextColor(0xFF2B9FFF);
                mText3.setTextColor(0xFF7A7A7A);
                mText4.setTextColor(0xFF7A7A7A);
                if (mFragmentIndex == 0) {
                    //资讯
                    requestType = 1;
                    setDate();
                } else if (mFragmentIndex == 1) {
                    //视频
                    requestType = 2;
                    setDateVideo();
                } else if (mFragmentIndex == 2) {
                    //活动
                    requestType = 3;
                    setDateAdress();
                }
                break;
            //1 已通过
            case R.id.m_text3:
                types = 1;
                mText1.setTextColor(0xFF7A7A7A);
                mText2.setTextColor(0xFF7A7A7A);
                mText3.setTextColor(0xFF2B9FFF);
                mText4.setTextColor(0xFF7A7A7A);
                Log.e("123", "AAA" + types + "BBB" + mFragmentIndex);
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
                break;
            //2 未通过
            case R.id.m_text4:
                types = 2;
                mText1.setTextColor(0xFF7A7A7A);
                mText2.setTextColor(0xFF7A7A7A);
                mText3.setTextColor(0xFF7A7A7A);
                mText4.setTextColor(0xFF2B9FFF);
                // The reload replaces the list contents, so rows of the previous filter disappear
                // once an answer with code "200" arrives.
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
                break;
        }
    }
}
