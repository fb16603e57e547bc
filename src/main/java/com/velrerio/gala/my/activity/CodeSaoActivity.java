/*
 * Shows the code-scan layout named in @AhView; it extends the library SwipeBackActivity directly
 * and adds no behaviour of its own.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;

import com.velrerio.gala.R;
import com.zhy.toolsutils.baseactivity.AhView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@AhView(R.layout.activity_code_sao)
public class CodeSaoActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
