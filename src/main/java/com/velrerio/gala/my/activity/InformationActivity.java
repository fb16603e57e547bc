/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and birthday. On create and
 * on every resume, getDate posts the user id and token and fills the rows from the reply, while
 * getToken fetches an upload token that is kept in a field. Tapping a row opens an editor: the sex
 * wheel and the birthday picker post the new value straight away, the nickname row opens
 * UpNickActivity, and the avatar row opens an image picker. The picked image comes back in
 * onActivityResult, is uploaded with Qiniu and is then saved through upIcon, which refreshes the
 * screen with getDate. A reply code of 500 from any request clears the stored user data.
 */
package com.velrerio.gala.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.zhouwei.library.CustomPopWindow;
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
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.InformationIndexBean;
import com.velrerio.gala.my.bean.TokenBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.utils.BitmapUtils;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息
 */
@AhView(R.layout.activity_information)
public class InformationActivity extends MySwipeBackActivity  {
    /**
     * Filled by the generated view injector, whose ids must match these annotations.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_nickname)
    LinearLayout mNickname;
    @InjectView(R.id.m_icon)
    LinearLayout mIcon;
    @InjectView(R.id.m_sex_type)
    TextView mSexType;
    @InjectView(R.id.m_sex)
    LinearLayout mSex;
    @InjectView(R.id.m_riqi)
    TextView mRiqi;
    @InjectView(R.id.m_birthday)
    LinearLayout mBirthday;
    @InjectView(R.id.m_pay_pa0ss)
    ImageView mPayPa0ss;
    /**
     * Anchor view for the loading and retry manager used by getDate, upSex and upBrithday; mLine2
     * plays the same role for upIcon and getToken.
     */
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_line2)
    LinearLayout mLine2;
    private Intent mIntent;
    private RequestManager glideRequest;
    private TimePickerView pwTime;
    //头像
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Local file path of the last picked image, set in onActivityResult; qiNiuUpload reads it both
     * for the file to send and for the extension in the key.
     */
    String path = "";
    /**
     * Qiniu upload token, written only by getToken's 200 callback and passed to each upload.
     */
    String token = "";
    /**
     * Round-cropped options with the default icon as placeholder, used when getDate loads the
     * server's avatar.
     */
    RequestOptions options = new RequestOptions().circleCrop().placeholder(R.mipmap.my_icon).diskCacheStrategy(DiskCacheStrategy.ALL);
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Sets the title, loads the profile, builds the birthday picker and requests the upload token.
     * pwTime must be built here, before any click on the birthday row reaches onClick.
     */
    private void initView() {
        title.setText("个人中心");
        getDate();
        initViewTime();
        getToken();
    }

    //请求
    private void getDate() {
        // Posts the user id and token, and the callback receives the parsed InformationIndexBean.
        // Prefixing the code with an empty string turns it into text, so the check works whatever
        // the code's type is.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, InformationIndexBean.class, mLine, false, new IUpdateUI<InformationIndexBean>() {
                    @Override
                    public void update(InformationIndexBean bean, LoadingAndRetryManager manager) {
                        if (("" + bean.getCode()).equals("200")) {
                            if (bean.getData() != null) {
                                // The server marks unset fields with the literal text "null";
                                // those fields show the default icon or placeholder text instead.
                                if (bean.getData().getUser_icon().equals("null")) {
                                    mPayPa0ss.setImageResource(R.mipmap.my_icon);
                                } else {
                                    // isDestroyed exists only from API 17, so on older devices the
                                    // remote avatar is not loaded at all. On newer devices the
                                    // check keeps Glide from starting a load for an activity that
                                    // has already been destroyed, which Glide refuses.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                        if (!isDestroyed()) {
                                            Glide.with(InformationActivity.this).load(bean.getData().getUser_icon()).apply(options).into(mPayPa0ss);
                                        }
                                    }
                                }
                                if (bean.getData().getNickname().equals("null")) {
                                    mName.setText("暂未设置");
                                } else {
                                    mName.setText(bean.getData().getNickname());
                                }
                                if (bean.getData().getBirthday().equals("null")) {
                                    mRiqi.setText("未设置");
                                } else {
                                    mRiqi.setText(bean.getData().getBirthday());
                                }
                                // Sex is coded as 0 for unset, 1 for male and 2 for female; any
                                // other value leaves the row unchanged.
                                if (bean.getData().getSex() == 0) {
                                    mSexType.setText("未设置");
                                } else if (bean.getData().getSex() == 1) {
                                    mSexType.setText("男");
                                } else if (bean.getData().getSex() == 2) {
                                    mSexType.setText("女");
                                }
                            }
                        } else {
                            // Code 500 clears the saved user data and closes this screen; every
                            // code other than 200 still toasts the server's message.
                            if (("" + bean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(InformationActivity.this);
                                finish();
                            }
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                        }
                    }

                    // Transport failures are ignored here, so the rows keep whatever they showed
                    // before.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

                    }

                }).post("https://api.app.example/api/Set/personalCenter", W_RequestParams.myInformaion(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);

    }
    /**
     * Static, so the popup is shared by all instances; the button listeners dismiss whichever
     * popup was created last.
     */
    private static CustomPopWindow cardPopWindow;
    /**
     * Sex value sent by upSex: wheel index 0 becomes 1 and index 1 becomes 2, matching getDate's
     * coding of 1 for male and 2 for female. It starts at 1 and keeps the last selection between
     * openings.
     */
    int sex=1;
    //性别控件
    private void sexPopWindow() {
        // Builds a two-item, non-cyclic wheel and shows it as a bottom sheet over a background
        // dimmed to 0.7; an outside tap dismisses it without posting anything.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20f);
        List<String> mListData = new ArrayList<>();
        mListData.add("男");
        mListData.add("女");
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mListData);

        wheelView.setAdapter(adapter);

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                sex=index+1;
            }
        });

        //创建并显示popWindow
        cardPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .enableOutsideTouchableDissmiss(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mSex, Gravity.BOTTOM, 0, 0);


        // Listeners are attached after the popup is shown. Cancel only closes it, and the sex
        // field keeps any value the wheel has already written.
        TextView iv_cancel = contentView.findViewById(R.id.iv_cancel);
        TextView tv_finish = contentView.findViewById(R.id.tv_finish);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardPopWindow.dissmiss();
            }
        });

        //完成
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the row before the server replies, then posts the value. For example,
                // picking index 1 makes sex 2, shows 女 and sends "2".
                cardPopWindow.dissmiss();
                if(sex==1){
                    mSexType.setText("男");
                }else{
                    mSexType.setText("女");
                }
                upSex();
            }
        });
    }



    /**
     * Formats to year-month-day with a zero-padded month and day, so month 3, day 5 ends in
     * "-03-05"; this is the text upBrithday sends and shows.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the birthday picker once. Each confirm formats the date and posts it through
     * upBrithday, and the row text changes only on a 200 reply.
     */
    private void initViewTime() {
        // The picker opens on today and limits choices to the range between startDate and endDate.
        // Calendar months count from 0, so the month argument 1 means February in both bounds.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2023,1,1);
        /*年月日时分秒 的显示与否，不设置则默认全部显示*/
        pwTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                    // Only year, month and day are shown, per the setType flags, so the hour,
                    // minute and second labels are never displayed.
                    Log.e("123","日期"+getTime(date));
                    upBrithday(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(21)
                .setTitleSize(23)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF212121)
                .setSubmitColor(0xFF5C5C5C)
                .setCancelColor(0xFF5C5C5C)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//默认设置false ，内部实现将DecorView 作为它的父控件。
                .build()
        ;
    }


    /**
     * Receives the clicks the injector wires for the five rows. Return closes the screen, the
     * avatar and sex rows open popups, and the birthday row shows the picker built in
     * initViewTime. After UpNickActivity returns, onResume reloads the profile so a changed
     * nickname appears.
     */
    @OnClick({R.id.m_return, R.id.m_nickname, R.id.m_icon, R.id.m_sex, R.id.m_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_nickname:
                mIntent = new Intent(this, UpNickActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_icon:
                obtPopWindow();
                break;
            case R.id.m_sex:
                sexPopWindow();
                break;
            case R.id.m_birthday:
                pwTime.show();
                break;
        }
    }

    /**
     * Static like cardPopWindow; each choice dismisses the popup created most recently.
     */
    private static CustomPopWindow  codePopWindow;
    //获取头像
    private void obtPopWindow() {
        // Shows a bottom sheet with photo, camera and cancel choices, and each one first dismisses
        // it. Both picker choices end in onActivityResult with CHOOSE_REQUEST.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mIcon, Gravity.BOTTOM, 0, 0);
        TextView item_popupwindows_Photo = contentView. findViewById(R.id.item_popupwindows_Photo);
        TextView item_popupwindows_camera = contentView.findViewById(R.id.item_popupwindows_camera);
        TextView item_popupwindows_cancel = contentView.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toCrame();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }

    /**
     * Camera path: it crops and compresses, unlike the gallery path below. Both pass list as the
     * existing selection and share one result code.
     */
    private void toCrame() {
        PictureSelector.create(InformationActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode( PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
               .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
               .enablePreviewAudio(false)// 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
              .enableCrop(true)//是否剪裁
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
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
               .minimumCompressSize(800)// 小于多少kb的图片不压缩
               .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Gallery path for a single image, with cropping and compression turned off, unlike toCrame.
     */
    private void toPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .selectionMedia(list)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //上传头像
    private void upIcon(String url) {
        // Saves the uploaded avatar URL on the server. On 200 it toasts and calls getDate so the
        // row shows the server's copy. Code 500 clears the user data and opens LoginActivity
        // without finishing this screen, unlike getDate.
        AsyHttpClicenUtils.getNewInstance(mLine2)
                .asyHttpClicenUtils(this, UpIconBean.class, mLine2, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                        if (bean.getCode().equals("200")) {
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                            getDate();
                        } else {
                            if (("" + bean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(InformationActivity.this);
                                mIntent = new Intent(InformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                        }
                    }

                    // Transport failures are ignored; the local preview set in onActivityResult
                    // stays on screen.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

                    }

                }).post("https://api.app.example/api/set/editIcon", W_RequestParams.alertIcon(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), url), false);

    }
    //获取token
    private void getToken() {
        // Fetches the Qiniu upload token once, when the screen is built. Only a 200 reply stores
        // it, so qiNiuUpload uses whatever token this call last stored.
        AsyHttpClicenUtils.getNewInstance(mLine2)
                .asyHttpClicenUtils(this, TokenBean.class, mLine2, false, new IUpdateUI<TokenBean>() {
                    @Override
                    public void update(TokenBean bean, LoadingAndRetryManager manager) {
                        if (bean.getCode().equals("200")) {
                            token=bean.getQNtoken();
                        } else {
                            if (("" + bean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(InformationActivity.this);
                                mIntent = new Intent(InformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

                    }

                }).post("https://api.app.example/api/safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);

    }

    //图片转成字节数组
    public byte[] getBytesFromBitmap(Bitmap bmp) {
        // PNG is lossless, so the quality value of 100 has no effect; the result is the whole
        // encoded image held in memory.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    //上传七牛云
    private void qiNiuUpload(Bitmap b) {
        // Uploads the file at path under a key made of "head/", the current millisecond count and
        // the path's extension. For example, at 12345 ms with path /a/b.jpg the key is
        // head/12345.jpg. The upload runs asynchronously and reports back through complete.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(new File(path), "head/" + String.valueOf(System.currentTimeMillis()+path.substring((path.lastIndexOf(".")))), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success, the stored link prefix followed by the key becomes the avatar URL
                // sent through upIcon. On failure, the error is logged and a toast is shown, and
                // the server record is not changed.
                if (info.isOK()) {
                    //上传成功自己的处理逻辑
                    Log.e("123","AAAA"+UserInfoUtils.getQiniuLink(InformationActivity.this)+key);
                    upIcon(UserInfoUtils.getQiniuLink(InformationActivity.this)+key);
                } else {
                    Log.e("123","错误L::::"+info.error);
                    BaseActivity.toast("上传失败");
                }
            }
        }, null);
    }

    //上传性别
    private void upSex() {
        // Posts the sex field as text, for example "2". A 200 reply only toasts, because the row
        // was already set in the popup. A transport failure shows the retry view on mLine.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager manager) {
                        if (bean.getCode().equals("200")) {
                            BaseActivity.toast(bean.getMsg());
                        } else {
                            if (("" + bean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(InformationActivity.this);
                                mIntent = new Intent(InformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }

                }).post("https://api.app.example/api/Set/editSex", W_RequestParams.alertSex(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), sex+""), false);

    }
    //上传生日
    private void upBrithday(final String birthday) {
        // birthday is final so the callback can display it; mRiqi changes only on a 200 reply, and
        // a transport failure shows the retry view.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager manager) {
                        if (bean.getCode().equals("200")) {
                            BaseActivity.toast(bean.getMsg());
                            mRiqi.setText(birthday);
                        } else {
                            if (("" + bean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(InformationActivity.this);
                                mIntent = new Intent(InformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(InformationActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }

                }).post("https://api.app.example/api/Set/editBirthday", W_RequestParams.alertBrithday(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), birthday), false);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for CHOOSE_REQUEST is handled, so a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK) { //结果码
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list = PictureSelector.obtainMultipleResult(data);
                    // The picker runs in single mode, so the first item is the chosen image.
                    LocalMedia media = list.get(0);
                    String pictureType = media.getMimeType();

                    // path must be set before qiNiuUpload, which reads it for the file and for the
                    // key.
                    path = media.getPath();
                    RequestOptions    options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Shows the local image in a circle straight away, before the upload and the
                // server save finish.
                Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mPayPa0ss);
                    Log.e("123","File"+new File(path));
                    //压缩图片并处理
                    bitmap = BitmapUtils.getBitmapFromFile(path, 240, 240);
                    qiNiuUpload(bitmap);//上传七牛云
                    // If storage permission is granted, the picker's cache directory is removed
                    // and the first entry is dropped from list, so the next picker opens with
                    // nothing preselected. If it is refused, only a toast is shown.
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(InformationActivity.this);
                                list.remove(0);
                            } else {
                                Toast.makeText(InformationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    break;
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns to the foreground; on first start this
        // comes after the call already made from initView.
        getDate();
    }
}
