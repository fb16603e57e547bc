package com.zhy.toolsutils.baseactivity;

import android.support.v4.app.Fragment;

/**
 * Base class of the app's fragments (a Fragment despite its name).
 */
public class BaseFragmentActivity extends Fragment {
}
