/*
 * Looks up each view of ZhuangtiActivity's layout by resource id, stores it in the matching field,
 * and hooks four of those views to the activity's single onClick handler. reset later clears the
 * same fields. Every lookup is required, so the views must already be present in the source when
 * inject runs.
 */
package com.velrerio.gala.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class ZhuangtiActivity$$ViewInjector
{
    /**
     * Each findRequiredView call fails when its id is missing. Its last argument names the field,
     * plus the method for clickable views, so the failure says what could not be bound.
     */
    public static void inject(ButterKnife.Finder finder, final ZhuangtiActivity target, Object source)
    {
    	target.mList = (SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        
        	target.mTuijian = (TextView) finder.findRequiredView(
					source, R.id.m_tuijian, "field 'mTuijian' and method 'onClick'");
        	// All four listeners pass the clicked view to target.onClick, which tells them apart
        	// by view id.
        	target.mTuijian.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					target.onClick(view);
				}
			});
        
        	target.mTimeCx = (TextView) finder.findRequiredView(
					source, R.id.m_time_cx, "field 'mTimeCx' and method 'onClick'");
        	target.mTimeCx.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					target.onClick(view);
				}
			});
        
    	target.mCg = (LinearLayout) finder.findRequiredView(source, R.id.m_cg, "field 'mCg'");
        
    	target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        
        	target.mReturn = (ImageView) finder.findRequiredView(
					source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        	target.mReturn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					target.onClick(view);
				}
			});
        
        	target.mShare = (ImageView) finder.findRequiredView(
					source, R.id.m_share, "field 'mShare' and method 'onClick'");
        	target.mShare.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					target.onClick(view);
				}
			});
        
    	target.mTop = (LinearLayout) finder.findRequiredView(source, R.id.m_top, "field 'mTop'");
        
    }
    
    /**
     * Nulls the eight fields that inject set, so the activity stops holding the view references.
     */
    public static void reset(ZhuangtiActivity target)
    {
    	target.mList = null;
    	target.mTuijian = null;
    	target.mTimeCx = null;
    	target.mCg = null;
    	target.refreshLayout = null;
    	target.mReturn = null;
    	target.mShare = null;
    	target.mTop = null;
    }
}
