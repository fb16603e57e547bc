/*
 * Binds the address form's views to AdressActivity's fields and routes six clickable views to one
 * handler. inject resolves each id from source with the finder and casts it to the field's type.
 * For m_return, m_right, m_adress, m_is_select, m_commint and m_gone it also attaches a listener
 * that passes the clicked view to onClick(View), which then switches on its id. reset nulls all
 * fourteen fields again.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class AdressActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AdressActivity target, Object source)
    {
        // view is reused for each element that needs both a field and a listener, so each listener
        // is attached to the view that was just assigned.
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The clicked view p0 is forwarded so that onClick can tell the six sources apart by id.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
        // onClick has no case for m_right, so taps on it fall through the switch without effect.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        target.mShouhuo = (EditText) finder.findRequiredView(source, R.id.m_shouhuo, "field 'mShouhuo'");
        target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mAdressaa = (TextView) finder.findRequiredView(source, R.id.m_adressaa, "field 'mAdressaa'");
        view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress' and method 'onClick'");
        target.mAdress = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        target.mAdressDetails = (EditText) finder.findRequiredView(source, R.id.m_adress_details, "field 'mAdressDetails'");
        view = finder.findRequiredView(source, R.id.m_is_select, "field 'mIsSelect' and method 'onClick'");
        target.mIsSelect = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        target.mAdressaaa = (TextView) finder.findRequiredView(source, R.id.m_adressaaa, "field 'mAdressaaa'");
        view = finder.findRequiredView(source, R.id.m_commint, "field 'mCommint' and method 'onClick'");
        target.mCommint = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_gone, "field 'mGone' and method 'onClick'");
        // mGone is declared as a plain View, so unlike the other fields no cast is needed.
        target.mGone = view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }

        });
        // mLine and mIsgo only receive their views; mIsgo is later handed to the HTTP helper when
        // the address is submitted.
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mIsgo = (LinearLayout) finder.findRequiredView(source, R.id.m_isgo, "field 'mIsgo'");
    }

    public static void reset(AdressActivity target)
    {
        // Mirrors inject field by field; a field added there must also be cleared here.
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mShouhuo = null;
        target.mPhone = null;
        target.mAdressaa = null;
        target.mAdress = null;
        target.mAdressDetails = null;
        target.mIsSelect = null;
        target.mAdressaaa = null;
        target.mCommint = null;
        target.mGone = null;
        target.mLine = null;
        target.mIsgo = null;
    }

}
