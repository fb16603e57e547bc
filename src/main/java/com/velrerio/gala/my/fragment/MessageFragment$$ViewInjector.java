/*
 * Binds the views of an inflated MessageFragment layout to the fragment's fields, and later clears
 * them. inject looks up each required view by id through the ButterKnife finder and casts it into
 * the matching field. For the two clickable LinearLayouts it also installs listeners that forward
 * every click to the fragment's onClick. reset nulls every field that inject set, so it belongs
 * after the view is torn down.
 */
package com.velrerio.gala.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class MessageFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MessageFragment target, Object source) {
        target.mText1 = (TextView) finder.findRequiredView(source, R.id.m_text1, "field 'mText1'");
        // Holds each clickable view long enough to attach its listener right after the field is
        // cast; the same variable serves both clickable views.
        View view;
        target.mPinglun = (LinearLayout) (view = finder.findRequiredView(source, R.id.m_pinglun, "field 'mPinglun' and method 'onClick'"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mText2 = (TextView) finder.findRequiredView(source, R.id.m_text2, "field 'mText2'");
        target.mHuifu = (LinearLayout) (view = finder.findRequiredView(source, R.id.m_huifu, "field 'mHuifu' and method 'onClick'"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
        target.mList = (SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
    }

    /**
     * Clears exactly the eight fields inject assigned, so a destroyed view is no longer held
     * through the fragment.
     */
    public static void reset(MessageFragment target) {
        target.mText1 = null;
        target.mPinglun = null;
        target.mText2 = null;
        target.mHuifu = null;
        target.mGone = null;
        target.mList = null;
        target.refreshLayout = null;
        target.mEmpty = null;
    }
}
