/*
 * Draws a caller-owned LocalMedia list as grid cells and adds a trailing add cell only while the
 * list is shorter than selectMax. setList must run before the first layout, because getItemCount
 * reads the list. Clicks go three ways: the add cell calls the listener given to the constructor,
 * a picture calls the item listener, and the delete button removes straight from the list.
 */
package com.velrerio.gala.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrerio.gala.R;

import java.util.List;

/**
 * Grid of picked media: one cell per item of the list (its picture, with a delete button that
 * removes it from the list) and, while fewer than selectMax are picked, a last "add" cell.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;
    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list;
    /**
     * Stays 0 until setSelectMax is called; then list.size() < 0 never holds, so no add cell
     * appears.
     */
    private int selectMax;
    private OnItemClickListener mOnItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * The list is kept by reference: a delete removes the item from the caller's list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, 3 picked items give 4 cells (the last one is add), and 9
        // picked items give 9 cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the add cell, and that position exists only
        // when getItemCount counted the extra cell.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // CENTER keeps the small add icon unscaled. Media cells set CENTER_CROP again because
            // holders are reused between the two types.
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            // A recycled holder keeps its last visibility, so the delete button is hidden here and
            // shown again for media cells.
            holder.del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getPath is handed to Glide as it is, and R.color.color_f6 shows while the picture loads.
        Glide.with(mContext).load(list.get(position).getPath())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6))
                .into(holder.image);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the caller's item at the cell's current position and redraws all cells,
                // so the add cell returns once the list drops below selectMax.
                list.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called; the listener gets the current
                // position and the clicked view.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * item_filter_image must contain both m_image and m_del.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.m_image);
            del = view.findViewById(R.id.m_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
