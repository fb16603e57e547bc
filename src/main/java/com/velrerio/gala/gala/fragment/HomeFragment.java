/*
 * Runs the home screen: a tab indicator over a ViewPager of column pages loaded from the server, a
 * live-weather label driven by device location, and buttons for publishing, managing columns and
 * searching. onCreateView registers on EventBus and injects the views, then initView asks for
 * storage permission, starts continuous location, requests the home data and checks for a newer
 * app version. The home response fills columList, which the pager adapter reads for its page
 * count, titles and item ids, while isRecy decides between building that adapter and refreshing
 * it. Location fixes lead to a weather search whose callback fills the two weather labels, and
 * onDestroyView tears down the bus, location client and views.
 */
package com.velrerio.gala.gala.fragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ActivityRenZhengBean;
import com.velrerio.gala.gala.utils.UpLoadAbout;
import com.velrerio.gala.home.avtivity.ClassGuanliActivity;
import com.velrerio.gala.home.avtivity.MySearchActivity;
import com.velrerio.gala.home.avtivity.NewTougaoActivity;
import com.velrerio.gala.home.bean.HomeBean;
import com.velrerio.gala.home.bean.VersionBean;
import com.velrerio.gala.home.fragment.ClassfilyFragment;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.MyRenZhengActivity;
import com.velrerio.gala.my.activity.OtherLoginBingPhoneActivity;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the location and weather listener interfaces itself, so initLoc and searchliveweather
 * pass this object as their callback target.
 */
public class HomeFragment extends BaseFragmentActivity implements AMapLocationListener, WeatherSearch.OnWeatherSearchListener {

    @InjectView(R.id.m_search_text)
    TextView mSearchText;
    @InjectView(R.id.m_publish)
    ImageView mPublish;
    @InjectView(R.id.m_home_title)
    LinearLayout mHomeTitle;

    @InjectView(R.id.dynamic_pager_indicator1)
    DynamicPagerIndicator dynamicPagerIndicator1;
    @InjectView(R.id.view_pager1)
    ViewPager viewPager1;
    private List<HomeBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    private List<HomeBean.DataBean.XinArticleBean> newArticleList = new ArrayList<>();
    /**
     * Columns from the latest home response, replaced wholesale by getDate; createFragments and
     * the adapter's title and id lookups all index into it, so its order is the page order.
     */
    private List<HomeBean.DataBean.ColumnBean> columList = new ArrayList<>();
    /**
     * Null until the first successful home response, when setViewPagerContent creates it; later
     * responses reuse it through update.
     */
    DynamicFragmentPagerAdapter dynamicFragmentPagerAdapter2;
    @InjectView(R.id.m_add_pindao)
    ImageView mAddPindao;
    @InjectView(R.id.m_go_search)
    LinearLayout mGoSearch;
    /**
     * Shared by every navigation path in this class and overwritten each time, so it only ever
     * holds the most recently built intent.
     */
    private Intent mIntent;
    @InjectView(R.id.m_tianqi)
    TextView mTianqi;
    @InjectView(R.id.m_wendu)
    TextView mWendu;
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    private LocalWeatherLive weatherlive;
    @InjectView(R.id.m_line)
    LinearLayout mLine;//整体布局  用于网络请求
    @InjectView(R.id.m_aa)
    LinearLayout mAa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Guarded because EventBus rejects registering the same subscriber twice; onDestroyView
// unregisters, so a recreated view registers again.
if(!EventBus.getDefault().isRegistered(this)){
    EventBus.getDefault().register(this);
}
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Injection must come before initView, which immediately uses the pager, indicator and the
        // loading containers passed to the requests.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Starts four independent asynchronous jobs, permission, location, home data and version
        // check, whose callbacks may arrive in any order.
        getPermission();
        initLoc();
        getDate();

