/*
 * Builds the head comment of a reply thread from a LouzhuBean: it inflates the comment row layout,
 * fills in the avatar, name, text, time, like count and reply count, wires two buttons to an int
 * callback, and adds the row as a header of the given ListView.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.PingLunDetailsBean;

/**
 * The head comment of a reply thread, laid out as a comment row. Its 回复 button reports 0 (reply
 * to the head comment) and its like button reports 1 to the listener.
 */
public class PingLunDetailsHeadTitleView extends AbsHeaderView<PingLunDetailsBean.DataBean.LouzhuBean> {

    /**
     * Read at click time, not when the row is built, so a listener set after getView still
     * receives clicks; while it is null, clicks do nothing.
     */
    private OnFilterClickListenerAte onFilterClickListener;

    public PingLunDetailsHeadTitleView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(PingLunDetailsBean.DataBean.LouzhuBean bean, ListView listView) {
        View view = mInflate.inflate(R.layout.item_zixun_pinglun, listView, false);
        // Glide shows my_icon until the avatar loads and crops the result to a circle.
        Glide.with(mActivity).load(bean.getUser_icon())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.my_icon))
                .into((ImageView) view.findViewById(R.id.m_icon));
        ((TextView) view.findViewById(R.id.m_nickname)).setText(bean.getNickname());
        ((TextView) view.findViewById(R.id.m_content)).setText(bean.getContent());
        ((TextView) view.findViewById(R.id.m_time)).setText(bean.getTime());
        ((TextView) view.findViewById(R.id.m_home_share_num)).setText(bean.getLike_num());
        // With no replies the whole m_isgone view is hidden; otherwise the count is joined into
        // the label, e.g. 3 gives 共3条回复.
        if (bean.getC_comment_num() == 0) {
            view.findViewById(R.id.m_isgone).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.m_content_ping)).setText("共" + bean.getC_comment_num() + "条回复");
        }
        // The m_home_share button reports 1 and the m_home_like button below reports 0.
        view.findViewById(R.id.m_home_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(1);
                }
            }
        });
        view.findViewById(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(0);
                }
            }
        });
        // Each call adds one more header, so building twice on the same list shows the row twice;
        // in a SmoothListView the row also sits after that list's own built-in header.
        listView.addHeaderView(view);
    }

    public interface OnFilterClickListenerAte {
        void onFilterClick(int position);
    }

    public void setOnFilterClickListener(OnFilterClickListenerAte onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }
}
