/*
 * Filter screen where the user picks one activity column and one time range, then sends both back
 * and closes. On create it requests the column list from the server for a three-column grid and
 * builds the time grid locally from five fixed labels. A tap in either grid records the choice in
 * columnPosition and name, or in time, and restyles the items through their type flag: 1 for
 * selected, 0 for not. Reset clears the flags and the choices; confirm writes name into
 * HuoDongfilyFragment.mRecuse, posts classBean on EventBus and finishes.
 */
package com.velrerio.gala.event;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.event.bean.EventCloumBean;
import com.velrerio.gala.event.bean.HuoDongTimeBean;
import com.velrerio.gala.helper.GridItemDecoration;
import com.velrerio.gala.home.fragment.HuoDongfilyFragment;
import com.velrerio.gala.http.W_RequestParams;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//活动管理
@AhView(R.layout.activity_huodong_guanli)
public class HuodongGuanliActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.recy)
    ZhyRecycleView recy;
    @InjectView(R.id.recy_data)
    ZhyRecycleView recyData;
    @InjectView(R.id.m_chongzhi)
    TextView mChongzhi;
    @InjectView(R.id.m_queding)
    TextView mQueding;

    /**
     * Adapter for the column grid; it stays null until the first successful column response, which
     * is why onClick checks it before refreshing.
     */
    private RecyclerBaseAdapter<EventCloumBean.DataBean> mHuoApdater;
    private List<EventCloumBean.DataBean> columList = new ArrayList<>();
    /**
     * Adapter position of the chosen column: 0 until a column is tapped, -1 after reset.
     */
    private int columnPosition;
    /**
     * Labels for the time grid; the chosen label itself, not its index, is what ends up in time.
     */
    private String[] recStrs1 = {"全部", "近一周", "今天", "明天", "后天"};
    private List<HuoDongTimeBean.DataBean> timeList = new ArrayList<>();
    private RecyclerBaseAdapter<HuoDongTimeBean.DataBean> mTimeApdater;
    /**
     * Label of the chosen time item: null until one is tapped, an empty string after reset.
     */
    private String time;
    private String name;//活动栏目标识
    /**
     * One bean is reused for every confirm; its columnPosition and time are overwritten just before posting.
     */
    ClassEvenBean classBean = new ClassEvenBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("活动筛选");
        initView();
    }

    /**
     * Requests the column list and builds the time grid; the column grid only gets its adapter
     * inside the response callback.
     */
    private void initView() {
        getDate();
        initData();
    }

    private void initData() {
        // Every time item starts unselected with type 0, and the adapter created next is built
        // over this list.
        timeList = new ArrayList<>();
        for (int i = 0; i < recStrs1.length; i++) {
            HuoDongTimeBean.DataBean bean = new HuoDongTimeBean.DataBean();
            bean.setName(recStrs1[i]);
            bean.setType(0);
            timeList.add(bean);
        }
        setDateAdater1();
    }

    //栏目管理
    private void getDate() {
        // A code other than "200" shows the server message and leaves the grid as it is; sendFail
        // has no handling, so a failed request leaves the column grid without items.
        AsyHttpClicenUtils.getNewInstance(recy).asyHttpClicenUtils(this, EventCloumBean.class, recy, false, new IUpdateUI<EventCloumBean>() {
            @Override
            public void update(EventCloumBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(HuodongGuanliActivity.this, bean.getMsg());
                    return;
                }
                if (columList.size() != 0) {
                    columList.clear();
                }
                columList = bean.getData();
                // Only the first successful response builds the adapter; later ones just notify
                // the existing one.
                if (mHuoApdater != null) {
                    mHuoApdater.notifyDataSetChanged();//如果适配器有值，刷新一下数据
                } else {//否则第一次设置置适配器
                    setDateAdater();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.events.example/api/activity/column", W_RequestParams.index("-1", "-1"), true, false);
    }

    private void setDateAdater() {

        // Three cells per row with a GridItemDecoration(5) between them; addItemDecoration adds to
        // the decorations already present, and the null check on mHuoApdater in getDate keeps this
        // method from running twice.
        GridLayoutManager manager1 = new GridLayoutManager(HuodongGuanliActivity.this, 3);
        //扩展类，加线
        recy.setLayoutManager(manager1);
        recy.addItemDecoration(new GridItemDecoration(5));
        mHuoApdater = new RecyclerBaseAdapter<EventCloumBean.DataBean>(this, recy, columList, R.layout.activity_tab) {

            @Override
            public void convert(RecycleHolder recycleHolder, EventCloumBean.DataBean bean, int position) {
                recycleHolder.setText(R.id.id_channel_title, bean.getActivity_column());
                TextView mTitle = recycleHolder.getView(R.id.id_channel_title);

                // Type 1 gets channel_aaa_shape with blue text and anything else gets
                // channel_my_bg_shape with grey text; setting both background and colour on every
                // bind keeps a recycled view from keeping a stale style.
                if (bean.getType() == 1) {
                    mTitle.setBackgroundResource(R.drawable.channel_aaa_shape);
                    mTitle.setTextColor(0xFF2B9FFF);
                } else {
                    mTitle.setBackgroundResource(R.drawable.channel_my_bg_shape);
                    mTitle.setTextColor(0xFF7A7A7A);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, EventCloumBean.DataBean bean, int position) {
                // Only one column is selected at a time: the loop gives type 1 to items whose id
                // equals the tapped one, 0 to all others, then redraws the grid. For example,
                // tapping the third cell stores columnPosition 2 and that item's id as text in
                // name.
                columnPosition = position;
                name = bean.getId() + "";
                for (int i = 0; i < columList.size(); i++) {
                    if (bean.getId() == columList.get(i).getId()) {
                        columList.get(i).setType(1);
                    } else {
                        columList.get(i).setType(0);
                    }
                }
                notifyDataSetChanged();
            }
        };
        recy.setAdapter(mHuoApdater);
    }

    private void setDateAdater1() {
        GridLayoutManager manager = new GridLayoutManager(HuodongGuanliActivity.this, 3);
        //扩展类，加线
        recyData.setLayoutManager(manager);
        recyData.addItemDecoration(new GridItemDecoration(5));
        mTimeApdater = new RecyclerBaseAdapter<HuoDongTimeBean.DataBean>(this, recyData, timeList, R.layout.activity_tab) {

            @Override
            public void convert(RecycleHolder recycleHolder, HuoDongTimeBean.DataBean bean, int position) {
                recycleHolder.setText(R.id.id_channel_title, bean.getName());
                TextView mTitle = recycleHolder.getView(R.id.id_channel_title);

                if (bean.getType() == 1) {
                    mTitle.setBackgroundResource(R.drawable.channel_aaa_shape);
                    mTitle.setTextColor(0xFF2B9FFF);
                } else {
                    mTitle.setBackgroundResource(R.drawable.channel_my_bg_shape);
                    mTitle.setTextColor(0xFF7A7A7A);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, HuoDongTimeBean.DataBean bean, int position) {
                // Matches by label, not position: tapping the third label sets time to that label,
                // marks index 2 with type 1 and clears the other four.
                time = bean.getName();
                for (int i = 0; i < timeList.size(); i++) {
                    if (bean.getName().equals(timeList.get(i).getName())) {
                        timeList.get(i).setType(1);

                    } else {
                        timeList.get(i).setType(0);
                    }
                }
                notifyDataSetChanged();

            }
        };
        recyData.setAdapter(mTimeApdater);
    }

    @OnClick({R.id.m_return, R.id.m_chongzhi, R.id.m_queding})
    public void onClick(View view) {
        // Reset refreshes only the adapters that exist, so it also works before the column
        // response has arrived.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_chongzhi://重置
                for (int i = 0; i < columList.size(); i++) {
                    columList.get(i).setType(0);
                }
                if (mHuoApdater != null)
                    mHuoApdater.notifyDataSetChanged();
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setType(0);
                }
                if (mTimeApdater != null)
                    mTimeApdater.notifyDataSetChanged();
                // After a reset, confirm sends columnPosition -1 and an empty time, and sets
                // mRecuse to an empty string.
                columnPosition = -1;
                time = "";
                name = "";
                break;
            // name reaches the fragment through its static field, and columnPosition and time through the
            // EventBus bean; both are set before finish.
            case R.id.m_queding://确定
                {
                    /**
                     * 返回时间和栏目信息
                     */
                    HuoDongfilyFragment.mRecuse = name;
                    classBean.setColumnPosition(columnPosition);
                    classBean.setTime(time);
                    // Before any tap, name and time are still null and columnPosition is 0, and
                    // those are the values sent. EventBus delivers the bean to the subscribers
                    // registered for its type at this moment, and the screen then finishes.
                    EventBus.getDefault().post(classBean);
                    finish();
                    break;
                }
        }
    }

}
