/*
 * Binds the sign-in and task screen's widgets to the fields of a MyQiandaoActivity and later
 * unbinds them. inject looks up each view by id in the source, casts it to the field's declared
 * type and stores it on the target. For the eleven clickable views it also attaches a listener
 * that forwards the tapped View to the target's single onClick method, which then tells the views
 * apart by id. reset sets the same fields back to null. inject must run after the layout holding
 * these ids has been inflated.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class MyQiandaoActivity$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView, so a missing id fails at bind time, not
   * later as a null field. The fixed order of statements does not matter for correctness, because
   * every lookup is independent of the others.
   */
  public static void inject(ButterKnife.Finder finder, final MyQiandaoActivity target, Object source) {
    View view;
    // The description string only names the field and method for ButterKnife's error message when
    // the id is absent. The returned View is held in the local variable so the same instance can
    // both be cast into the field and be given a click listener.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each anonymous listener captures the final target and calls its onClick with the clicked
    // view. Every clickable widget therefore shares one handler, and the handler must switch on
    // v.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Views with no click binding are cast and assigned in one step. The cast throws if the layout
    // declares a different widget type for this id.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mQianNum = (TextView) finder.findRequiredView(source, R.id.m_qian_num, "field 'mQianNum'");
    target.mQianJu = (TextView) finder.findRequiredView(source, R.id.m_qian_ju, "field 'mQianJu'");
    view = finder.findRequiredView(source, R.id.m_what, "field 'mWhat' and method 'onClick'");
    target.mWhat = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The list widget is cast to ZhyRecycleView, so the layout must use that class for this id.
    target.mRecyview = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_recyview, "field 'mRecyview'");
    target.mNumLogin = (TextView) finder.findRequiredView(source, R.id.m_num_login, "field 'mNumLogin'");
    view = finder.findRequiredView(source, R.id.m_login_status, "field 'mLoginStatus' and method 'onClick'");
    target.mLoginStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumXinwen = (TextView) finder.findRequiredView(source, R.id.m_num_xinwen, "field 'mNumXinwen'");
    view = finder.findRequiredView(source, R.id.m_new_status, "field 'mNewStatus' and method 'onClick'");
    target.mNewStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumShipin = (TextView) finder.findRequiredView(source, R.id.m_num_shipin, "field 'mNumShipin'");
    view = finder.findRequiredView(source, R.id.m_video_status, "field 'mVideoStatus' and method 'onClick'");
    target.mVideoStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumShare = (TextView) finder.findRequiredView(source, R.id.m_num_share, "field 'mNumShare'");
    view = finder.findRequiredView(source, R.id.m_fenxiang_status, "field 'mFenxiangStatus' and method 'onClick'");
    target.mFenxiangStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumPublic = (TextView) finder.findRequiredView(source, R.id.m_num_public, "field 'mNumPublic'");
    view = finder.findRequiredView(source, R.id.m_fabu_status, "field 'mFabuStatus' and method 'onClick'");
    target.mFabuStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumYaoqing = (TextView) finder.findRequiredView(source, R.id.m_num_yaoqing, "field 'mNumYaoqing'");
    view = finder.findRequiredView(source, R.id.m_yaoqing_status, "field 'mYaoqingStatus' and method 'onClick'");
    target.mYaoqingStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The info and certification buttons have no count field beside them, unlike the earlier task
    // rows, so only the button itself is bound.
    view = finder.findRequiredView(source, R.id.m_infor_status, "field 'mInforStatus' and method 'onClick'");
    target.mInforStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_renzheng_status, "field 'mRenzhengStatus' and method 'onClick'");
    target.mRenzhengStatus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The scroll container is bound last among the row widgets. The activity passes it to its HTTP
    // helper as the area that shows loading, empty and retry states.
    target.mLine = (ScrollView) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLoginNum = (TextView) finder.findRequiredView(source, R.id.m_login_num, "field 'mLoginNum'");
    target.mXinwenNum = (TextView) finder.findRequiredView(source, R.id.m_xinwen_num, "field 'mXinwenNum'");
    target.mVideoNum = (TextView) finder.findRequiredView(source, R.id.m_video_num, "field 'mVideoNum'");
    target.mFenNum = (TextView) finder.findRequiredView(source, R.id.m_fen_num, "field 'mFenNum'");
    target.mFabuNum = (TextView) finder.findRequiredView(source, R.id.m_fabu_num, "field 'mFabuNum'");
  }

  /**
   * Clears every field that inject assigned, including the clickable ones, so the activity stops
   * holding its widgets. It does not remove the click listeners from the views themselves.
   */
  public static void reset(MyQiandaoActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mQianNum = null;
    target.mQianJu = null;
    target.mWhat = null;
    target.mRecyview = null;
    target.mNumLogin = null;
    target.mLoginStatus = null;
    target.mNumXinwen = null;
    target.mNewStatus = null;
    target.mNumShipin = null;
    target.mVideoStatus = null;
    target.mNumShare = null;
    target.mFenxiangStatus = null;
    target.mNumPublic = null;
    target.mFabuStatus = null;
    target.mNumYaoqing = null;
    target.mYaoqingStatus = null;
    target.mInforStatus = null;
    target.mRenzhengStatus = null;
    target.mLine = null;
    target.mLoginNum = null;
    target.mXinwenNum = null;
    target.mVideoNum = null;
    target.mFenNum = null;
    target.mFabuNum = null;
  }
}
