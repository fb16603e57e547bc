/*
 * Binds CeshiActivity's five view fields by id, casting each view found to its field's type; reset
 * sets the same five fields back to null. No click listeners are registered, since the activity
 * has no OnClick binding.
 */
package com.velrerio.gala.gala.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;

public class CeshiActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.gala.activity.CeshiActivity target, Object source) {
		target.mReturn = (ImageView) finder.findRequiredView(source, R.id.m_return, "field 'mReturn'");
		target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
		target.mLiveList = (ListView) finder.findRequiredView(source, R.id.m_live_list, "field 'mLiveList'");
		target.mRefresh = (SmartRefreshLayout) finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
	}

	public static void reset(com.velrerio.gala.gala.activity.CeshiActivity target) {
		target.mReturn = null;
		target.title = null;
		target.mRight = null;
		target.mLiveList = null;
		target.mRefresh = null;
	}
}
