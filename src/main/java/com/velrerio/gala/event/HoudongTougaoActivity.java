/*
 * Activity screen for submitting an event: a title, four times picked from a wheel picker, a
 * province, city and area from a three-level picker, address, headcount, fee, a type received over
 * EventBus, a description and up to six images. On start it parses bundled province data on a
 * worker thread triggered through mHandler, and it fetches an upload token. Submitting checks each
 * field in order, then uploads the decoded bitmaps one at a time to Qiniu and collects their links
 * in img. Only after the last upload succeeds does it post the whole form with commint. The shared
 * fields flag, picNum and img coordinate this chain and are reset when it completes or fails.
 */
package com.velrerio.gala.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.ProgressUtils;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.event.bean.JsonBean;
import com.velrerio.gala.helper.FullyGridLayoutManager;
import com.velrerio.gala.home.adapter.GridImageAdapter;
import com.velrerio.gala.home.avtivity.NewSuccessActivity;
import com.velrerio.gala.home.bean.SelectLanBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.TokenBean;
import com.velrerio.gala.utils.BitmapUtils;
import com.velrerio.gala.utils.GetJsonDataUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动-活动投稿
 */
@AhView(R.layout.activity_houdong_tougao)
public class HoudongTougaoActivity extends BaseActivity {

    //选择时间
    private TimePickerView pwTime;
    //选择图片来源的弹窗
    private static CustomPopWindow codePopWindow;
    //城市数据是否加载完成
    private static boolean isLoaded = false;
    //图片上传
    private UploadManager uploadManager;
    //七牛云key令牌
    private String token;
    //图片选择器主题样式
    private int themeId;
    private Intent mIntent;
    /**
     * Progress dialog shown when a submission starts. It is dismissed when the upload chain ends,
     * either after the last image or on the first failed one.
     */
    ProgressUtils pu;

    /**
     * The fields below are filled by the generated injector and nulled by its reset. The view ids
     * and widget types must match the layout.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_edit_title)
    EditText mEditTitle;
    @InjectView(R.id.m_jilu)
    LinearLayout mJilu;
    @InjectView(R.id.m_select_start)
    TextView mSelectStart;
    @InjectView(R.id.m_start_time)
    LinearLayout mStartTime;
    @InjectView(R.id.m_select_end)
    TextView mSelectEnd;
    @InjectView(R.id.m_end_time)
    LinearLayout mEndTime;
    @InjectView(R.id.m_select_baoming)
    TextView mSelectBaoming;
    @InjectView(R.id.m_baoming_time)
    LinearLayout mBaomingTime;
    @InjectView(R.id.m_select_jiezhi)
    TextView mSelectJiezhi;
    @InjectView(R.id.m_jiezhi_time)
    LinearLayout mJiezhiTime;
    @InjectView(R.id.m_select_adress)
    TextView mSelectAdress;
    @InjectView(R.id.m_adress)
    LinearLayout mAdress;
    @InjectView(R.id.m_name_ru)
    EditText mNameRu;
    @InjectView(R.id.m_adress_details)
    LinearLayout mAdressDetails;
    @InjectView(R.id.m_num_ming)
    EditText mNumMing;
    @InjectView(R.id.m_num)
    LinearLayout mNum;
    @InjectView(R.id.m_edit_feiyong)
    EditText mEditFeiyong;
    @InjectView(R.id.m_feiyong)
    LinearLayout mFeiyong;
    @InjectView(R.id.m_select_type)
    TextView mSelectType;
    @InjectView(R.id.m_type)
    LinearLayout mType;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    //选择的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Bitmaps decoded from selectList in onActivityResult, one per selected item and in the same
     * order. getUpimg uploads them by index picNum, so this list, not selectList, decides how many
     * uploads a submission makes.
     */
    private List<Bitmap> upList = new ArrayList<>();//上传
    private GridImageAdapter adapter;
    //保存活动类型
    private String type;
    /**
     * The second value from the type event, with its first character dropped. commint sends it as
     * its own parameter next to type.
     */
    private String aid;
    //城市数据
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * One list of city names per province, indexed like options1Items. options3Items adds a
     * further level of area names per city. initJsonData fills both on the worker thread, and the
     * city picker reads them.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Uploaded image links of the current submission, each prefixed with a comma; cleared when a
     * submission starts. The leading comma is cut off with substring(1) before sending.
     */
    private String img = "";
    /**
     * True while no upload chain is running. It is cleared when a submission starts and set again
     * on completion or failure, so a second tap on submit meanwhile only shows a wait message.
     */
    private boolean flag = true;
    /**
     * Index in upList of the next bitmap to upload. It is incremented after each successful upload
     * and reset to 0 when the chain ends.
     */
    private int picNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration below is guarded, so an already registered subscriber is not added
        // twice; onDestroy undoes it. uploadManager and pu are created before initView because the
        // upload chain started from it uses both.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        uploadManager = new UploadManager();
        pu = new ProgressUtils();
        themeId = R.style.picture_default_style;

