/*
 * Sizes a GridView to the full height of its rows. setGvHeight measures the first item of each
 * row, sums those heights, stores the total as the layout height with zero margins, applies the
 * params and then notifies the adapter.
 */
package com.zhy.toolsutils.utils.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

public class SetGridHeight {
    public static void setGvHeight(GridView listView, BaseAdapter baseAdapter,int num) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // num must be positive, since 0 never advances i. With 7 items and num 3, items 0, 3 and 6
        // are measured. Vertical spacing is not added.
        for (int i = 0,len = listAdapter.getCount(); i < len; i +=num) {
            //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem != null) {
                //计算子项View 的宽高
                listItem.measure(0, 0);
                //统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        // The cast below requires the parent's layout params to be MarginLayoutParams.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        //设置margin
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        //params.height最后得到整个GridView完整显示需要的高度
        listView.setLayoutParams(params);
        baseAdapter.notifyDataSetChanged();
    }

}
