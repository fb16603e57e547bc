/*
 * Shows the change-email layout named in @AhView as a swipe-back screen; onCreate adds nothing
 * beyond the base class.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_change_email)
public class ChangeEmailActivity extends MySwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
