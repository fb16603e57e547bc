package com.velrerio.gala.gala.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class VideoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.gala.fragment.VideoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mSearchText = (android.widget.TextView) finder.findRequiredView(source, R.id.m_search_text, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.m_go_search, "field 'mGoSearch' and method 'onClick'");
    target.mGoSearch = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_publish, "field 'mPublish' and method 'onClick'");
    target.mPublish = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mHomeTitle = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_home_title, "field 'mHomeTitle'");
    target.mList = (com.velrerio.gala.view.SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.m_tuijian, "field 'mTuijian' and method 'onClick'");
    target.mTuijian = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_all, "field 'mAll' and method 'onClick'");
    target.mAll = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_time_cx, "field 'mTimeCx' and method 'onClick'");
    target.mTimeCx = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mCg = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_cg, "field 'mCg'");
    target.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.mMag = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_mag, "field 'mMag'");
  }

  public static void reset(com.velrerio.gala.gala.fragment.VideoFragment target) {
    target.mMessage = null;
    target.mSearchText = null;
    target.mGoSearch = null;
    target.mPublish = null;
    target.mHomeTitle = null;
    target.mList = null;
    target.mTuijian = null;
    target.mAll = null;
    target.mTimeCx = null;
    target.mCg = null;
    target.refreshLayout = null;
    target.mMag = null;
  }
}
