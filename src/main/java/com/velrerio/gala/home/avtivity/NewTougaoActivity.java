/*
 * Lets the user compose a consultation post with a title, a body and up to six images, keeps a
 * draft of all three in UserInfoUtils, and on publish uploads the images to Qiniu before opening
 * NewSelectActivity. onCreate calls initView, which requests an upload token, restores the draft
 * and wires the image grid; the add tile opens a popup leading to the camera or the gallery.
 * onActivityResult rebuilds upList from selectList. Publishing starts getUpimg on the first
 * bitmap, and each successful completion starts the next. picNum, picLinks and flag are shared
 * across that chain and reset when it ends or fails.
 */
package com.velrerio.gala.home.avtivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.velrerio.gala.helper.FullyGridLayoutManager;
import com.velrerio.gala.home.adapter.GridImageAdapter;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.TokenBean;
import com.velrerio.gala.utils.BitmapUtils;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 发布咨询页面
* */
@AhView(R.layout.activity_new_tougao)
public class NewTougaoActivity extends MySwipeBackActivity{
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
    @InjectView(R.id.m_line2)
    LinearLayout mLine2;
    /**
     * Picture style resource applied to the picker and the image preview; set in onCreate.
     */
    private int themeId;
    /**
     * Media chosen in the picker; restored from the draft JSON and passed back to the picker as
     * already selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Bitmaps decoded from selectList paths in the same order, each requested at 860 by 860; this
     * list, not selectList, is what gets uploaded.
     */
    private List<Bitmap> upList = new ArrayList<>();
    /**
     * Collects ",link" for each uploaded image; the leading comma is dropped when the links are
     * handed on.
     */
    private String picLinks = "";
    /**
     * Index of the next bitmap to upload, which also equals the number of successful uploads so
     * far.
     */
    private int picNum = 0;
    private UploadManager uploadManager;
    /**
     * Upload token from getToken; it stays null until a response with code "200" arrives.
     */
    private String token;
    /**
     * Static reference to the most recently created instance.
     */
    public static NewTougaoActivity mainActivity;
    ProgressUtils pu;
    private volatile boolean isCancelled = false;
    /**
     * True while no upload chain is running; publish sets it false and both success and failure
     * set it back to true.
     */
    private boolean flag = true;

    /**
     * themeId, uploadManager and pu are set before initView because the picker, the upload and the
     * progress dialog read them later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        themeId = R.style.picture_default_style;
        uploadManager = new UploadManager();
        pu = new ProgressUtils();
        initView();
    }

    private void initView() {
        Log.e("123","AAAAA");
        // The token request is asynchronous; its callback fills in token later.
        getToken();
        // Three columns in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The saved selection is stored as JSON; when it is non-empty it is parsed back into
        // LocalMedia and each path is decoded, so upList lines up with selectList from the start.
        if (!UserInfoUtils.getIsrecuse(NewTougaoActivity.this).equals("")) {
            selectList = new Gson().fromJson(UserInfoUtils.getIsrecuse(NewTougaoActivity.this), new TypeToken<List<LocalMedia>>() {
            }.getType());
            for (LocalMedia media : selectList) {
                upList.add(BitmapUtils.getBitmapFromFile(media.getPath(), 860, 860));
            }
        }
        // The title and body are restored only when the stored value is non-empty.
        if (!UserInfoUtils.getIsnewtitle(NewTougaoActivity.this).equals("")){
            mSeekEdt.setText(UserInfoUtils.getIsnewtitle(NewTougaoActivity.this));
        }
        if (!UserInfoUtils.getIsnewcontent(NewTougaoActivity.this).equals("")){
            mSeekContent.setText(UserInfoUtils.getIsnewcontent(NewTougaoActivity.this));
        }
        // The adapter holds selectList and caps the grid at 6, matching maxSelectNum(6) in both
        // pickers.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList; the media type chooses image preview, video
                // playback or audio playback.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(NewTougaoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(NewTougaoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(NewTougaoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
        RxPermissions permissions = new RxPermissions(this);
        // The request yields a Boolean; if it is granted the picker's cache directory is deleted,
        // and if it is denied a permission toast is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(NewTougaoActivity.this);
                        } else {
                            Toast.makeText(NewTougaoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Saves the title draft on every edit.
        mSeekEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("123","清楚了吗"+editable.toString());
               // Empty text is not written, so clearing the field leaves the last non-empty title
               // stored: typing "ab" and deleting both letters keeps "a" saved until return or
               // back overwrites it.
               if (!editable.toString().equals("")){
                   UserInfoUtils.setIsnewtitle(NewTougaoActivity.this,editable.toString());
               }
            }
        });
        // This watcher stores nothing; the body is saved only by the return button or the back
        // key.
        mSeekContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")){

                }
            }
        });
    }

    /**
     * Tapping the grid's add tile opens the source-choice popup.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            obtPopWindow();
        }
    };
    /**
     * Held in a field so the popup's button listeners can dismiss it.
     */
    private static CustomPopWindow codePopWindow;
    private GridImageAdapter adapter;

