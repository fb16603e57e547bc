/*
 * Binds MainActivity's view fields and tab clicks to views found in a layout source. inject looks
 * up each view by id through the finder, casts it to the field's type and assigns it. It also
 * gives four tab layouts a listener that forwards the click to MainActivity.onClick, so one switch
 * there handles every tab. reset clears every field that inject set. inject has to run after the
 * layout exists and before the fields are read; reset undoes it.
 */
package com.velrerio.gala;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing, and the quoted text names the field or method
   * that needed it, so a layout change that drops an id fails here rather than later with a null
   * field.
   */
  public static void inject(final ButterKnife.Finder finder, final MainActivity target, Object source) {
    target.mainFragmentContain = (FrameLayout) finder.findRequiredView(source, R.id.main_fragment_contain, "field 'mainFragmentContain'");
    target.mHomeImage = (ImageView) finder.findRequiredView(source, R.id.m_home_image, "field 'mHomeImage'");
    View view;
    // The local view is kept because the same lookup is both cast to the field type and given a
    // click listener; it is then reused for each of the four clickable layouts.
    view = finder.findRequiredView(source, R.id.m_hoem_click, "field 'mHoemClick' and method 'onClick'");
    target.mHoemClick = (RelativeLayout) view;
    // The listener passes the clicked view unchanged, so onClick tells tabs apart by view id, not
    // by which listener fired.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.mCarImage = (ImageView) finder.findRequiredView(source, R.id.m_car_image, "field 'mCarImage'");
    view = finder.findRequiredView(source, R.id.m_video_click, "field 'mVideoClick' and method 'onClick'");
    target.mVideoClick = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.mZixunImage = (ImageView) finder.findRequiredView(source, R.id.m_zixun_image, "field 'mZixunImage'");
    view = finder.findRequiredView(source, R.id.m_zixun_click, "field 'mZixunClick' and method 'onClick'");
    target.mZixunClick = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.mMyImage = (ImageView) finder.findRequiredView(source, R.id.m_my_image, "field 'mMyImage'");
    view = finder.findRequiredView(source, R.id.m_my_click, "field 'mMyClick' and method 'onClick'");
    target.mMyClick = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.mineTkdNum = (TextView) finder.findRequiredView(source, R.id.mine_tkd_num, "field 'mineTkdNum'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mHomeText = (TextView) finder.findRequiredView(source, R.id.m_home_text, "field 'mHomeText'");
    target.mCarText = (TextView) finder.findRequiredView(source, R.id.m_car_text, "field 'mCarText'");
    target.mZixunText = (TextView) finder.findRequiredView(source, R.id.m_zixun_text, "field 'mZixunText'");
    target.mMyText = (TextView) finder.findRequiredView(source, R.id.m_my_text, "field 'mMyText'");
  }

  /**
   * Sets each of the fifteen fields back to null so MainActivity holds no reference to views of a
   * destroyed layout.
   */
  public static void reset(MainActivity target) {
    target.mainFragmentContain = null;
    target.mHomeImage = null;
    target.mHoemClick = null;
    target.mCarImage = null;
    target.mVideoClick = null;
    target.mZixunImage = null;
    target.mZixunClick = null;
    target.mMyImage = null;
    target.mMyClick = null;
    target.mineTkdNum = null;
    target.mLine = null;
    target.mHomeText = null;
    target.mCarText = null;
    target.mZixunText = null;
    target.mMyText = null;
  }
}
