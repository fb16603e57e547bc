/*
 * Builds a header that cycles article titles in a VerTTextView and opens the tapped article in
 * MyWebActivity. getView inflates the layout, binds mZixun, looks up the text view separately,
 * fills it with titles in list order and adds the row to the ListView. The click handler passes
 * the article id and title as string extras.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velrerio.gala.R;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.home.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeNewView extends AbsHeaderView<List<HomeBean.DataBean.XinArticleBean>> {

    @InjectView(R.id.m_zixun)
    LinearLayout mZixun;
    /**
     * Static, so the text view found by the most recent getView is shared by every instance.
     */
    public static  VerTTextView text;
    private ArrayList<String> textList=new ArrayList<>();
    private Intent mIntent;
    private Activity activity;
    public HomeNewView(Activity context) {
        super(context);
        this.activity=context;
    }

    @Override
    protected void getView(final List<HomeBean.DataBean.XinArticleBean> entity, ListView listView) {
        View v = mInflate.inflate(R.layout.home_new_one, listView, false);
        ButterKnife.inject(this, v);
        // The text view is found by hand because it is not one of the ButterKnife-bound fields.
        text=v.findViewById(R.id.text);
        List<String> strings=new ArrayList<>();
        for (int i=0;i<entity.size();i++){
            strings.add(entity.get(i).getArticle_title());
        }
        // Titles keep the order of entity, so the position given to onItemClick is used as an
        // index into entity.
        textList.addAll(strings);
        text.setTextList(textList);
        text.setText(16, 5, 0xFF5D5F61);
        // 设置停留时长间隔
        text.setTextStillTime(4000);
        // 设置进入和退出的时间间隔
        text.setAnimTime(1000);
        text.setOnItemClickListener(new VerTTextView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                mIntent=new Intent(activity, MyWebActivity.class);
                // Appending the empty string turns the id into a String extra; the title is
                // handled the same way.
                mIntent.putExtra("id",entity.get(position).getId()+"");
                mIntent.putExtra("img","http://img.example/share.jpg");
                mIntent.putExtra("title",entity.get(position).getArticle_title()+"");
                activity.startActivity(mIntent);
            }
        });
        listView.addHeaderView(v);
    }

}