        initView();

    }
    //接收类型回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassEvenBean event) {
        // Runs on the main thread because it writes to mSelectType. Both values lose their first
        // character through substring(1, length); for example, 'xAB' becomes 'AB'. Each value must
        // therefore be at least one character long, or substring throws.
        type=event.getCardType().substring(1,event.getCardType().length());
        aid=event.getCompanyType().substring(1,event.getCompanyType().length());
        mSelectType.setText(type);

    }


    /**
     * Formats with the pattern yyyy-MM-dd HH:mm: a four-digit year, a zero-padded month, day,
     * 24-hour hour and minute, and no seconds. This matches the picker below, whose seconds column
     * is hidden.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    //选择时间
    private void initViewTime(View vs) {
        // A new picker is built on every tap. vs, the row that was tapped, decides inside the
        // callback which text view receives the formatted time; a row matching none of the four is
        // ignored.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 1, 1);
        //时间选择器
        pwTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                //选中事件回调
                if (vs == mStartTime) {
                    mSelectStart.setText(getTime(date));
                } else if (vs == mEndTime) {
                    mSelectEnd.setText(getTime(date));
                } else if (vs == mBaomingTime) {
                    mSelectBaoming.setText(getTime(date));
                } else if (vs == mJiezhiTime) {
                    mSelectJiezhi.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(23)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xff212121)//标题文字颜色
                .setSubmitColor(0xff5c5c5c)//确定按钮文字颜色
                .setCancelColor(0xff5c5c5c)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中系统当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", null)//年月日时分的单位文字
                .isDialog(false)//是否显示为对话框样式
                .build();
        pwTime.show();
    }
    //选择城市
    private void showPickerView() {// 弹出选择器
        // The callback joins the province, city and area names with single spaces. A level whose
        // list is empty contributes an empty string; for example, a city without areas gives the
        // province name, a space, the city name and a trailing space. The three positions come
        // straight from the picker and index the three lists in parallel.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + " " +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "")
                        + " " +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");
                mSelectAdress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker shows the lists as far as initJsonData has filled them at this moment.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 通过Json文件读取省市区数据
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Runs on the worker thread that mHandler starts. options1Items becomes the parsed bean
        // list itself. For each province, one list of city names and one list of per-city area
        // lists are appended, so options2Items.get(i) and options3Items.get(i) line up with
        // province i.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // The lists are only appended to, never cleared. This runs at most once per activity
        // because the handler creates the thread only while thread is null.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Success is posted through the handler, so isLoaded is set on the main thread rather than
        // on this worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and converts its elements to JsonBean with Gson one at a time. Any
     * exception stops the loop, posts MSG_LOAD_FAILED and returns the beans parsed so far,
     * possibly an empty list; with an empty list, initJsonData's loop does not run.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Set once by the MSG_LOAD_DATA case and never cleared, which keeps the province data from
     * being parsed twice.
     */
    private Thread thread;
    /**
     * Message codes for mHandler: a load request, a finished load and a failed load.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Main-thread handler. On MSG_LOAD_DATA it starts the province parsing thread, and on
     * MSG_LOAD_SUCCESS it sets isLoaded. Any other code, including MSG_LOAD_FAILED, matches no
     * case and has no effect.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };
    /**
     * 添加图片回调,自定义实现方式
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // The adapter's add tile opens the popup for choosing between camera and gallery.
        @Override
        public void onAddPicClick() {
            obtPopWindow();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removing all pending messages keeps a queued MSG_LOAD_DATA from starting the parser
            // after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initView() {
        // Needs the views already bound, since it uses recycler and passes mLine to the HTTP
        // helper. City loading and the token request start here, before the image grid is wired
        // up.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//加载城市数据
        getToken();

        // Three columns, laid out vertically. The adapter caps the grid at six images, which
        // matches maxSelectNum in both pickers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HoudongTougaoActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        adapter = new GridImageAdapter(HoudongTougaoActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, the same list the adapter shows. The media type
                // chooses a video, audio or image preview, and images open the full-screen preview
                // at that position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(HoudongTougaoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(HoudongTougaoActivity.this).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(HoudongTougaoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // If the permission is granted, the picture selector's cache directory is emptied; if it
        // is denied, a toast reports the missing permission. Errors and completion are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(HoudongTougaoActivity.this);
                        } else {
                            Toast.makeText(HoudongTougaoActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    //弹窗选择拍照或者从相册选择
    private void obtPopWindow() {
        // The chooser is shown at the bottom of the window, anchored through recycler. It is kept
        // in the static codePopWindow so that each button handler can dismiss it before it opens
        // the camera or the gallery.
        View v = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);

        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(v)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) //控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
        TextView tvPhoto = v.findViewById(R.id.item_popupwindows_Photo);
        TextView tvCamera = v.findViewById(R.id.item_popupwindows_camera);
        TextView tvCancel = v.findViewById(R.id.item_popupwindows_cancel);
        // 拍照
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                toCrame();

            }
        });
        // 相册
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }

    /**
     * Opens the camera only. Request code 909 is matched in onActivityResult, where the captured
     * photo is appended to a non-empty selection. The current selectList is passed in as
     * preselected media.
     */
    private void toCrame() {
        // 单独拍照
        PictureSelector.create(HoudongTougaoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(909);// 结果回调onActivityResult code
    }


    //获取七牛云上传的key令牌
    private void getToken() {
        // Posts the user id and user token to the upload-token endpoint. Code 200 stores the Qiniu
        // token that every later upload uses. Code 500 clears the saved user data and shows the
        // server message, and any other code only shows the message. Transport failures are
        // ignored, so token keeps whatever value it had before.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(HoudongTougaoActivity.this, TokenBean.class, mLine, false, new IUpdateUI<TokenBean>() {
                    @Override
                    public void update(TokenBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {


                            token = bean.getQNtoken();

                        } else if (("" + bean.getCode()).equals("500")) {

                            UserInfoUtils.clearAll(HoudongTougaoActivity.this);
                            AhTost.toast(HoudongTougaoActivity.this, bean.getMsg());
                        } else {
                            AhTost.toast(HoudongTougaoActivity.this, bean.getMsg());
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType ex, LoadingAndRetryManager mLoadingAndRetryManager) {


                    }
                }).post("https://api.gala.example/api/safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /**
     * Uploads one bitmap on a new thread and then chains itself. Each success appends a comma, the
     * user's link prefix and the key to img, then advances picNum; the next upload starts only
     * from inside this completion callback, so uploads run one after another. Example with three
     * bitmaps: picNum becomes 1, then 2, with upList[1] and upList[2] uploaded; after the third
     * success picNum is 3, no longer below upList.size(), so state resets and commint runs with
     * three comma-prefixed links in img.
     */
    public void getUpimg(final Bitmap bitmap, final int picSize) {//获取到图片链接上传七牛云

        new Thread() {
            @Override
            public void run() {
                super.run();
                //项目名字加当前时间加.jpg文件名
                String extra = "galawang/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                uploadManager.put(getBytesFromBitmap(bitmap), extra, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    img = img + "," + UserInfoUtils.getQiniuLink(HoudongTougaoActivity.this) + key;
                                    picNum++;
                                    // Reached once per chain. picNum and flag are reset before
                                    // commint, so the user can submit again even if the commit
                                    // itself is rejected.
                                    if (picNum >= upList.size()) {
                                        picNum = 0;
                                        flag = true;
                                        pu.dismissDialog();

                                        //拼接完成提交数据
                                        Log.e("123","A"+ mEditTitle.getText().toString().trim() + "|||"//活动标题
                                                //活动开始时间
                                                + mSelectStart.getText().toString().trim() + "|||"
                                                //活动结束时间
                                                + mSelectEnd.getText().toString().trim() + "|||"
                                                //报名开始时间
                                                + mSelectBaoming.getText().toString().trim() + "|||"
                                                //报名截止时间
                                                + mSelectJiezhi.getText().toString().trim() + "|||"
                                                //活动地区
                                                + mSelectAdress.getText().toString().trim() + "|||"
                                                //活动详细地址
                                                + mNameRu.getText().toString().trim() + "|||"
                                                //活动报名人数
                                                + mNumMing.getText().toString().trim() + "|||"
                                                //活动费用
                                                + mEditFeiyong.getText().toString().trim() + "|||"
                                                //活动类型
                                                + type + "|||"
                                                //活动id
                                                + aid
                                                //活动图片
                                                + img.substring(1, img.length()) + "|||"
                                                //活动说明
                                                + mEdit.getText().toString().trim());
                                       //提交申请
                                        commint();//提交作品相关信息

                                    } else {
                                        // picNum has already been incremented, so this uploads the
                                        // next bitmap in order.
                                        getUpimg(upList.get(picNum), picSize);
                                    }

                                } else {
                                    // Any failed upload ends the chain: the dialog closes, and the
                                    // counter and collected links are reset, so the next submit
                                    // restarts from the first image.
                                    pu.dismissDialog();
                                    // 允许重新提交
                                    picNum = 0;
                                    flag = true;
                                    img = "";
                                    Toast.makeText(HoudongTougaoActivity.this, "上传失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, null);
            }
        }.start();

    }

    //将位图转换为字节数组
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        // PNG is lossless, so the quality argument of 100 has no effect. The whole encoded image
        // is held in memory as one array.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    //相册选择
    private void toPhoto() {
        // 进入相册
        PictureSelector.create(HoudongTougaoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10000)// 录制视频秒数 int
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    //接收选择的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves selectList, upList and the grid
        // unchanged. A gallery result (CHOOSE_REQUEST) replaces the selection, because the gallery
        // was opened with the current selection preselected.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
                case 909://相机
                    // A camera result is appended to a non-empty selection; otherwise it becomes
                    // the selection. The break inside the if skips the replacement below.
                    if (selectList.size() != 0) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        break;
                    }

                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;

            }
            // upList is rebuilt from scratch after every result, so it stays index-aligned with
            // selectList. Each path is decoded with 860 and 860 passed as the size arguments.
            upList.clear();
            for (int i = 0; i < selectList.size(); i++) {
                upList.add(BitmapUtils.getBitmapFromFile(selectList.get(i).getPath(), 860, 860));
            }

            // setList is needed because selectList may now be a different list object from the one
            // the adapter held.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.m_adress,R.id.m_baoming_time,R.id.m_end_time,R.id.m_jiezhi_time,R.id.m_return,R.id.m_right,R.id.m_start_time,R.id.m_type})
    public void onClick(View view) {
        // Handles the eight views that the injector gave click listeners. Each time row passes
        // itself to the time picker, so the picked value lands in that row's text view.
        switch (view.getId()) {
            case R.id.m_adress://选择城市
                showPickerView();
                break;
            case R.id.m_baoming_time://选择报名开始时间
                initViewTime(mBaomingTime);
                break;
            case R.id.m_end_time:
                initViewTime(mEndTime);
                break;
            case R.id.m_jiezhi_time:
                initViewTime(mJiezhiTime);
                break;
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right://提交
                // Checks run from top to bottom and stop at the first missing field with a toast.
                // A picked row counts as unset while it still shows its starting text, such as
                // '选择时间' for times or '选择地区' for the region, so these literals must match the text
                // those views start with.
                if (mEditTitle.getText().toString().trim().equals("")){
                    toast("请输入活动标题");
                }else if (mSelectStart.getText().toString().trim().equals("选择时间")) {
                    toast("请选择活动开始时间");
                }  else if (mSelectEnd.getText().toString().trim().equals("选择时间")) {
                    toast("请选择活动结束时间");
                }  else if (mSelectBaoming.getText().toString().trim().equals("选择时间")) {
                    toast("请选择报名开始时间");
                }  else if (mSelectJiezhi.getText().toString().trim().equals("选择时间")) {
                    toast("请选择报名截止时间");
                }  else if (mSelectAdress.getText().toString().trim().equals("选择地区")) {
                    toast("请选择地区");
                }  else if (mNameRu.getText().toString().trim().equals("")) {
                    toast("请填写详细地址");
                }  else if (mNumMing.getText().toString().trim().equals("")) {
                    toast("请填写活动人数");
                }  else if (mEditFeiyong.getText().toString().trim().equals("")) {
                    toast("请填写活动报名费用");
                }  else if (mSelectType.getText().toString().trim().equals("选择活动类型")) {
                    toast("请选择活动类型");
                } else if (mEdit.getText().toString().trim().equals("")) {
                    toast("请填写活动说明");
                } else if (selectList.size() == 0) {
                    toast("请选择图片");
                }  else if (flag) {
                    pu.showDialog(this);
                    img = "";
                    getUpimg(upList.get(picNum), upList.size());
                    flag = false;
                } else {
                    Toast.makeText(this, "正在上传，请稍后...", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.m_start_time://选择活动开始时间
                initViewTime(mStartTime);
                break;
            case R.id.m_type://跳转活动类型
                // The chosen type comes back through the ClassEvenBean event handled in
                // onEventMainThread, not through an activity result.
                mIntent = new Intent(HoudongTougaoActivity.this, HuoDongTypeActivity.class);
                startActivity(mIntent);
                break;
        }
    }



    //提交审核请求
    private void commint() {
        // Sends the trimmed field values, type, aid and img without its leading comma; for
        // example, ',A,B' becomes 'A,B'. Code 200 opens the success screen with the extra type set
        // to 'huodong' and closes this one. Any other code shows the server message, and transport
        // failures are ignored. Only the upload chain calls this, after every image has succeeded,
        // so img holds at least one link.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(HoudongTougaoActivity.this, SelectLanBean.class, mLine, false, new IUpdateUI<SelectLanBean>() {
                    @Override
                    public void update(SelectLanBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {

                            mIntent = new Intent(HoudongTougaoActivity.this, NewSuccessActivity.class);
                            mIntent.putExtra("type", "huodong");
                            startActivity(mIntent);
                            finish();

                        } else {
                            AhTost.toast(HoudongTougaoActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType ex, LoadingAndRetryManager mLoadingAndRetryManager) {

                    }
                }).post("https://api.gala.example/api/activity/activity_contribute", W_RequestParams.huodongCommint(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this),
                mEditTitle.getText().toString().trim(),//活动标题
                //活动开始时间
                mSelectStart.getText().toString().trim(),
                //活动结束时间
                mSelectEnd.getText().toString().trim(),
                //报名开始时间
                mSelectBaoming.getText().toString().trim(),
                //报名截止时间
                mSelectJiezhi.getText().toString().trim(),
                //活动地区
                mSelectAdress.getText().toString().trim(),
                //活动详细地址
                mNameRu.getText().toString().trim(),
                //活动报名人数
                mNumMing.getText().toString().trim(),
                //活动费用
                mEditFeiyong.getText().toString().trim(),
                //活动类型
                type,
                //活动id
                aid,
                //活动图片
                img.substring(1, img.length()),
                //活动说明
                mEdit.getText().toString().trim()), false);
    }
}
