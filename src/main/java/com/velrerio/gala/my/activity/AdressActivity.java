/*
 * Collects a delivery address, or a self-pickup choice, and posts it to the server together with
 * ids taken from the intent extras. On create, the handler is asked to load the province, city and
 * area data. It starts one worker thread that parses a JSON file from assets into three parallel
 * nested lists, then messages back so the picker may open. Clicks are routed by view id: the area
 * row shows a three-level picker whose choice fills mAdressaa, the checkbox toggles self-pickup,
 * and submit checks the form unless self-pickup is on, then calls qiandao. A successful reply
 * closes this screen and opens the success screen.
 */
package com.velrerio.gala.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.event.bean.JsonBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.GetJsonDataUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@AhView(R.layout.activity_adress)
public class AdressActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_shouhuo)
    EditText mShouhuo;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_adressaa)
    TextView mAdressaa;
    @InjectView(R.id.m_adress)
    LinearLayout mAdress;
    @InjectView(R.id.m_adress_details)
    EditText mAdressDetails;
    @InjectView(R.id.m_is_select)
    ImageView mIsSelect;
    @InjectView(R.id.m_adressaaa)
    TextView mAdressaaa;
    @InjectView(R.id.m_commint)
    TextView mCommint;
    @InjectView(R.id.m_gone)
    View mGone;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_isgo)
    LinearLayout mIsgo;

    /**
     * Toggled by the m_is_select checkbox; when true, submission skips the form checks and sends
     * isZi "1".
     */
    private boolean isSelfPickup = false;

    /**
     * Message codes for mHandler's switch; only the fact that they differ matters.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set on the main thread once parsing has finished; until then, taps on the area row are
     * ignored.
     */
    private boolean isLoaded = false;

    private static CustomPopWindow codePopWindow;
    /**
     * Holds the parsing worker; once it is non-null, a repeated MSG_LOAD_DATA does not start a
     * second thread.
     */
    private Thread thread;

    /**
     * Parallel lists: for province index i, options2Items.get(i) holds its city names and
     * options3Items.get(i).get(c) holds the areas of city c, which is the shape the three-level
     * picker expects.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * shopid, qid and type are filled from intent extras in initView and sent unchanged; isZi is
     * set just before each submit.
     */
    private String shopid = "";
    private String isZi = "";
    private String type = "";
    private String qid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }


    private void initJsonData() {//解析数据
        // This method runs on the worker thread, so the file read and the parsing stay off the
        // main thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        // If parsing fails part way, parseData returns the entries it built before the failure,
        // and the loops below run over that list.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Example: a province with cities A (areas x, y) and B (area z) adds [A, B] to
        // options2Items and [[x, y], [z]] to options3Items, both at that province's index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The areas are copied into a new list rather than adding the bean's own list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent from the worker; the Handler was created with the activity on the main thread, so
        // isLoaded is set there.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Runs on the main thread and drives loading: MSG_LOAD_DATA starts the parser,
     * MSG_LOAD_SUCCESS enables the picker, and MSG_LOAD_FAILED takes no action.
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
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    /**
     * Each array element is turned back into a JSON string and mapped by Gson to a JsonBean; if
     * result is not a JSON array, the list comes back empty.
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
            // The failure message is posted before the list built so far is returned to the
            // caller.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    private void initView() {
        type = getIntent().getStringExtra("type");
        shopid = getIntent().getStringExtra("cid");
        qid = getIntent().getStringExtra("qid");
        // The title is set in code here rather than taken from the layout.
        title.setText("填写地址信息");
        //在子线程中解析省市区数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    //弹出城市选择器
    private void showPickerView() {// 弹出选择器

        // The listener receives one index per level; each level is guarded so an empty list yields
        // an empty segment, and the three parts are joined with single spaces, e.g. "Province City
        // Area".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") + " "
                        + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "") + " "
                        + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2)
                                .get(options3) : "");
                // onClick later compares this text with its placeholder string to decide whether a
                // region was chosen.
                mAdressaa.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must share outer indexes, as built in initJsonData, so the dependent
        // columns line up with the chosen province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * One handler for every clickable id, dispatched on the view passed in by the injector's
     * listeners.
     */
    @OnClick({R.id.m_return, R.id.m_adress, R.id.m_is_select, R.id.m_commint, R.id.m_gone, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_adress:
                // The picker opens once the worker thread has filled all three lists.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.m_is_select:
                // Flips the checkbox image and shows mGone only while self-pickup is chosen.
                if (isSelfPickup == false) {
                    mIsSelect.setImageResource(R.mipmap.collect_select);
                    isSelfPickup = true;
                    mGone.setVisibility(View.VISIBLE);
                } else {
                    mIsSelect.setImageResource(R.mipmap.collect_no);
                    isSelfPickup = false;
                    mGone.setVisibility(View.GONE);
                }
                break;
            case R.id.m_commint:
                // With self-pickup on, the name, phone, region and detail checks are skipped and
                // isZi becomes "1".
                if (isSelfPickup == true) {
                    if (isSelfPickup == true) {
                        isZi = "1";//创建

                    } else {
                        isZi = "0";//不创建
                    }
                    qiandao();
                } else {
                    // Checks run in order and stop at the first empty or unset field, showing one
                    // toast for it; the request is sent only when all pass, and in this branch
                    // isZi is "0".
                    if (mShouhuo.getText().toString().trim().equals("")) {

                        toast("请输入收货人姓名");
                    } else if (mPhone.getText().toString().trim().equals("")) {

                        toast("请输入手机号");
                    } else if (mAdressaa.getText().toString().trim().equals("请选择")) {
                        toast("请选择地区");
                    } else if (mAdressDetails.getText().toString().trim().equals("")) {
                        toast("请填写详细地址");
                    } else {
                        if (isSelfPickup == true) {
                            isZi = "1";//创建

                        } else {
                            isZi = "0";//不创建
                        }

                        qiandao();
                    }
                }
                break;

        }
    }


    private void qiandao() {
        // mIsgo is passed to the HTTP helper along with a callback; sendFail shows the retry state
        // through the manager it receives.
        AsyHttpClicenUtils.getNewInstance(mIsgo).asyHttpClicenUtils(this, BaseBean.class, mIsgo, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // Only code "200" counts as success; any other code shows the server's message and
                // keeps the form open.
                if (bean.getCode().equals("200")) {//获取数据成功
                    BaseActivity.toast(bean.getMsg());
                    // finish is called before the success screen starts, so going back from that
                    // screen does not return to this form.
                    finish();

                    Intent intent= new Intent(AdressActivity.this, DuiHuanSuccessActivity.class);
                    startActivity(intent);
                } else {
                    AhTost.toast(AdressActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.shop.example/api/qiandao/address", W_RequestParams.dizhi(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), shopid, qid, isZi,
                mShouhuo.getText().toString(), mPhone.getText().toString(), mAdressaa.getText().toString(), mAdressDetails.getText().toString(),type), true, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the messages still queued when the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
