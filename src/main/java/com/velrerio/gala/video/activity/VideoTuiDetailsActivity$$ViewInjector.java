/*
 * Binds the screen's layout views to the activity's fields and wires their clicks. inject looks up
 * each of 30 views by id in source through the finder, casts it to the field's type and stores it
 * on target. Nine of those views also get a listener that hands the tapped view to target.onClick,
 * which tells them apart by id. reset sets the same 30 fields back to null, and the fields stay
 * null until inject has run.
 */
package com.velrerio.gala.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.CacheIjkVideoView;

/**
 * Holds only static methods; the target activity is passed in on every call rather than kept here.
 */
public class VideoTuiDetailsActivity$$ViewInjector {

    /**
     * Each lookup is required: when source has no view with the id, the finder fails with an error
     * built from the description string. A view of another class makes the cast throw
     * ClassCastException. Lookups run one after another, so a failure part way leaves earlier
     * fields set and later ones untouched.
     */
    public static void inject(ButterKnife.Finder finder, final VideoTuiDetailsActivity target, Object source) {
        // A view that is both a field and a click source goes through the local view variable, so
        // the very instance stored on target is the one given the listener.
        View view = (View)finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView)view;
        // Every listener here forwards to the single target.onClick; the anonymous class can reach
        // target only because the parameter is final.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.m_share, "field 'mShare' and method 'onClick'");
        target.mShare = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = (TextView)finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mLookNum = (TextView)finder.findRequiredView(source, R.id.m_look_num, "field 'mLookNum'");
        target.mLikeNum = (TextView)finder.findRequiredView(source, R.id.m_like_num, "field 'mLikeNum'");
        target.mShareNum = (TextView)finder.findRequiredView(source, R.id.m_share_num, "field 'mShareNum'");
        target.mContent = (TextView)finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
        target.mIcon = (ImageView)finder.findRequiredView(source, R.id.m_icon, "field 'mIcon'");
        target.mNick = (TextView)finder.findRequiredView(source, R.id.m_nick, "field 'mNick'");
        target.mTime = (TextView)finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
        target.mListPing = (ListView)finder.findRequiredView(source, R.id.m_list_ping, "field 'mListPing'");
        target.mEmpty = (LinearLayout)finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
        view = (View)finder.findRequiredView(source, R.id.m_go_ping_details, "field 'mGoPingDetails' and method 'onClick'");
        target.mGoPingDetails = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mListTui = (ListView)finder.findRequiredView(source, R.id.m_list_tui, "field 'mListTui'");
        target.mEmpty1 = (LinearLayout)finder.findRequiredView(source, R.id.m_empty1, "field 'mEmpty1'");
        view = (View)finder.findRequiredView(source, R.id.m_ad_img, "field 'mAdImg' and method 'onClick'");
        target.mAdImg = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mLine = (LinearLayout)finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        // m_edt is stored as a TextView that acts as a tap target; the editable text box is
        // m_edit, bound further down as an EditText.
        view = (View)finder.findRequiredView(source, R.id.m_edt, "field 'mEdt' and method 'onClick'");
        target.mEdt = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mPinglunNum = (TextView)finder.findRequiredView(source, R.id.m_pinglun_num, "field 'mPinglunNum'");
        // m_pinglun is a LinearLayout, so the whole row, not just its text, forwards taps to
        // onClick.
        view = (View)finder.findRequiredView(source, R.id.m_pinglun, "field 'mPinglun' and method 'onClick'");
        target.mPinglun = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mCollectImg = (ImageView)finder.findRequiredView(source, R.id.m_collect_img, "field 'mCollectImg'");
        target.mCollectNum = (TextView)finder.findRequiredView(source, R.id.m_collect_num, "field 'mCollectNum'");
        view = (View)finder.findRequiredView(source, R.id.m_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mNo = (LinearLayout)finder.findRequiredView(source, R.id.m_no, "field 'mNo'");
        view = (View)finder.findRequiredView(source, R.id.m_cancle_tx, "field 'mCancleTx' and method 'onClick'");
        target.mCancleTx = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.m_commint_tx, "field 'mCommintTx' and method 'onClick'");
        target.mCommintTx = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitles = (LinearLayout)finder.findRequiredView(source, R.id.m_titles, "field 'mTitles'");
        target.mEdit = (EditText)finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
        target.mYes = (LinearLayout)finder.findRequiredView(source, R.id.m_yes, "field 'mYes'");
        // The player field has the custom CacheIjkVideoView type, so the layout must declare that
        // class at video_player for the cast to pass.
        target.videoPlayer = (CacheIjkVideoView)finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    }

    /**
     * Clears all 30 references but leaves the click listeners attached to the views themselves;
     * after this any use of these fields on target sees null.
     */
    public static void reset(VideoTuiDetailsActivity target) {
        target.mReturn = null;
        target.mShare = null;
        target.mTitle = null;
        target.mLookNum = null;
        target.mLikeNum = null;
        target.mShareNum = null;
        target.mContent = null;
        target.mIcon = null;
        target.mNick = null;
        target.mTime = null;
        target.mListPing = null;
        target.mEmpty = null;
        target.mGoPingDetails = null;
        target.mListTui = null;
        target.mEmpty1 = null;
        target.mAdImg = null;
        target.mLine = null;
        target.mEdt = null;
        target.mPinglunNum = null;
        target.mPinglun = null;
        target.mCollectImg = null;
        target.mCollectNum = null;
        target.mCollect = null;
        target.mNo = null;
        target.mCancleTx = null;
        target.mCommintTx = null;
        target.mTitles = null;
        target.mEdit = null;
        target.mYes = null;
        target.videoPlayer = null;
    }
}
