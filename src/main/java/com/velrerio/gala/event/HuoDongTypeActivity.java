/*
 * Shows event types fetched from the server as a three-column grid of tags that can be toggled,
 * and sends the chosen ones to another screen. onCreate sets the title and starts the request, and
 * a successful response fills columList and then builds or refreshes the adapter. Tapping a tag
 * flips its type between 0 and 2. The confirm button joins the names and ids of the tags marked 2
 * into two strings, posts them in a ClassEvenBean over EventBus and finishes, and the reset button
 * clears every mark.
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
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.event.bean.EventCloumBean;
import com.velrerio.gala.helper.GridItemDecoration;
import com.velrerio.gala.http.W_RequestParams;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_huo_dong_type)
public class HuoDongTypeActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.recy)
    ZhyRecycleView recy;
    @InjectView(R.id.m_chongzhi)
    TextView mChongzhi;
    @InjectView(R.id.m_queding)
    TextView mQueding;
    /**
     * Holds the tags from the last successful response. Each item's type is its selection flag, 0
     * for unselected and 2 for selected, and the adapter and both buttons read it.
     */
    private List<EventCloumBean.DataBean> columList = new ArrayList<>();
    private RecyclerBaseAdapter<EventCloumBean.DataBean> mHuoApdater;
    /**
     * str and id collect the selected names and ids on confirm, and reset empties them.
     */
    private String str = "";
    private String id = "";//传过去时的字符串
    ClassEvenBean classBean = new ClassEvenBean();//传给前台的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("选择活动类型");
        initView();
    }

    private void initView() {
        getDate();
    }

    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(recy).asyHttpClicenUtils(this, EventCloumBean.class, recy, false, new IUpdateUI<EventCloumBean>() {
            @Override
            public void update(EventCloumBean bean, LoadingAndRetryManager asyHttpHelp) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(HuoDongTypeActivity.this, bean.getMsg());
                } else {
                    // On success the old list is emptied and the field then points to the list
                    // from the response. The adapter is built on the first response and only
                    // notified after that.
                    if (columList.size() != 0) {
                        columList.clear();
                    }
                    columList = bean.getData();
                    if (mHuoApdater != null) {
                        mHuoApdater.notifyDataSetChanged();
                    } else {
                        setDateAdater();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager asyHttpHelp) {

            }
        }).post("https://api.eventportal.example/api/activity/column", W_RequestParams.index("-1", "-1"), true, false);
    }

    /**
     * 设置列表
     */
    private void setDateAdater() {

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy.setLayoutManager(manager);
        recy.addItemDecoration(new GridItemDecoration(5));
        // Each cell shows the tag's name, with grey text on one background when type is 0 and
        // white text on another background otherwise.
        mHuoApdater = new RecyclerBaseAdapter<EventCloumBean.DataBean>(this, recy, columList, R.layout.activity_tab) {
            @Override
            public void convert(RecycleHolder holder, EventCloumBean.DataBean itemData, final int position) {
                holder.setText(R.id.id_channel_title, itemData.getActivity_column());
                TextView mTitle = holder.getView(R.id.id_channel_title);
                if (itemData.getType() == 0) {//  0 未选中 2 已选中

                    mTitle.setBackgroundResource(R.drawable.channel_my_bg_shape);

                    mTitle.setTextColor(0xFF7A7A7A);
                } else {
                    mTitle.setBackgroundResource(R.drawable.channel_bbb_shape);
                    mTitle.setTextColor(0xFFFFFFFF);
                }

            }


            @Override
            protected void OnItemClick(RecycleHolder holder, EventCloumBean.DataBean item, int position) {
                // A tap toggles the flag in place on the item and redraws the whole list, so the
                // selection is kept in columList until reset or a new response.
                if (item.getType() == 0) {
                    item.setType(2);
                    notifyDataSetChanged();
                } else {
                    item.setType(0);
                    notifyDataSetChanged();
                }
            }


        };
        recy.setAdapter(mHuoApdater);
    }

    @OnClick({R.id.m_return, R.id.m_chongzhi, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_queding://点击确定按钮
                // Every selected tag appends a comma and its value, so both strings start with a
                // comma. For example, with tags A, B and C having ids 3, 4 and 5, selecting A and
                // C gives ",A,C" and ",3,5".
                for (int i = 0; i < columList.size(); i++) {
                    if (columList.get(i).getType() == 2) {
                        str += "," + columList.get(i).getActivity_column();
                        id += "," + columList.get(i).getId();
                    }
                }
                classBean.setCardType(str);//将选中的类型名传给bean
                classBean.setCompanyType(id);
                // The bean is posted on the default EventBus before the activity finishes, so any
                // subscriber registered elsewhere receives the choice.
                EventBus.getDefault().post(classBean);//把bean传递给另一个页面接收
                finish();
                break;
            case R.id.m_return:
                finish();
                break;
            case R.id.m_chongzhi://重置
                // Reset unmarks every tag, redraws only if the adapter exists, and empties str and
                // id so a later confirm starts from nothing.
                for (int i = 0; i < columList.size(); i++) {
                    columList.get(i).setType(0);
                }
                if (mHuoApdater != null) {
                    mHuoApdater.notifyDataSetChanged();
                }
                str = "";
                id = "";
                break;

        }
    }
}
