/*
 * Shows two caller-owned column lists as one flat list with two title rows, mapping each adapter
 * position to a list by offset. A click moves the bean between the lists in place, redraws
 * everything and reports to the listener. Because the lists are the caller's own objects, the
 * caller sees every move. setChannelItemClickListener must be called before any column is clicked.
 */
package com.velrerio.gala.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.ChannelBean;

import java.util.List;

/**
 * Column management grid: a "my columns" title row (type 0), the user's columns (type 1), an
 * "other columns" title row (type 2) and the other columns (type 3). Clicking a column moves it to
 * the end of the other list, then the listener gets the user's columns and the index the home
 * pager should show: the added column's place, or 0 after a removal.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; both title types use the plain TextView built in onCreateViewHolder.
     */
    private static final int TYPE_MY_TITLE = 0;
    private static final int TYPE_MY = 1;
    private static final int TYPE_OTHER_TITLE = 2;
    private static final int TYPE_OTHER = 3;
    private final Context mContext;
    private final List<ChannelBean.DataBean.YesColumnBean> mMyList;
    private final List<ChannelBean.DataBean.YesColumnBean> mOtherList;
    private ChannelItemClickListener mListener;

    /**
     * The RecyclerView and the two ints are not used.
     */
    public ChannelAdapter(Context context, RecyclerView recyclerView, List<ChannelBean.DataBean.YesColumnBean> myList,
                          List<ChannelBean.DataBean.YesColumnBean> otherList, int a, int b) {
        mContext = context;
        mMyList = myList;
        mOtherList = otherList;
    }

    public void setChannelItemClickListener(ChannelItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Two title rows plus every column, so with both lists empty there are still 2 rows.
        return mMyList.size() + mOtherList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the first title, 1 through my size are my columns, my size + 1 is the
        // second title, and the rest are other columns. For example, with 3 of mine, positions 1-3
        // are mine, 4 is the title and 5 onward are others.
        if (position == 0) {
            return TYPE_MY_TITLE;
        } else if (position <= mMyList.size()) {
            return TYPE_MY;
        } else if (position == mMyList.size() + 1) {
            return TYPE_OTHER_TITLE;
        }
        return TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_MY_TITLE || viewType == TYPE_OTHER_TITLE) {
            TextView title = new TextView(mContext);
            // 10dp in pixels, for example 30 px at density 3; the left and right sides get half of
            // it.
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            title.setPadding(padding / 2, padding, padding / 2, padding);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view = title;
        } else {
            // Column cells inflate activity_tab, which must contain id_channel_title for
            // onBindViewHolder.
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_tab, parent, false);
        }
        // An empty anonymous ViewHolder; cells find their views again through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MY_TITLE) {
            ((TextView) holder.itemView).setText("我的栏目（点击移除）");
            return;
        }
        if (type == TYPE_OTHER_TITLE) {
            ((TextView) holder.itemView).setText("其他栏目（点击添加）");
            return;
        }
        ChannelBean.DataBean.YesColumnBean bean = type == TYPE_MY
                ? mMyList.get(position - 1) : mOtherList.get(position - mMyList.size() - 2);
        ((TextView) holder.itemView.findViewById(R.id.id_channel_title)).setText(bean.getColumn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because cells shift after every move, so the
                // position captured at bind time can be stale.
                int position = holder.getAdapterPosition();
                int index = 0;
                // Positions up to my size are my columns; for example, position 2 removes mMyList
                // index 1 and appends it to the other list.
                if (position <= mMyList.size()) {
                    mOtherList.add(mMyList.remove(position - 1));
                } else {
                    // With 3 of mine, position 6 is other index 6 - 3 - 2 = 1. It is appended to
                    // mine, which now has 4 entries, so index becomes 3, its new place.
                    mMyList.add(mOtherList.remove(position - mMyList.size() - 2));
                    index = mMyList.size() - 1;
                }
                // Every row after the moved one shifts, so the whole list is redrawn rather than a
                // single item.
                notifyDataSetChanged();
                // The listener receives mMyList itself, not a copy, so later moves also change the
                // list it was given.
                mListener.onChannelItemClick(mMyList, index);
            }
        });
    }

    public interface ChannelItemClickListener {
        void onChannelItemClick(List<ChannelBean.DataBean.YesColumnBean> beans, int index);
    }
}
