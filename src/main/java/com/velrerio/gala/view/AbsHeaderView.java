/*
 * Base for list header builders: the constructor keeps the Activity and an inflater made from it,
 * and fillView checks the data, stores it in mEntity and hands it to the subclass getView, which
 * adds the header to the ListView.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class AbsHeaderView<T> {
    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected T mEntity;

    public AbsHeaderView(Activity context) {
        mActivity = context;
        mInflate = LayoutInflater.from(context);
    }

    /**
     * Returns false and adds nothing when entity is null or an empty List; for example, an empty
     * banner list leaves the ListView without that header.
     */
    public boolean fillView(T entity, ListView listView) {
        if (entity == null) {
            return false;
        }
        if ((entity instanceof List) && ((List) entity).size() == 0) return false;
        mEntity = entity;
        getView(entity, listView);
        return true;
    }

    protected abstract void getView(T entity, ListView listView);
}