    /**
     * Inflates item_popupwindows, shows it full width at the bottom anchored to recycler, and dims
     * the background to 0.7 alpha. Each button dismisses the popup before acting: camera leads to
     * toCrame, photo leads to toPhoto, and cancel only closes.
     */
    private void obtPopWindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(v)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()//创建PopupWindow
                .showAtLocation(recycler, Gravity.BOTTOM, 0, 0);

        TextView photo = v.findViewById(R.id.item_popupwindows_Photo);
        TextView camera = v.findViewById(R.id.item_popupwindows_camera);
        TextView cancel = v.findViewById(R.id.item_popupwindows_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toCrame();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
            }
        });
    }

    //相机
    private void toCrame() {
        // Opens the camera with compression on and cropping off, passing the current selection;
        // the result comes back under request code 909 in onActivityResult.
        PictureSelector.create(NewTougaoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(true)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .selectionMedia(selectList)
                .forResult(909);
    }
    // 把图片转成字节
    public byte[] getBytesFromBitmap(Bitmap pixBitmap) {
        // Encodes the bitmap losslessly as PNG into memory, so the quality argument of 100 has no
        // effect.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        pixBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Uploads one bitmap on a new thread under the key "galawang/" plus the current millisecond
     * time plus ".jpg". Each successful completion either finishes the chain or calls this method
     * again with upList.get(picNum). With three images, picNum goes 0, 1, 2, 3, and since 3 is at
     * least upList.size() the chain ends and NewSelectActivity opens.
     */
    public void getUpimg(final Bitmap pixUpBitmap, final int picSize) {
        //上传到七牛云,建立子线程
        new Thread() {
            @Override
            public void run() {
                super.run();
                String filename = "galawang/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                uploadManager.put(getBytesFromBitmap(pixUpBitmap), filename, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res 包含hash、key等信息,具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    // Each link is the stored Qiniu prefix followed by the
                                    // returned key; after two uploads picLinks looks like
                                    // ",Pk1,Pk2".
                                    picLinks = picLinks +","+ UserInfoUtils.getQiniuLink(NewTougaoActivity.this)+key;
                                    picNum++;
                                    //判断图片是否全部上传  全部上传完开始跳转
                                    if (picNum >= upList.size()) {
                                        // The counter is reset so the next publish starts from the
                                        // first image.
                                        picNum = 0;
                                        flag = true;
                                        pu.dismissDialog();
                                        mIntent = new Intent(NewTougaoActivity.this,NewSelectActivity.class);
                                        // substring(1) drops the leading comma, giving "Pk1,Pk2";
                                        // at least one upload succeeded, so the string is not
                                        // empty.
                                        mIntent.putExtra("str",picLinks.substring(1,picLinks.length()));
                                        // picLinks is cleared after being copied into the intent,
                                        // so a later publish builds a fresh list.
                                        picLinks = "";
                                        mIntent.putExtra("title",mSeekEdt.getText().toString());
                                        mIntent.putExtra("content",mSeekContent.getText().toString());
                                        startActivity(mIntent);
                                    }else {
                                        // picNum now points at the first image not yet uploaded.
                                        Bitmap bm = upList.get(picNum);
                                        getUpimg(bm,picSize);//递归上传
                                    }
                                } else {
                                    // 失败后允许重新上传
                                    picNum = 0;
                                    picLinks = "";
                                    flag = true;
                                    pu.dismissDialog();
                                    Toast.makeText(NewTougaoActivity.this,"上传失败",Toast.LENGTH_LONG).show();
                                }
                            }
                        }, null);
            }
        }.start();
    }

    /**
     * Posts the user id and user token. Code "200" stores QNtoken; any other code shows the server
     * message, and code "500" also clears all stored user info first. sendFail does nothing, so
     * token keeps its previous value.
     */
    private void getToken() {
        String url ="https://api.app.example/api/safe/uploadToken";//接口
        AsyHttpClicenUtils.getNewInstance(mLine2)
                .asyHttpClicenUtils(NewTougaoActivity.this, TokenBean.class, mLine2, false, new IUpdateUI<TokenBean>() {

                    @Override
                    public void update(TokenBean tokenBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (tokenBean.getCode().equals("200")) {
                            token = tokenBean.getQNtoken();
                        }else {
                            //500从新登录
                            if (("" + tokenBean.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(NewTougaoActivity.this);
                            }
                            AhTost.toast(NewTougaoActivity.this, tokenBean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post(url, W_RequestParams.myPerson(UserInfoUtils.getId(NewTougaoActivity.this),
                UserInfoUtils.getUserToken(NewTougaoActivity.this)), false);
    }

    //相册
    private void toPhoto() {
        // 进入相册 以下是例子：用不到的api可以不写
        PictureSelector.create(NewTougaoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)   true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100   int
                .minimumCompressSize(100)// 小于多KB不压缩
                .recordVideoSecond(10000)//视频秒数录制 默认60s int
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    /**
     * The return button saves the title and body as a draft and closes the screen. The publish
     * button first clears the whole draft, including the image selection, and then checks the
     * title, the body and the images in that order, showing a toast for the first one that is
     * missing.
     */
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                UserInfoUtils.setIsnewcontent(NewTougaoActivity.this,mSeekContent.getText().toString());
                UserInfoUtils.setIsnewtitle(NewTougaoActivity.this,mSeekEdt.getText().toString());
                finish();
                break;
            case R.id.m_right:
                UserInfoUtils.setIsrecuse(NewTougaoActivity.this,null);
                UserInfoUtils.setIsnewcontent(NewTougaoActivity.this,"");
                UserInfoUtils.setIsnewtitle(NewTougaoActivity.this,"");
                //发布
                if (mSeekEdt.getText().toString().trim().equals("")){
                    toast("请输入咨询标题");
                }else {
                    if (mSeekContent.getText().toString().trim().equals("")){
                        toast("请输入咨询正文");
                    }else if (upList.isEmpty()){
                        toast("请添加图片");
                    }else {
                        // flag allows only one upload chain at a time; a second tap while
                        // uploading shows a wait message instead. picNum is 0 here because every
                        // chain resets it.
                        if (flag){
                            pu.showDialog(NewTougaoActivity.this);
                            getUpimg(upList.get(picNum),upList.size());//获取的图片大小
                            flag = false;//上传图片的标识
                        }else {
                            Toast.makeText(NewTougaoActivity.this,"正在上传，请稍后...",Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. A gallery result replaces selectList with a new list. A
     * camera result either takes the new list or, when selectList already has items, clears it and
     * adds the result, so in both cases the selection ends up equal to what the picker returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
                case 909://相机
                    if (selectList.size()==0) {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    } else {
                        selectList.clear();
                        //加入新拍摄的
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    }
                    break;
            }
            //将itemImage的图片转换成Bitmap
            upList.clear();
            // upList is rebuilt from scratch so its indexes stay aligned with selectList; the
            // adapter is then refreshed and the selection is saved as the draft.
            for (int i = 0; i< selectList.size(); i++) {
                Bitmap bitmap = BitmapUtils.getBitmapFromFile(selectList.get(i).getPath(),860,860);
                upList.add(bitmap);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            UserInfoUtils.setIsrecuse(NewTougaoActivity.this,selectList);
        }
    }

    /**
     * The back key saves the draft the same way as the return button and consumes the press; other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UserInfoUtils.setIsnewcontent(NewTougaoActivity.this,mSeekContent.getText().toString());
            UserInfoUtils.setIsnewtitle(NewTougaoActivity.this,mSeekEdt.getText().toString());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
