/*
 * Shows the signed-in user's coin log for one tab and publishes the coin balance. create stores
 * the tab index, and onCreateView maps it to requestType before setDate posts the query. A
 * successful answer refills coinLogList in place and builds the adapter once or notifies it. It
 * then shows either the manager's empty state or the content, and a non-empty log also posts the
 * balance on the default EventBus. Each row shows the remarks, the time and a signed amount whose
 * colour follows the income flag.
 */
package com.velrerio.gala.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.JibiBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JinBiFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_List)
    ListView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private int mFragmentIndex;
    /**
     * Built lazily by getGoods_list over coinLogList, which is only ever cleared and refilled so
     * the adapter keeps seeing it.
     */
    private CommonAdapter<JibiBean.DataBean.CoinLogBean> mApdater1;
    private ArrayList<JibiBean.DataBean.CoinLogBean> coinLogList = new ArrayList<>();
    /**
     * One instance is reused for every post; each success overwrites its goldNum before posting
     * the same object again.
     */
    ClassEvenBean classBean = new ClassEvenBean();
    /**
     * Always overwritten in onCreateView, since every tab index maps to some value.
     */
    private int requestType = 1;

    public static JinBiFragment create(int index) {
        JinBiFragment fragment = new JinBiFragment();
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
        // Reuses the fragment_baoming layout, but only m_List and m_line are bound here.
        View inflate = inflater.inflate(R.layout.fragment_baoming, container, false);
        ButterKnife.inject(this, inflate);
        mFragmentIndex = getArguments().getInt("key_of_index");
        // tab index selects the request type sent to the server
        if (mFragmentIndex == 0) {
            requestType = 2;
        } else if (mFragmentIndex == 1)
            requestType = 1;
        else
            requestType = 0;
        setDate();
        return inflate;
    }

    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), JibiBean.class, mLine, false, new IUpdateUI<JibiBean>() {
            @Override
            public void update(JibiBean mBean, LoadingAndRetryManager manager) {
                // The view was destroyed before the answer came; its injected views are null.
                if (getView() == null) {
                    return;
                }
                if (mBean.getCode().equals("200")) {
                    coinLogList.clear();
                    coinLogList.addAll(mBean.getData().getCoinLog());
                    if (mApdater1 != null && mList.getAdapter() != null) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        getGoods_list(R.layout.item_shouyi);
                    }
                    // coinLogList cannot be null here, so the size alone decides between the
                    // manager's empty state and its content state.
                    if (coinLogList == null || coinLogList.size() == 0) {
                        manager.showEmpty();
                    } else {
                        manager.showContent();
                        // The balance is posted only when the log has entries, so an empty log
                        // leaves any subscriber with its previous count.
                        classBean.setGoldNum(""+mBean.getData().getGoldCoin());
                        EventBus.getDefault().post(classBean);
                    }

                } else if (("" + mBean.getCode()).equals("500")) {
                    // Code "500" clears the stored user info before showing the server message;
                    // other non-200 codes only show it.
                    UserInfoUtils.clearAll(getActivity());
                    AhTost.toast(getActivity(), mBean.getMsg());
                } else {
                    AhTost.toast(getActivity(), mBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // On failure the manager shows its retry state; the list and the last posted
                // balance stay as they were.
                manager.showRetry();
            }
        }).post("https://api.eventapp.example/api/Mygoldcoin/mygoldcoin", W_RequestParams.jinbi(UserInfoUtils.getId(getActivity()), "" + requestType, UserInfoUtils.getUserToken(getActivity())), true, false);
    }

    private void getGoods_list(int layout) {

        mApdater1 = new CommonAdapter<JibiBean.DataBean.CoinLogBean>(getActivity(),
                coinLogList, layout) {
            @Override
            public void convert(ViewHolder helper, JibiBean.DataBean.CoinLogBean item, int position) {
                helper.setText(R.id.m_title, item.getRemarks());
                helper.setText(R.id.m_time, item.getCreate_time());
                // is_income 0 marks an expense: money 5 renders as "-5" in 0xFFFC7474, while any
                // other flag renders "+5" in 0xFF2B9FFF.
                if (item.getIs_income() == 0) {
                    helper.setText(R.id.m_is_select, "-" + item.getMoney());
                    helper.setTextColor(R.id.m_is_select, 0xFFFC7474);
                } else {
                    helper.setText(R.id.m_is_select, "+" + item.getMoney());
                    helper.setTextColor(R.id.m_is_select, 0xFF2B9FFF);
                }
            }
        };
        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mLine, which is why update returns early when getView() is null.
        ButterKnife.reset(this);
    }
}
