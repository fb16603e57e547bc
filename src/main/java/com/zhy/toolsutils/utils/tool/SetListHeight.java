/*
 * Computes the full height of a ListView's items and stores it in the view's layout params. Each
 * overload builds every item through the adapter, measures it unconstrained and sums the heights.
 * The int overload adds extra pixels, and the String overload logs each height under that tag.
 * These write params.height directly without calling setLayoutParams, then notify the adapter.
 */
package com.zhy.toolsutils.utils.tool;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SetListHeight {
    public static void setLvHeight(ListView listView, BaseAdapter baseAdapter){
        // Adds no extra pixels.
        setLvHeight(listView, baseAdapter,0);
    }
    public static void setLvHeight(ListView listView, BaseAdapter baseAdapter,int haiFivePixels) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // measure(0,0) passes UNSPECIFIED specs, so items are measured without the list's width
        // limit. getView runs once per item with no recycled view.
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            //计算子项View 的宽高
            listItem.measure(0, 0);
            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // Divider heights are not summed, and haiFivePixels is the only addition: three 40-pixel
        // items plus 10 give 130.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight+haiFivePixels;
        baseAdapter.notifyDataSetChanged();
    }
    public static void setLvHeight(ListView listView, BaseAdapter baseAdapter, String s) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            //计算子项View 的宽高
            listItem.measure(0, 0);
            // Logs each measured height under the caller's tag s.
            Log.e(s,"listItem.getMeasuredHeight():::"+listItem.getMeasuredHeight());
            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight;
        baseAdapter.notifyDataSetChanged();
    }
}
