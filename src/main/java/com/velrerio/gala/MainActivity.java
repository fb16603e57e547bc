/*
 * Hosts the app's bottom-tab screen. Startup requests location permission, makes the status bar
 * transparent, and registers four tab fragments with an adapter that swaps them into one
 * container, opening the tab named by the intent's index extra. A tab click posts an EventBus
 * message and switches the fragment, releasing the shared video player when leaving video. The my
 * tab opens only for a logged-in user, otherwise offering a login screen. A relaunch re-applies
 * the index, and back needs two presses within two seconds unless the video player consumes it.
 */
package com.velrerio.gala;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.gala.fragment.EventFragment;
import com.velrerio.gala.gala.fragment.HomeFragment;
import com.velrerio.gala.gala.fragment.MyFragment;
import com.velrerio.gala.gala.fragment.VideoFragment;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.adapter.FragmentAdapter;
import com.zhy.toolsutils.adapter.FragmentBean;
import com.zhy.toolsutils.adapter.FragmentTabAdapter;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.tool.PermissionsUtils;
import com.zhy.toolsutils.view.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @InjectView(R.id.main_fragment_contain)
    FrameLayout mainFragmentContain;
    @InjectView(R.id.m_home_image)
    ImageView mHomeImage;
    @InjectView(R.id.m_hoem_click)
    RelativeLayout mHoemClick;
    @InjectView(R.id.m_car_image)
    ImageView mCarImage;
    @InjectView(R.id.m_video_click)
    RelativeLayout mVideoClick;
    @InjectView(R.id.m_zixun_image)
    ImageView mZixunImage;
    @InjectView(R.id.m_zixun_click)
    RelativeLayout mZixunClick;
    @InjectView(R.id.m_my_image)
    ImageView mMyImage;
    @InjectView(R.id.m_my_click)
    RelativeLayout mMyClick;
    @InjectView(R.id.mine_tkd_num)
    TextView mineTkdNum;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_home_text)
    TextView mHomeText;
    @InjectView(R.id.m_car_text)
    TextView mCarText;
    @InjectView(R.id.m_zixun_text)
    TextView mZixunText;
    @InjectView(R.id.m_my_text)
    TextView mMyText;
    private Intent mIntent;
    private VideoFragment fragment;
    /**
     * These statics are shared by every instance; mainActivity always points at the most recently
     * created one.
     */
    public static boolean ishome;
    public static boolean isVideo;
    public static boolean isForeground = false;
    public static MainActivity mainActivity;
    private PermissionsUtils mPermissions;
    private FragmentTabAdapter mFraAdapter;
    private List<Fragment> mListFra;
    /**
     * Static and rebuilt on each onCreate, so onClick and onNewIntent act on the adapter of the
     * latest instance.
     */
    private static FragmentAdapter mFragmentAdapter;
    private List<FragmentBean> mFragmentList = new ArrayList<>();
    /**
     * Holds the time of the last back press that showed the exit hint. It starts at 0, so the
     * first press is always more than 2000 ms later and only shows the hint.
     */
    private long mExitTime;//再按一次退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before intiview so the static reference exists while the fragments are being
        // created.
        mainActivity = this;
        intiview();
    }

    private void intiview() {

        mPermissions = new PermissionsUtils(this);
        mPermissions.getPermissionLocation();

        // Below Lollipop only this call applies; the window flags that follow need API 21.
        setStatusBarTintResource(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so on M and later
                // LAYOUT_STABLE is dropped and the light status bar flag is added, giving dark
                // status icons.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Any failure here, such as a missing field, is caught and printed. Startup then continues
        // with the colour set above.
        try {
            final View decorView = getWindow().getDecorView();
            // getDeclaredField searches only the decor view's own runtime class, not its
            // superclasses, so a decor class without this field throws here.
            final Field declaredField = decorView.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
            declaredField.setAccessible(true);
            declaredField.setInt(decorView, Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // List order is the index passed to setFragment: 0 home, 1 video, 2 my, 3 events. Other
        // indexes have no entry.
        mFragmentList.add(new FragmentBean(new HomeFragment(), mHomeText, mHomeImage, R.drawable.gala_outside, R.drawable.gala_inside));
        mFragmentList.add(new FragmentBean(new VideoFragment(), mCarText, mCarImage, R.drawable.video_outside, R.drawable.video_inside));
        mFragmentList.add(new FragmentBean(new MyFragment(), mMyText, mMyImage, R.drawable.my_outside, R.drawable.my_inside));
        mFragmentList.add(new FragmentBean(new EventFragment(), mZixunText, mZixunImage, R.drawable.gala_outside, R.drawable.gala_inside));

        // Built after the list is filled, with the container id into which the chosen fragment is
        // placed.
        mFragmentAdapter = new FragmentAdapter(mFragmentList,
                R.id.main_fragment_contain, getSupportFragmentManager());

        // Without an index extra this defaults to 0, so a plain launch opens the home tab.
        int index = getIntent().getIntExtra("index", 0);
        mFragmentAdapter.setFragment(index);
    }


    /**
     * One instance is reused and re-posted on every event-tab click, with the same value set each
     * time.
     */
    ClassEvenBean classBean = new ClassEvenBean();

    @OnClick({R.id.m_hoem_click, R.id.m_video_click, R.id.m_zixun_click, R.id.m_my_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_hoem_click:
                EventBus.getDefault().post("home");
                mFragmentAdapter.setFragment(0);
                // Released after the switch, so playback stops whenever the user leaves for the
                // home tab.
                VideoViewManager.instance().releaseVideoPlayer();

                break;
            case R.id.m_video_click:
                ishome = false;
                EventBus.getDefault().post("video");
                mFragmentAdapter.setFragment(1);
                break;
            case R.id.m_zixun_click:
                ishome = false;
                classBean.setBankImag("event");
                EventBus.getDefault().post(classBean);
                mFragmentAdapter.setFragment(3);
                VideoViewManager.instance().releaseVideoPlayer();
                break;
            case R.id.m_my_click:
                ishome = false;
                VideoViewManager.instance().releaseVideoPlayer();
                // An id of "-1" is treated as not logged in; the tab does not change, and only the
                // dialog's right button starts LoginActivity with type "2".
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(MainActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(MainActivity.this, LoginActivity.class);
                            mIntent.putExtra("type", "2");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    mFragmentAdapter.setFragment(2);
                }

                break;

            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the same default of 0 as onCreate, so a relaunch without the extra returns to the
        // home tab.
        int index = intent.getIntExtra("index", 0);
        mFragmentAdapter.setFragment(index);
    }

    @Override
    public void onBackPressed() {
        // When the video manager handles back, for example by leaving full screen, nothing more
        // happens.
        if (!VideoViewManager.instance().onBackPressed()) {
            Log.e("123", "走上面");
            // Example: a press at t shows the hint and stores t; a second press at t+1500 is
            // within 2000 ms and exits, while one at t+2500 only shows the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                toast("再按一次退出");
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis();
            } else {
                //小于2000ms则认为是用户确实希望退出程序

                super.onBackPressed();
            }
        }
    }
}
