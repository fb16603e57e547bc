/*
 * Adds a 3 dp horizontal ProgressBar at the top-left of the WebView and drives it from the page
 * load progress reported to a WebChromeClient.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin horizontal progress bar along its top edge, shown while a page loads and
 * hidden at 100%.
 */
public class ProgressWebview extends WebView {
    private final ProgressBar mProgressBar;

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp in pixels, truncated: density 2.0 gives 6 px and density 1.5 gives 4.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // A WebView holds one WebChromeClient, so a caller that sets its own replaces this one and
        // the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        });
    }
}
