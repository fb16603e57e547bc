/*
 * Shows the system message detail screen as a list of fixed text entries. onCreate sets the title
 * and fills textList with four built-in strings. It then attaches a CommonAdapter that writes each
 * string into the m_content view of an item_xitong_details row. The back icon finishes the
 * activity.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;

import java.util.ArrayList;

/**
 * 我的消息详情
 */
@AhView(R.layout.activity_my_message_details)
public class MyMessageDetailsActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_List)
    ListView mList;
    private CommonAdapter<String> mApdater1;
    /**
     * Backs the list adapter. initDate2 fills it and then getGoods_list hands it to the adapter,
     * so it must be filled before the adapter is built.
     */
    private ArrayList<String> textList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the injected title and list, so it has to run after super.onCreate, once
        // those views are in place.
        initView();
    }
    private void initView(){
        title.setText("系统消息");
        initDate2();
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
    private void initDate2() {
        // Clearing first means a repeated call replaces the entries instead of appending a second
        // copy of the four strings.
        textList.clear();
        ArrayList<String> messages = new ArrayList<>();
        messages.add("活动今天金正恩来视察朝鲜北部，讲计划与中国建造世界上最大的造人工厂，计划未来两年内，生产三千个代替工人劳动力的克隆人");
        messages.add("活动截至今日位于黑龙江松花江市区中朝双方共同建筑的造人工厂，今天已竣工，正式投入生产--2020年3月2日小北松子松花江市报道");
        messages.add("活动现在我们了解的情况是这样的，一位朝鲜员工，在克隆人基因植入T病毒基因，现在克隆人已全部感染成为第一阶段丧失，世界末日真的来了--2022年7月12日CGTV报道");
        messages.add("活动全国人民，我是CGTV电视台台长，由于事态已不可控，T病毒全面爆发，五分钟后，本国最后一档无线电台将暂时关闭，同胞们，活下去！！");
        textList.addAll(messages);
        // The adapter is built only after textList holds its entries. The row layout is passed in
        // instead of being fixed inside getGoods_list.
        getGoods_list(R.layout.item_xitong_details);

    }
    private void getGoods_list(int layout) {
        mApdater1 = new CommonAdapter<String>(this, textList, layout) {
            @Override
            public void convert(ViewHolder holder, String s, int positions) {
                // convert runs for each row shown: the row's string, such as the first entry for
                // position 0, goes into that row's m_content text view.
                holder.setText(R.id.m_content, s);
            }
        };
        mList.setAdapter(mApdater1);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