        // Each override only calls the base implementation, so this listener adds no behaviour
        // beyond the indicator's defaults.
        dynamicPagerIndicator1.setOnOutPageChangeListener(new DynamicPagerIndicator.SimpleOnOutPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        getDateInfor();
    }
    private void initLoc() {

        // Continuous high-accuracy location with addresses, delivered every 2000 ms to
        // onLocationChanged until onDestroyView destroys the client.
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否单次定位，这里为持续定位
        mLocationOption.setOnceLocation(false);
        //设置是否开启wifi扫描
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //定位间隔，单位是毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void getDate() {
        // mLine is the container whose loading and retry states the request manages; sendFail is
        // empty, so a failed request changes nothing here beyond what that manager shows.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), HomeBean.class, mLine, false, new IUpdateUI<HomeBean>() {
            @Override
            public void update(HomeBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // Any code other than "200" shows the server message and returns before
                // showContent, leaving the columns and pager untouched.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(getActivity(), bean.getMsg());
                    return;
                }
                if (columList.size() != 0) {
                    columList.clear();
                }
                // The response list replaces columList outright, so the adapter's titles and ids
                // follow the new columns from here on.
                columList = bean.getData().getColumn();
                // Banner and new-article lists are handed to static fields of ClassfilyFragment
                // instead of this class's own bannerList and newArticleList.
                ClassfilyFragment.bannerList = bean.getData().getBanner();
                ClassfilyFragment.newArticleList = bean.getData().getXin_article();
                UserInfoUtils.setQiniuLink(getActivity(), bean.getData().getDomin());
                // The first success builds the adapter; every later success on this instance swaps
                // in a fresh fragment list and refreshes the indicator tabs.
                if (isRecy) {
                    dynamicFragmentPagerAdapter2.update(createFragments(columList.size()));
                    dynamicPagerIndicator1.updateIndicator();
                    // Restores the page held in the static index and then clears it to 0, so a
                    // stored position is applied by one reload only.
                    viewPager1.setCurrentItem(index);
                    index = 0;

                } else {
                    setViewPagerContent();
                }
                mLoadingAndRetryManager.showContent();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {
            }
        }).post("https://api.app.example/api/article/index", W_RequestParams.index(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false, false);
    }

    private void setViewPagerContent() {
        dynamicFragmentPagerAdapter2 = new DynamicFragmentPagerAdapter(getActivity().getSupportFragmentManager(),
                createFragments(columList.size()));
        viewPager1.setAdapter(dynamicFragmentPagerAdapter2);
        // Keeps up to 25 pages on each side of the current one alive, so most column pages stay
        // loaded once visited.
        viewPager1.setOffscreenPageLimit(25);
        dynamicPagerIndicator1.setViewPager(viewPager1);
        // From now on getDate takes the update branch instead of rebuilding the adapter.
        isRecy = true;
    }

    private boolean isRecy = false;


    /**
     * Serves one ClassfilyFragment per column, taking titles and stable ids from the enclosing
     * columList rather than from its own list.
     */
    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public DynamicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        /**
         * Swaps the whole list; together with POSITION_NONE in getItemPosition this makes the
         * pager ask again for every page.
         */
        public void update(List<Fragment> fragments) {
            mFragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(final int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Positions past the end of columList, or a null list, get an empty title instead of
            // an exception.
            if (columList != null && position < columList.size()) {
                return columList.get(position).getColumn();
            }
            return "";
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every existing page as gone on notifyDataSetChanged, so the pager
            // re-instantiates all pages instead of keeping stale ones.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags fragments by this id, so a column keeping its id across
            // reloads finds its earlier fragment again instead of calling getItem.
            return columList.get(position).getId();
        }
    }

    //自定义设置联动的页面
    private List<Fragment> createFragments(int count) {
        // Builds one page per column, in column order; for columns with ids 3 and 7 it returns two
        // ClassfilyFragments whose "index" arguments are 3 and 7. count must not exceed
        // columList.size().
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            fragments.add(create(columList.get(i).getId()));
        }
        return fragments;
    }

    /**
     * The "index" argument carries the column id, not the page position.
     */
    public static ClassfilyFragment create(int index) {
        ClassfilyFragment fragment = new ClassfilyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Lollipop and later open the app's notification settings with package and uid extras; KitKat
     * opens the app details screen; other versions do nothing.
     */
    private void goToSet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getActivity().getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(localIntent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory("android.intent.category.DEFAULT");
            localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(localIntent);
        }
    }

    /**
     * 检测是否通知是否打开
     */
    private boolean isNotificationEnabled(Context context) {
        // Looks up OP_POST_NOTIFICATION and checkOpNoThrow through reflection and reports true
        // only when the op mode for this app's uid and package is MODE_ALLOWED.
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        AppOpsManager mAppOps = null;
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
            }

            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored and only the op's
            // integer value is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and treated as notifications being off.
        return false;
    }

    /**
     * Posts the user id and token; on a "200" reply it stores the real-name flag and prompts for
     * phone binding when is_type is 0.
     */
    private void isRenzheng() {
        AsyHttpClicenUtils.getNewInstance(mAa).asyHttpClicenUtils(getActivity(), ActivityRenZhengBean.class, mAa, false, new IUpdateUI<ActivityRenZhengBean>() {
            @Override
            public void update(ActivityRenZhengBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(getActivity(), bean.getMsg());
                    return;
                }
                // Stored as a string so onClick can compare it with "1" before allowing
                // publishing.
                UserInfoUtils.setIsRenzheng(getActivity(), bean.getData().getIs_renzheng() + "");
                if (bean.getData().getIs_type() == 0) {
                    // The right button opens phone binding with type "2"; the left button does
                    // nothing.
                    new DialogUtils(getActivity(), "绑定手机", "你还未绑定手机，请先绑定", "", "取消", "去绑定") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(getActivity(),
                                    OtherLoginBingPhoneActivity.class);
                            mIntent.putExtra("type", "2");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                }

            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {
            }
        }).post("https://api.app.example/api/activity/enter", W_RequestParams.index(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false, false);
    }


    /**
     * Only the string "home" is handled, on the main thread: it sets MainActivity.ishome and, for
     * a logged-in user, refreshes the real-name state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {

        if (msg.equals("home")) {
            MainActivity.ishome = true;
            // An id of "-1" marks no logged-in user, the same test onClick uses to demand login.
            if (!UserInfoUtils.getId(getActivity()).equals("-1")) {
                isRenzheng();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the views are reset; destroying the location client stops the 2000 ms
        // updates started in initLoc.
        EventBus.getDefault().unregister(this);
        mLocationClient.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_publish, R.id.m_add_pindao, R.id.m_go_search})
    public void onClick(View view) {
        // Adding columns and publishing require login, while search does not; publishing also
        // needs the stored real-name flag to be "1".
        switch (view.getId()) {
            case R.id.m_add_pindao:
                if (UserInfoUtils.getId(getActivity()).equals("-1")){
                    new DialogUtils(getActivity(),"登录","你还没有登录","","取消","登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(getActivity(), LoginActivity.class);
                            mIntent.putExtra("type", "2");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }

                    };
                    return;
                }
                mIntent = new Intent(getActivity(), ClassGuanliActivity.class);
                // ClassGuanliActivity gets type "new", and search below gets type "1".
                mIntent.putExtra("type", "new");
                getActivity().startActivity(mIntent);
                break;
            case R.id.m_go_search:
                mIntent = new Intent(getActivity(), MySearchActivity.class);
                mIntent.putExtra("type", "1");
                getActivity().startActivity(mIntent);
                break;
            case R.id.m_publish:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    new DialogUtils(getActivity(), "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(getActivity(), LoginActivity.class);
                            mIntent.putExtra("type", "2");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }

                    };
                    return;
                }
                // Reads the flag written by isRenzheng, so a user whose status has not been
                // fetched yet sees the real-name prompt instead of the publish screen.
                if (UserInfoUtils.getIsRenzheng(getActivity()).equals("1")) {
                    mIntent = new Intent(getActivity(), NewTougaoActivity.class);
                    getActivity().startActivity(mIntent);
                } else {
                    new DialogUtils(getActivity(), "实名认证", "你还未实名认证，请先实名认证", "", "取消", "去认证") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(getActivity(), MyRenZhengActivity.class);
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }

                    };
                }
                break;
        }

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored; error code 0 counts as a fix, and any other code re-arms
        // isFirstLoc so the next good fix searches the weather again.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // Only the first good fix after startup or after a failure starts a weather
                // search, so the 2000 ms updates do not each trigger one.
                if (isFirstLoc) {
                    StringBuffer Buffer = new StringBuffer();

                    Buffer.append(amapLocation.getCountry() + amapLocation.getProvince() +
                            amapLocation.getCity()
                            + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() +
                            amapLocation.getStreetNum());
                    // The district, not the city, becomes the weather query's place name.
                    city = amapLocation.getDistrict();
                    isFirstLoc = false;
                    searchliveweather();

                }


            } else {
                //定位失败，下次定位成功时重新查询天气
                isFirstLoc = true;
            }
        }
    }

    private String city = "";

    private void searchliveweather() {
        // Type 1 asks for live weather; its result arrives in onWeatherLiveSearched on this
        // object.
        mquery = new WeatherSearchQuery(city, 1);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    private boolean isFirstLoc = true;


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only rCode 1000 updates the labels; any other code leaves them unchanged and shows
        // nothing.
        if (rCode == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                weatherlive = localWeatherLiveResult.getLiveResult();
                // Longer weather text gets smaller type: 1 character is size 16, 2 is 14, 3 is 12
                // and 4 or more is 10, so a 3-character description shows at 12. Empty text leaves
                // the weather label unchanged while the temperature is still set.
                if (weatherlive.getWeather().length() == 1) {
                    mTianqi.setTextSize(16);
                    mTianqi.setText(weatherlive.getWeather() + " ");
                } else if (weatherlive.getWeather().length() == 2) {
                    mTianqi.setTextSize(14);
                    mTianqi.setText(weatherlive.getWeather() + " ");
                } else if (weatherlive.getWeather().length() == 3) {
                    mTianqi.setTextSize(12);
                    mTianqi.setText(weatherlive.getWeather() + " ");
                } else if (weatherlive.getWeather().length() > 3) {
                    mTianqi.setTextSize(10);
                    mTianqi.setText(weatherlive.getWeather() + " ");
                }

                mWendu.setText(weatherlive.getTemperature() + "°");
            } else {
                BaseActivity.toast("未查询到相关数据");
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
    }


    @InjectView(R.id.m_cc)
    LinearLayout mCc;
    /**
     * Version strings are compared as integers with the dots removed.
     */
    int versionNum = 0;
    int locatNum = 0;

    /**
     * 获取版本信息
     */
    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mCc).asyHttpClicenUtils(getActivity(), VersionBean.class, mCc, false, new IUpdateUI<VersionBean>() {
            @Override
            public void update(VersionBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // A server version of "1.2.3" becomes 123; with a local "1.2.0", which becomes
                // 120, 123 > 120 and the update flow starts.
                versionNum = Integer.parseInt(bean.getNew_version().replace(".", ""));
                String code = (WHelperUtil.getVersionName(getActivity()));
                locatNum = 0;
                if (TextUtils.isEmpty(code)) {
                    // An empty local version name counts as 10000, so only server versions that
                    // compare above 10000 trigger an update.
                    locatNum = 10000;
                } else {
                    locatNum = Integer.parseInt(code.replace(".", ""));
                }
                if (versionNum > locatNum) {
                    //更新
                    UpLoadAbout.updateDiy3(getActivity(), "https://api.app.example/api/Appversion/returnApk");
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {

            }
        }).post("https://api.app.example/api/Appversion/returnApk", W_RequestParams.mygenBack(), false, false);
    }

    public void getPermission() {
        // Asks for external storage write access; when granted, the picture cache directory is
        // deleted, and when refused, a toast explains the permission is needed.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Static page position that the next column reload restores; getDate resets it to 0 after use.
     */
    public static int index=0;
}
