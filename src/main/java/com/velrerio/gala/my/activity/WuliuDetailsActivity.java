/*
 * Shows the shipment tracking of an order. onCreate reads the company, tracking code and status
 * extras, and initView shows them in the header, turning status codes into labels. setDate then
 * posts company and code and fills textList with the returned trace entries. The list adapter is
 * built on the first successful response, and later responses only refresh it. The loading,
 * content, empty and retry states are switched through the LoadingAndRetryManager that the HTTP
 * helper hands to both callbacks, with mLine passed as the view it works over.
 */
package com.velrerio.gala.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.WuliuDetailsBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;

@AhView(R.layout.activity_wuliu_details)
public class WuliuDetailsActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_status)
    TextView mStatus;
    @InjectView(R.id.m_style)
    TextView mStyle;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_line)
    RelativeLayout mLine;

    private String commpany;
    private String code;
    /**
     * initView calls status.equals, so the intent must carry a "status" extra.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commpany = getIntent().getStringExtra("wl_company");
        code = getIntent().getStringExtra("wl_code");
        status = getIntent().getStringExtra("status");

        initView();
    }

    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, WuliuDetailsBean.class, mLine, false,
                new IUpdateUI<WuliuDetailsBean>() {
                    @Override
                    public void update(WuliuDetailsBean ret, LoadingAndRetryManager loadingAndRetryManager) {
                        // Only a code of "200" counts as success. Any other code toasts the server
                        // message and leaves the list as it was.
                        if (ret.getCode().equals("200")) {
                            // The list is cleared and refilled, not replaced, because the adapter
                            // holds this same instance; notifyDataSetChanged then sees the new
                            // traces.
                            textList.clear();
                            textList.addAll(ret.getData().getTraces());
                            if (mApdater1 != null) {
                                mApdater1.notifyDataSetChanged();
                            } else {
                                // The first successful response builds the adapter and sets it on
                                // the list. Later ones take the branch above instead.
                                getGoods_list();
                            }
                            // textList is assigned once when the field is set up and never
                            // reassigned, so this check comes down to size. An empty trace list
                            // shows the empty state instead of the content.
                            if (textList != null && textList.size() != 0) {
                                loadingAndRetryManager.showContent();
                            } else {
                                loadingAndRetryManager.showEmpty();

                            }
                        } else {
                            AhTost.toast(WuliuDetailsActivity.this, ret.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // Every failure type is handled the same way, by showing the retry view.
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.shop.example/api/change/kuaidi", W_RequestParams.wuliuDetails(commpany, code), true, false);

    }

    /**
     * Shared by the response callback, which refills it, and the adapter, which reads it and
     * checks its size to find the last row.
     */
    private ArrayList<WuliuDetailsBean.DataBean.TracesBean> textList = new ArrayList<>();
    /**
     * Stays null until the first successful response creates it.
     */
    private CommonAdapter<WuliuDetailsBean.DataBean.TracesBean> mApdater1;

    private void getGoods_list() {
        mApdater1 = new CommonAdapter<WuliuDetailsBean.DataBean.TracesBean>(WuliuDetailsActivity.this, textList, R.layout.item_wuli_list) {
            @Override
            public void convert(ViewHolder holder, WuliuDetailsBean.DataBean.TracesBean item, int position) {
                holder.setText(R.id.m_title, item.getAcceptStation());
                holder.setText(R.id.m_time, item.getAcceptTime());
                View mView = holder.getView(R.id.m_view);
                View mView1 = holder.getView(R.id.m_view1);
                TextView titles = holder.getView(R.id.m_title);

                // The last row hides m_line but keeps its space, since it is INVISIBLE rather than
                // GONE. With 3 traces, only position 2 hides it. The else branch is needed because
                // rows are reused and may still carry the other state.
                if (position == textList.size()-1){
                    holder.getView(R.id.m_line).setVisibility(View.INVISIBLE);
                }else {
                    holder.getView(R.id.m_line).setVisibility(View.VISIBLE);
                }


                // Position 0 is the highlighted row: line_1 is removed, the title turns #2B9FFF,
                // and m_view is shown in place of m_view1. Every other row resets all four of
                // these, again because rows are reused.
                if (position == 0) {
                    holder.getView(R.id.line_1).setVisibility(View.GONE);
                    titles.setTextColor(Color.parseColor("#2B9FFF"));

                    mView1.setVisibility(View.GONE);
                    mView.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.line_1).setVisibility(View.VISIBLE);
                    titles.setTextColor(Color.BLACK);

                    mView1.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.GONE);
                }

            }
        };


        mList.setAdapter(mApdater1);
        // The list height is set only here, when the adapter is first created. Later responses
        // only call notifyDataSetChanged, so this line does not run again.
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        // Item clicks are received and ignored.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initView() {
        title.setText("物流详情");
        mStyle.setText(commpany);
        mNum.setText(code);
        // Status "0", "1" and "2" become the labels not shipped, shipped and signed for. Any other
        // value leaves mStatus with its layout text.
        if (status.equals("0")) {
            mStatus.setText("未发货");
        } else if (status.equals("1")) {
            mStatus.setText("已发货");
        } else if (status.equals("2")) {
            mStatus.setText("已签收");
        }
        // The request starts only after the header fields are filled from the extras.
        setDate();
    }


    @OnClick({R.id.m_return})
    public void onClick() {
        finish();
    }
}
