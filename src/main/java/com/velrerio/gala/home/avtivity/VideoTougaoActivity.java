/*
 * Screen where the user picks or records one video, enters a title and a summary, uploads the file
 * to cloud storage and then submits the resulting link. onCreate requests an upload token and sets
 * up a one-column list whose add action opens a chooser popup. Gallery or camera results return
 * through onActivityResult, which stores the first item's path in videoPath. The right-hand title
 * button checks both text fields and videoPath, shows a progress popup and starts the upload. On
 * success the completion handler posts the title, summary and link through commint, and on failure
 * it dismisses the popup. The token from the earlier request is what authenticates the upload.
 */
package com.velrerio.gala.home.avtivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.helper.FullyGridLayoutManager;
import com.velrerio.gala.home.adapter.GridVideoAdapter;
import com.velrerio.gala.home.bean.SelectLanBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.TokenBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@AhView(R.layout.activity_video_tougao)
public class VideoTougaoActivity extends MySwipeBackActivity implements OnProgressBarListener {
    /**
     * Picture-selector style resource, passed to the preview, the gallery and the camera so all
     * three share one look.
     */
    private int themeId;
    /**
     * Static handle that onCreate sets to the current instance.
     */
    public static VideoTougaoActivity mainActivity;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_seek_edt)
    EditText mSeekEdt;
    @InjectView(R.id.m_seek_content)
    EditText mSeekContent;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Media chosen by the picker. It is shared with the adapter, passed back to the picker as the
     * preselection, and its first entry supplies videoPath. onActivityResult may replace the list
     * object, so it sets the list on the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private GridVideoAdapter adapter;
    /**
     * Chooser popup built in obtPopWindow; each of its three buttons dismisses it before doing
     * anything else.
     */
    private static CustomPopWindow codePopWindow;
    /**
     * Upload progress popup from wjPopWindow, dismissed on upload failure or when the bar reaches
     * its maximum.
     */
    private static CustomPopWindow wenjianPopWindow;
    ProgressUtils pu;
    private Intent mIntent;
    /**
     * Starts empty, and onClick treats empty as no video chosen; onActivityResult sets it from the
     * selected media.
     */
    private String videoPath="";
    /**
     * Filled asynchronously by getToken. It stays null if that request fails or returns any code
     * other than "200".
     */
    private String token;
    /**
     * Progress bar inside the upload popup. It only exists after wjPopWindow has run, which is why
     * onClick calls wjPopWindow before qiNiuUpload.
     */
    private NumberProgressBar pro;
    private List<String> upList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        themeId = R.style.picture_default_style;
        pu = new ProgressUtils();
        initView();
    }

    private void initView() {
        // The token request starts first, so it runs while the user is still choosing a video and
        // typing.
        getToken();
        // Single-column vertical layout for the media cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridVideoAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the adapter at one item, which matches the maxSelectNum(1) given to both picker
        // calls.
        adapter.setSelectMax(1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Clicks are ignored while nothing is selected; otherwise position indexes
                // straight into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // pictureToVideo maps the media's MIME string to a PictureConfig type
                    // constant. That constant chooses the preview: images open the list viewer
                    // starting at position, while video and audio open the external player on the
                    // single path. Any other type does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(VideoTougaoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(VideoTougaoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(VideoTougaoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for storage write permission at start. A grant clears the picker's cache directory,
        // and a refusal shows a toast explaining the permission. Subscription, error and
        // completion events are ignored.
        RxPermissions permissions = new RxPermissions(VideoTougaoActivity.this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(VideoTougaoActivity.this);
                        } else {
                            Toast.makeText(VideoTougaoActivity.this,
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

    /**
     * Handed to the adapter in initView; the adapter's add action lands here and opens the chooser
     * popup.
     */
    private GridVideoAdapter.onAddPicClickListener onAddPicClickListener = new GridVideoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            obtPopWindow();
        }
    };

    /**
     * Inflates the chooser layout and shows it at the bottom of the window over a dimmed
     * background, anchored to recycler. The three buttons are then looked up in that same inflated
     * view and bound.
     */
    private void obtPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//popwindow的宽和高
                .create()
                .showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
        TextView Photo = view.findViewById(R.id.item_popupwindows_Photo);
        TextView Camera = view.findViewById(R.id.item_popupwindows_camera);
        TextView cancel = view.findViewById(R.id.item_popupwindows_cancel);
        // Recording needs microphone and audio-settings permissions. RxPermissions emits true only
        // when every requested permission is granted, and only then does toCrame open the camera;
        // otherwise a toast explains why.
        Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                RxPermissions permissions = new RxPermissions(VideoTougaoActivity.this);
                permissions.request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    toCrame();
                                } else {
                                    Toast.makeText(VideoTougaoActivity.this,
                                            getString(R.string.picture_audio), Toast.LENGTH_SHORT).show();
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
        });
        // The gallery opens directly, with no extra permission requested here.
        Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }

    /**
     * 显示上传文件的popupwindow
     */
    private void wjPopWindow() {
        // Shows the upload popup centred at full width. Outside touches cannot dismiss it, so it
        // stays up until the upload fails or the bar completes.
        View view = LayoutInflater.from(this).inflate(R.layout.item_wenjian_upload, null);
        wenjianPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//popwindow的宽和高
                .create()
                .showAtLocation(recycler, Gravity.CENTER, 0, 0);
        pro = view.findViewById(R.id.number_progress_bar);
        // Registering the activity as listener routes every bar increment to onProgressChange,
        // which closes the popup.
        pro.setOnProgressBarListener(this);
    }

    /**
     * 从相机获取
     */
    private void toCrame() {
        // Opens the camera in video mode for a single item. It uses request code 909, which
        // onActivityResult handles separately from gallery results, and passes the current
        // selection in.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .theme(themeId)// 主题样式设置
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(1)// 视频录制质量 0 低  1高
                .videoMaxSecond(10 * 1000)
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(909);
        //结果回调onActivityResult code
    }

    /**
     * 获取七牛上传token
     */
    private void getToken() {
        // Posts the stored user id and user token. On code "200" the upload token is kept, on
        // "500" stored user info is cleared and the server message is shown, and any other code
        // only shows the message. sendFail is empty, so a transport failure leaves token unset.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, TokenBean.class, mLine, false, new IUpdateUI<TokenBean>() {
            @Override
            public void update(TokenBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                if (bean.getCode().equals("200")) {
                    token = bean.getQNtoken();
                } else if (("" + bean.getCode()).equals("500")) {
                    UserInfoUtils.clearAll(VideoTougaoActivity.this);
                    AhTost.toast(VideoTougaoActivity.this, bean.getMsg());
                } else {
                    AhTost.toast(VideoTougaoActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://api.app.example/api/safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    private void qiNiuUpload() {
        UploadManager uploadManager = new UploadManager();
        // Uploads the file at videoPath using the token from getToken.
        File data = new File(videoPath);
        // 设置上传文件的名字
        String key = "galavideo/" + System.currentTimeMillis() + videoPath.substring(videoPath.lastIndexOf("."), videoPath.length());
        // Only a progress handler is supplied; the other options are left null or false. The
        // handler receives a fraction from 0 to 1, and updateStatus moves the work to the main
        // thread before touching the bar.
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                updateStatus(percent);
            }
        }, null);
        // On success the public link is the stored link prefix from UserInfoUtils followed by the
        // key, and it goes to commint. On failure a toast shows and the popup closes. After
        // success the popup stays open while commint runs unless the bar has already reached its
        // maximum.
        uploadManager.put(data, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            commint(UserInfoUtils.getQiniuLink(VideoTougaoActivity.this) + key);
                        } else {
                            BaseActivity.toast("上传失败");
                            wenjianPopWindow.dissmiss();
                        }
                    }
                }, options);
    }

    private void updateStatus(final double percentage) {
        AsyncRun.runInMain(new Runnable() {
            @Override
            public void run() {
                // The upload reports progress as a fraction from 0 to 1, and the bar takes whole
                // percent. For example, 0.456 becomes 45, since the cast truncates. Unlike setProgress,
                // incrementProgressBy tells onProgressChange, which closes the dialog at 100.
                int p = (int) (percentage * 100);
                // Incrementing by the difference lands the bar exactly on p. For example, at 30
                // with p equal to 45 the step is 15.
                pro.incrementProgressBy(p - pro.getProgress());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves selectList, videoPath and the
        // adapter as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        //图片或视频选择回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        break;
                    case 909:
                        // 图片、视频、音频选择结果回调
                        if (selectList.size() == 0) {
                            selectList = PictureSelector.obtainMultipleResult(data);
                        } else {
                            selectList.clear();
                            selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        }
                        break;
                }
                // Runs after either request code: videoPath follows the first item of the new
                // selection, and the adapter is given the list again because the gallery branch
                // may have swapped in a new object.
                videoPath = selectList.get(0).getPath();
                Log.e("123", "AAA" + videoPath);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Opens the gallery limited to video, one item at a time and three columns, with request code
     * CHOOSE_REQUEST. The current selectList is passed in as the preselection. Compression and
     * cropping are turned off.
     */
    private void toPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".mp3")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(1)// 视频录制质量 0 低  1高
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
        //结果回调onActivityResult code
    }

    /**
     * The binder calls this for both title-bar buttons, and the view id decides the action.
     */
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Checks run in order: title, then summary, then chosen video. The first one
                // missing is reported and nothing is uploaded. Text is trimmed first, so
                // whitespace alone counts as empty.
                if (mSeekEdt.getText().toString().trim().equals("")) {
                    toast("请输入视频标题");
                } else if (mSeekContent.getText().toString().trim().equals("")) {
                    toast("请输入视频简介");
                } else if (videoPath.equals("")) {
                    toast("请选择视频");
                } else {
                    // wjPopWindow must run first because it creates pro, which the upload's
                    // progress callbacks write to.
                    wjPopWindow();
                    qiNiuUpload();
                }
                break;
        }
    }
    /**
     * 提交到服务器
     */
    private void commint(String link) {
        // Posts the user id, user token, trimmed title, trimmed summary and the uploaded link.
        // Code "200" opens NewSuccessActivity with type "video" and finishes this screen. Any
        // other code shows the server message and leaves the user here. A transport failure shows
        // an upload-failed toast.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, SelectLanBean.class, mLine, false, new IUpdateUI<SelectLanBean>() {
            @Override
            public void update(SelectLanBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                if (bean.getCode().equals("200")) {
                    mIntent=new Intent(VideoTougaoActivity.this,NewSuccessActivity.class);
                    mIntent.putExtra("type","video");
                    startActivity(mIntent);
                    finish();
                } else if (("" + bean.getCode()).equals("500")){
                    AhTost.toast(VideoTougaoActivity.this, bean.getMsg());
                } else {
                    AhTost.toast(VideoTougaoActivity.this, bean.getMsg());
                }
            }
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                BaseActivity.toast("上传失败");
            }
        }).post("https://api.app.example/api/video/video_contribute", W_RequestParams.videoCommint(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this),mSeekEdt.getText().toString().trim(),mSeekContent.getText().toString().trim(),link), false);
    }
    @Override
    public void onProgressChange(int current, int max) {
        // The upload popup closes only when the bar reports current equal to max. Progress that
        // stops short, because the upload failed, leaves that to the completion handler.
        if(current==max){
            wenjianPopWindow.dissmiss();
        }
    }
}
