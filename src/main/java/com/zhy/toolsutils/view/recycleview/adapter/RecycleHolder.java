/*
 * A view holder that caches child views by id, so a recycled row skips findViewById after the
 * first lookup of each id.
 */
package com.zhy.toolsutils.view.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class RecycleHolder extends RecyclerView.ViewHolder {

    private RecyclerBaseAdapter mAdapter;
    private ZhyRecycleView mZhyRecycleView;

    private View mItemView;
    //缓存已查找过的view
    private SparseArray<View> mViews = new SparseArray<>();

    public RecycleHolder(View itemView, RecyclerBaseAdapter adapter, ZhyRecycleView zhyRecycleView) {
        super(itemView);

        mItemView = itemView;
        mZhyRecycleView = zhyRecycleView;
        mAdapter = adapter;

    }

    public View getItemView() {

        return mItemView;

    }

    public <T extends View> T getView(int id) {

        View view = mViews.get(id);//首先从集合中取出，如果集合中没有找到，则去布局中寻找
        if (view == null) {

            view = mItemView.findViewById(id);
            // A missing id stores null, so the next call searches the layout again.
            mViews.put(id, view);

        }

        // The cast is unchecked, so a wrong target type shows up as a ClassCastException at the
        // caller.
        return (T) view;
    }

    //设置item的值
    public <T extends View> T setText(int id, String text) {
        // The id must name a TextView inside this row.
        TextView tv = getView(id);
        tv.setText(text);

        return (T) tv;

    }
}
