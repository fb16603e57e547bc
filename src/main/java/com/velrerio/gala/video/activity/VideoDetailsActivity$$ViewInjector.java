/*
 * Binds every view field of a VideoDetailsActivity to its layout view and routes clicks back to
 * it. inject looks up each id in source through the Finder and stores the cast view in the
 * matching field on target. For clickable views it also attaches a listener that forwards the
 * click to target.onClick, where the id selects the action. reset sets every bound field back to
 * null.
 */
package com.velrerio.gala.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.CacheIjkVideoView;

public class VideoDetailsActivity$$ViewInjector {
    /**
     * Each findRequiredView call uses the quoted description in the error raised when the id is
     * missing from source, so one absent id stops binding at that point. Fields bound before that
     * call stay set and later ones stay unset. Each cast must match the real view type in the
     * layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final VideoDetailsActivity target, Object source) {
        // The same local is reused for every view that needs a listener: it is assigned, cast into
        // its field, and then given the listener before being overwritten.
        View view;
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mLookNum = (TextView) finder.findRequiredView(source, R.id.m_look_num, "field 'mLookNum'");
        target.mLikeNum = (TextView) finder.findRequiredView(source, R.id.m_like_num, "field 'mLikeNum'");
        target.mShareNum = (TextView) finder.findRequiredView(source, R.id.m_share_num, "field 'mShareNum'");
        target.mContent = (TextView) finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
        target.mIcon = (ImageView) finder.findRequiredView(source, R.id.m_icon, "field 'mIcon'");
        target.mNick = (TextView) finder.findRequiredView(source, R.id.m_nick, "field 'mNick'");
        target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
        target.mListPing = (ListView) finder.findRequiredView(source, R.id.m_list_ping, "field 'mListPing'");
        // From here on, views that are both stored and clickable follow one pattern. The listener
        // captures the final target and passes the clicked view unchanged, so target.onClick can
        // branch on view.getId().
        view = finder.findRequiredView(source, R.id.m_go_ping_details, "field 'mGoPingDetails' and method 'onClick'");
        target.mGoPingDetails = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mListTui = (ListView) finder.findRequiredView(source, R.id.m_list_tui, "field 'mListTui'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        // mEdt is bound as a TextView. Typed text is read from mEdit, bound further down, not from
        // this view.
        view = finder.findRequiredView(source, R.id.m_edt, "field 'mEdt' and method 'onClick'");
        target.mEdt = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mPinglunNum = (TextView) finder.findRequiredView(source, R.id.m_pinglun_num, "field 'mPinglunNum'");
        view = finder.findRequiredView(source, R.id.m_pinglun, "field 'mPinglun' and method 'onClick'");
        target.mPinglun = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mCollectImg = (ImageView) finder.findRequiredView(source, R.id.m_collect_img, "field 'mCollectImg'");
        target.mCollectNum = (TextView) finder.findRequiredView(source, R.id.m_collect_num, "field 'mCollectNum'");
        view = finder.findRequiredView(source, R.id.m_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mNo = (LinearLayout) finder.findRequiredView(source, R.id.m_no, "field 'mNo'");
        view = finder.findRequiredView(source, R.id.m_cancle_tx, "field 'mCancleTx' and method 'onClick'");
        target.mCancleTx = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_commint_tx, "field 'mCommintTx' and method 'onClick'");
        target.mCommintTx = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mTitles = (LinearLayout) finder.findRequiredView(source, R.id.m_titles, "field 'mTitles'");
        target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
        target.mYes = (LinearLayout) finder.findRequiredView(source, R.id.m_yes, "field 'mYes'");
        target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.m_ad_img, "field 'mAdImg' and method 'onClick'");
        target.mAdImg = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mEmpty1 = (LinearLayout) finder.findRequiredView(source, R.id.m_empty1, "field 'mEmpty1'");
        // videoPlayer is cast to the app's CacheIjkVideoView, so the view under video_player in
        // the layout must be that class or a subclass.
        target.videoPlayer = (CacheIjkVideoView) finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_share, "field 'mShare' and method 'onClick'");
        target.mShare = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // mAvs is looked up under the id m_asg rather than an id matching the field name. Changing
        // either one needs the layout and this line kept in step.
        target.mAvs = (RelativeLayout) finder.findRequiredView(source, R.id.m_asg, "field 'mAvs'");
    }

    /**
     * Clears exactly the fields inject assigns, in the same order. A field added to inject also
     * needs a line here, or it will keep its view reference after reset.
     */
    public static void reset(VideoDetailsActivity target) {
        target.mTitle = null;
        target.mLookNum = null;
        target.mLikeNum = null;
        target.mShareNum = null;
        target.mContent = null;
        target.mIcon = null;
        target.mNick = null;
        target.mTime = null;
        target.mListPing = null;
        target.mGoPingDetails = null;
        target.mListTui = null;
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
        target.mEmpty = null;
        target.mAdImg = null;
        target.mEmpty1 = null;
        target.videoPlayer = null;
        target.mReturn = null;
        target.mShare = null;
        target.mAvs = null;
    }
}
