/*
 * Binds HuodongGuanliActivity's seven view fields from its layout and wires three of them to the
 * activity's onClick, while reset sets the same seven fields back to null. Each lookup goes
 * through findRequiredView with a description naming the field, and the method where one is bound.
 */
package com.velrerio.gala.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class HuodongGuanliActivity$$ViewInjector {
	/**
	 * Looks the views up in a fixed order and casts each one to the field's declared type, so a
	 * view under one of these ids with another type fails here with a ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.event.HuodongGuanliActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
		target.mReturn = (ImageView) view;
		// The return, reset and confirm views all forward to the one target.onClick, which tells
		// them apart by view id.
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
      android.view.View clicked)
    {
					target.onClick(clicked);
				}
			});
		target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
		target.recy = (ZhyRecycleView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
		target.recyData = (ZhyRecycleView) finder.findRequiredView(source, R.id.recy_data, "field 'recyData'");
		view = finder.findRequiredView(source, R.id.m_chongzhi, "field 'mChongzhi' and method 'onClick'");
		target.mChongzhi = (TextView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
      android.view.View clicked)
    {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
		target.mQueding = (TextView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
      android.view.View clicked)
    {
					target.onClick(clicked);
				}
			});
	}

	/**
	 * Clears only the references that inject set; nothing here touches the click listeners on the
	 * views.
	 */
	public static void reset(com.velrerio.gala.event.HuodongGuanliActivity target) {
		target.mReturn = null;
		target.title = null;
		target.mRight = null;
		target.recy = null;
		target.recyData = null;
		target.mChongzhi = null;
		target.mQueding = null;
	}
}
