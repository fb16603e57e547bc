/*
 * Binds the four views of MyMessageDetailsActivity's layout into its fields and makes a tap on the
 * back icon call the activity's no-argument onClick. reset sets the same four fields back to null.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class MyMessageDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyMessageDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                // The tapped view is dropped because the target's onClick takes no parameter. This
                // listener is the only one attached, so it serves only the back icon.
                target.onClick();
            }
        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (ListView) finder.findRequiredView(source, R.id.m_List, "field 'mList'");
    }

    public static void reset(MyMessageDetailsActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
    }
}
