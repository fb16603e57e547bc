/*
 * Shows a search entry screen with a text field whose Enter key opens SearchResultActivity, a tag
 * grid of hot search terms loaded from the server, and helpers that can render a history list and
 * history tags. onCreate reads the "type" extra, then initView attaches the key listener and
 * starts the hot-terms request. A successful response replaces mHotList and builds the hot tags.
 * Enter, a hot tag, a history tag and a history list row all open SearchResultActivity with the
 * chosen term as "key" and the same "type" extra, and the cancel view closes the screen.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.SearchReBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.singletagview.SingleTagView;
import com.zhy.toolsutils.view.singletagview.Tag;
import com.zhy.toolsutils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_search)
public class MySearchActivity extends BaseActivity {

    @InjectView(R.id.m_seek_edt)
    EditText mSeekEdt;
    @InjectView(R.id.act_course_suosu)
    LinearLayout actCourseSuosu;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_is_gone)
    LinearLayout mIsGone;
    @InjectView(R.id.m_hot_grid)
    SingleTagView mHotGrid;
    @InjectView(R.id.m_history_grid)
    SingleTagView mHistoryGrid;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Replaced wholesale by the server's list on a successful hot-terms response, so its initial
     * empty list only matters before that.
     */
    private List<String> mHotList = new ArrayList<>();
    /**
     * Backs both the history list adapter and the history tags; a list row's position indexes
     * straight into it.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private List<String> mSeekList = new ArrayList<>();
    private CommonAdapter<String> mAdapter = null;
    private InputMethodManager imm = null;
    private String[] mStrings = new String[0];
    /**
     * Category passed in by the caller and forwarded unchanged in the hot-terms request and in
     * every SearchResultActivity launch; getStringExtra leaves it null when the extra is absent.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView because the request started there sends type.
        type=getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {

        editListener();
        login();

    }

    /**
     * Posts the user id, token and type, with mLine as the view the loading and retry states
     * attach to. On code "200" the response data becomes mHotList and showHotData rebuilds the
     * tags; any other code only shows the server's message and leaves the previous tags in place.
     */
    private void login() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, SearchReBean.class, mLine, false, new IUpdateUI<SearchReBean>() {
            @Override
            public void update(SearchReBean o, LoadingAndRetryManager mLoad) {
                if (!o.getCode().equals("200")) {
                    AhTost.toast(MySearchActivity.this, o.getMsg());
                    return;
                }
                mHotList = o.getData();
                showHotData();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoad) {
                // A transport failure shows the retry state instead of a toast.
                mLoad.showRetry();
            }
        }).post("https://api.portal.example/api/select/hot_select", W_RequestParams.remen(UserInfoUtils.getId(MySearchActivity.this), UserInfoUtils.getUserToken(MySearchActivity.this), type), true, false);
    }

    private void editListener() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSeekEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN stops a single Enter press, which sends both a down and an
                // up event, from opening two result screens. The query is trimmed but not checked,
                // so an empty field still starts a search with an empty key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {/*隐藏软键盘*/
                    String s = mSeekEdt.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent mI = new Intent(MySearchActivity.this, SearchResultActivity.class);
                    mI.putExtra("key", s);
                    mI.putExtra("type",type);
                    startActivity(mI);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // own Enter handling.
                return false;
            }
        });
        mSeekEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Builds a fresh adapter over mHistoryList on each call; each row shows its term in
     * m_good_name.
     */
    private void showData() {
        mAdapter = new CommonAdapter<String>(MySearchActivity.this, mHistoryList, R.layout.item_seek_list) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {

                holder.setText(R.id.m_good_name, item);
            }
        };

        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mI = new Intent(MySearchActivity.this, SearchResultActivity.class);
                // The position comes from the same list the adapter draws, so tapping row 2
                // searches for mHistoryList.get(2).
                mI.putExtra("key", mHistoryList.get(position));
                mI.putExtra("type",type);
                startActivity(mI);
            }
        });
    }

    /**
     * Turns each history term into an unchecked tag whose id is its index, so ["shoes","bags"]
     * gives tags 0 and 1. A tag click searches for that tag's title.
     */
    private void showHistoryData() {
        SingleTagView myTagView = mHistoryGrid;
        final List<Tag> list = new ArrayList<>();
        myTagView.setIsSingle(true);
        for (int i = 0; i < mHistoryList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(mHistoryList.get(i));
            tag.setBackgroundResId(R.drawable.seek_history);
            tag.setChecked(false);
            list.add(tag);
        }
        myTagView.setTags(list, R.drawable.seek_history, R.layout.item_seek_history);
        myTagView.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isChecked) {
                Intent mI = new Intent(MySearchActivity.this, SearchResultActivity.class);
                mI.putExtra("key", tag.getTitle());
                mI.putExtra("type",type);
                startActivity(mI);
            }
        });
    }

    /**
     * Built the same way as the history tags but with the hot drawable and item layout, producing
     * a new tag list from whatever mHotList currently holds.
     */
    private void showHotData() {
        SingleTagView myTagView = mHotGrid;
        final List<Tag> list = new ArrayList<>();
        myTagView.setIsSingle(true);
        for (int i = 0; i < mHotList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(mHotList.get(i));
            tag.setBackgroundResId(R.drawable.seek_hot);
            tag.setChecked(false);
            list.add(tag);
        }
        myTagView.setTags(list, R.drawable.seek_hot, R.layout.item_seek_hot);
        myTagView.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isChecked) {
                Intent mI = new Intent(MySearchActivity.this, SearchResultActivity.class);
                mI.putExtra("key", tag.getTitle());
                mI.putExtra("type",type);
                startActivity(mI);
            }
        });
    }

    /**
     * Cancel leaves the search screen without running a search.
     */
    @OnClick(R.id.m_cancle)
    public void onClick() {
        finish();
    }
}
