/*
 * A base adapter that orders rows as headers, then data items, then footers, taking the header and
 * footer views from the given ZhyRecycleView. getItemViewType maps each position to a header key,
 * a footer key or the normal type. onCreateViewHolder turns that key back into the stored view or
 * inflates the item layout. onBindViewHolder passes only normal rows to the subclass's convert and
 * OnItemClick, with the header count subtracted. In a grid, a wrapping span lookup makes headers
 * and footers fill a whole row.
 */
package com.zhy.toolsutils.view.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {

    private Context mContext;
    private List<T> mData = new ArrayList<T>();
    private int mLayoutId;
    private ZhyRecycleView mZhyRecycleView;
    /**
     * -1 cannot collide with header keys from 100000 or footer keys from 200000.
     */
    private final int VIEW_TYPE_NORMAL = -1;//正常数据item类型

    public RecyclerBaseAdapter(Context context,ZhyRecycleView zhyRecycleView,List<T> data, int layoutId) {
        mContext = context;
        // The adapter keeps the caller's list itself, so later changes to that list show up in
        // counts and binds.
        mData = data;
        mLayoutId = layoutId;

        mZhyRecycleView = zhyRecycleView;//这里注意ZhyRecycleView必须传进来，用于获取头尾view

    }

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //headerview , footerview 特殊处理
        if (mZhyRecycleView.mHeaderView.get(viewType) != null){

            // The registered header view itself becomes the holder's item view, and nothing is
            // inflated.
            return new RecycleHolder(mZhyRecycleView.mHeaderView.get(viewType),this,mZhyRecycleView);

        }

        if (mZhyRecycleView.mFooterView.get(viewType) != null){

            return new RecycleHolder(mZhyRecycleView.mFooterView.get(viewType),this,mZhyRecycleView);

        }

        //常规数据data
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecycleHolder(itemView,this,mZhyRecycleView);
    }


    @Override
    public int getItemViewType(int position) {

        // With 2 headers, 5 items and 1 footer, positions 0-1 return 100000 and 100001, positions
        // 2-6 return -1, and position 7 returns the footer keyAt(7-2-5=0), which is 200000.
        if (position < mZhyRecycleView.mHeaderView.size()){//返回header的positon

            return  mZhyRecycleView.mHeaderView.keyAt(position);//找出此时位置的view -》 key

        } else if (position >= mZhyRecycleView.mHeaderView.size() + mData.size()){

            //footer
            return mZhyRecycleView.mFooterView.keyAt(position - mZhyRecycleView.mHeaderView.size()-mData.size());
        }

        return VIEW_TYPE_NORMAL;

    }


    @Override
    public void onBindViewHolder(RecycleHolder holder, int position) {

        // Header and footer rows are never bound. The data index is the position minus the header
        // count, so position 3 with 2 headers is item 1.
        if (holder.getItemViewType() == VIEW_TYPE_NORMAL){

            if (mData.size() != 0) {

                convert(holder, mData.get(position - mZhyRecycleView.mHeaderView.size()), position - mZhyRecycleView.mHeaderView.size());

                // A new listener is set on every bind, replacing the one from the row's previous
                // use.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnItemClick(holder, mData.get(position - mZhyRecycleView.mHeaderView.size()), position - mZhyRecycleView.mHeaderView.size());
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {

        return mData.size() + mZhyRecycleView.mHeaderView.size() + mZhyRecycleView.mFooterView.size();

    }

    //item点击事件
    protected abstract void OnItemClick(RecycleHolder holder,T data,int position);


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        //当使用多列时候，holder的头尾必须占满一行，才能显示美观.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager){


            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept so that normal rows still get its span sizes.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            //定义SpanSizeLookup
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    //得到当前item 的type
                    int itemViewType = getItemViewType(position);
                    //头尾占满一行
                    if (mZhyRecycleView.mHeaderView.get(itemViewType) != null){
                        // A full row spans the grid's column count, gridLineNum.
                        return mZhyRecycleView.getSpanCount();
                    }

                    if (mZhyRecycleView.mFooterView.get(itemViewType) != null){
                        return mZhyRecycleView.getSpanCount();
                    }

                    if (spanSizeLookup != null){
                        return spanSizeLookup.getSpanSize(position);
                    }

                    return 1;//当没有头尾时，返回1
                }
            });

            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    public abstract void convert(RecycleHolder holder, T data, int position);


}
