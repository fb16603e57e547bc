/*
 * Shows the signed-in user's sign-ups for one tab and opens an item's details when it is tapped.
 * create stores the tab index in the arguments, and onCreateView reads it back, maps it to
 * requestType and starts setDate. setDate posts the user id, requestType and token, and its
 * callback refills baomingList in place. On the first successful answer for a view, getGoods_list
 * builds the adapter over that same list; later answers only notify it. The callback also switches
 * between the empty block and the list, and ButterKnife.reset in onDestroyView clears the injected
 * views.
 */
package com.velrerio.gala.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrerio.gala.R;
import com.velrerio.gala.event.HuoDongDetailsActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaoMingBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;

public class BaoMingFragment extends BaseFragmentActivity {

    @InjectView(R.id.m_List)
    ListView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    /**
     * Tab index from the arguments; it picks requestType and is also passed to the details screen
     * as "type".
     */
    private int mFragmentIndex;
    /**
     * Built lazily by getGoods_list and backed by baomingList, so it shows whatever that list
     * holds.
     */
    private CommonAdapter<BaoMingBean.DataBean> mApdater1;
    private Intent mIntent;
    /**
     * Never reassigned, only cleared and refilled, because the adapter keeps a reference to this
     * exact list.
     */
    private ArrayList<BaoMingBean.DataBean> baomingList = new ArrayList<>();
    private int requestType = 1;

    /**
     * The index is stored under "key_of_index", the key onCreateView reads, so callers must use
     * create rather than the bare constructor.
     */
    public static BaoMingFragment create(int index) {
        BaoMingFragment fragment = new BaoMingFragment();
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
        View inflate = inflater.inflate(R.layout.fragment_baoming, container, false);
        // Injection must come before setDate, since the request is built around mLine and the
        // callback uses mList and mEmpty.
        ButterKnife.inject(this, inflate);
        // Any index other than 0 or 1 keeps requestType at its initial 1, so it sends the same request
        // as tab 0.
        mFragmentIndex = getArguments().getInt("key_of_index");
        // tab index selects the request type sent to the server
        if (mFragmentIndex == 0) {
            requestType = 1;
        } else if (mFragmentIndex == 1)
            requestType = 2;
        setDate();
        return inflate;
    }

    private void setDate() {
        // Posts the sign-up query with requestType sent as a string, for example "2" for tab 1; a
        // parsed BaoMingBean goes to update, and a failed request goes to sendFail.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), BaoMingBean.class, mLine, false, new IUpdateUI<BaoMingBean>() {
            @Override
            public void update(BaoMingBean mBean, LoadingAndRetryManager manager) {
                // The view was destroyed before the answer came; its injected views are null.
                if (getView() == null) {
                    return;
                }
                // "200" is the only success code; any other code leaves the current list and
                // adapter untouched.
                if (mBean.getCode().equals("200")) {
                    baomingList.clear();
                    baomingList.addAll(mBean.getData());
                    // The adapter is built on the first successful response of each view. Later
                    // responses just notify it.
                    if (mApdater1 != null && mList.getAdapter() != null) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        getGoods_list(R.layout.item_publichuodong_list);
                    }
                    // baomingList is never null here, so only the size check matters; an empty
                    // result shows mEmpty and hides the list.
                    if (baomingList == null || baomingList.size() == 0) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                    }
                    // The content state is shown even for an empty result, because emptiness is
                    // signalled through mEmpty rather than through the manager.
                    manager.showContent();
                } else if (("" + mBean.getCode()).equals("500")) {
                    // Code "500" clears the stored user info before showing the server message.
                    UserInfoUtils.clearAll(getActivity());
                    AhTost.toast(getActivity(), mBean.getMsg());
                } else {
                    AhTost.toast(getActivity(), mBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // Any transport failure switches the manager to its retry state; the list keeps
                // its previous contents.
                manager.showRetry();
            }
        }).post("https://api.eventapp.example/api/mysignup/sign_up", W_RequestParams.baoming(UserInfoUtils.getId(getActivity()), "" + requestType, UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    /**
     * Creates the adapter over baomingList with the given row layout, attaches it, sizes the list
     * and installs the tap handler; update calls it only when no adapter is attached yet.
     */
    private void getGoods_list(int layout) {

        mApdater1 = new CommonAdapter<BaoMingBean.DataBean>(getActivity(),
                baomingList, layout) {
            @Override
            public void convert(ViewHolder helper, BaoMingBean.DataBean item, int position) {
                helper.setText(R.id.m_title, item.getActivity_title());
                RequestOptions requestOptions = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide shows the zixun_default placeholder until the cover loads and caches it on
                // disk under every strategy.
                Glide.with(getActivity()).load(item.getActivity_cover()).apply(requestOptions).into((ImageView) helper.getView(R.id.m_home_img));
                helper.setText(R.id.m_home_num, item.getActivity_start_time());
                helper.setText(R.id.m_home_location, "" + item.getActivity_address());
            }
        };
        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes baomingList directly, which matches the rows because the
                // adapter is backed by that same list.
                mIntent = new Intent(getActivity(), HuoDongDetailsActivity.class);
                // Both extras are sent as strings. "type" carries the tab index, not the requestType
                // request value.
                mIntent.putExtra("id", "" + baomingList.get(position).getId());
                mIntent.putExtra("type", "" + mFragmentIndex);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList, mLine and mEmpty, which is why update checks getView() before touching
        // them.
        ButterKnife.reset(this);
    }
}
