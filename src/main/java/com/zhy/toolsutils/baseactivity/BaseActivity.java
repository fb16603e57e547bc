package com.zhy.toolsutils.baseactivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.zhy.toolsutils.utils.hint.AhTost;

/**
 * Base activity: sets the @AhView layout and injects the views.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * The application context, kept for the static toast.
     */
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = getApplicationContext();
        // A subclass that sets its layout again (MySwipeBackActivity) injects again too, so the
        // injected views are always the ones on screen.
        if (getClass().isAnnotationPresent(AhView.class)) {
            setContentView(InjectHelper.injectObject(this));
            ButterKnife.inject(this);
        }
    }

    /**
     * Shows a toast through AhTost. Callable from fragments and views once an activity exists.
     */
    public static void toast(String message) {
        AhTost.toast(sContext, message);
    }

    /**
     * Colours the status bar with a colour resource; 0 makes it transparent.
     */
    public void setStatusBarTintResource(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(this, colorRes));
        }
    }
}
