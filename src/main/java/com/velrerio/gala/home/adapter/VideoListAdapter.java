/*
 * Shows a list of strings in a RecyclerView, one row per string, with an optional header view at
 * position 0. Once a header is set, three methods shift together: getItemViewType marks position 0
 * as the header, getItemCount adds one, and getRealItemPosition maps each later position back to
 * its data index.
 */
package com.velrerio.gala.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerio.gala.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mDatas = new ArrayList<>();
    private Context mContext;

    //首部(一个)+普通view(多个)
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private View mHeaderView;

    public VideoListAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<String> datas) {
        // Stores the caller's list by reference, so later changes to that list show only after
        // another notify call.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_HEADER) {
            // The header holder wraps the given header View itself and is never bound.
            return new ViewHolder(mHeaderView);
        }

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent, false);
        ViewHolder holder = new ViewHolder(inflate);

        return holder;
    }

    /**
     * 判断当前item是否为headerview
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return ITEM_TYPE_NORMAL;
        }
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_HEADER) return;

        int realItemPosition = getRealItemPosition(position);
        ViewHolder mHolder = (VideoListAdapter.ViewHolder) holder;
        mHolder.mTextView.setText(mDatas.get(realItemPosition));

    }

    /**
     * 因为添加了首部view,数据源实际数量并没有改变
     * position需要重新定位
     */
    private int getRealItemPosition(int position) {
        // With a header, adapter position 3 reads data index 2.
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return mHeaderView != null ? mDatas.size() + 1 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        ViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.m_title);
        }
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells the RecyclerView that one row was added at the top, so the existing rows move down
        // by one.
        notifyItemInserted(0);
    }
}
