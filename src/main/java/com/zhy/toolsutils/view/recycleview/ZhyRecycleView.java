/*
 * Sets up a RecyclerView from XML attributes as a single-column list or a fixed-column grid. It
 * also keeps registries of header and footer views that an adapter reads directly, placing them
 * before and after the data rows. Each added view is keyed by a base plus the current count, so
 * view types stay distinct from each other and from normal rows.
 */
package com.zhy.toolsutils.view.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.toolsutils.R;

public class ZhyRecycleView extends RecyclerView {

    //itemType的底数
    private static final int BASE_ITEM_TYPE_HEADER = 100000;//100000
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;//200000

    private final int KEY_LIST = 0;
    private final int KEY_GRID = 1;

    private Context mContext;

    private int mManagerType = KEY_LIST;//默认manager类型为线性
    private int mGridLineNum = 0;

    public SparseArrayCompat<View> mHeaderView = new SparseArrayCompat<View>();
    public SparseArrayCompat<View> mFooterView = new SparseArrayCompat<View>();

    public ZhyRecycleView(Context context) {
        this(context, null);
    }

    public ZhyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        //加载此控件，设置属性，布局方式，单列还是多列等
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ZhyRecycleView);

        // Only 0 (list) and 1 (grid) set a layout manager; any other value leaves none set.
        mManagerType = typedArray.getInteger(R.styleable.ZhyRecycleView_managerType, KEY_LIST);//默认为线性布局
        mGridLineNum = typedArray.getInteger(R.styleable.ZhyRecycleView_gridLineNum, 0);

        //根据属性设置布局方式
        switch (mManagerType) {

            case KEY_LIST:

                setLayoutManager(new LinearLayoutManager(context));//设置线性布局

                break;

            case KEY_GRID:

                // A grid needs an explicit column count, so the default of 0 is rejected.
                if (mGridLineNum == 0) {
                    throw new RuntimeException("请设置每行显示数量---->gridLineNum");
                }

                setLayoutManager(new GridLayoutManager(context, mGridLineNum));//设置多列布局
                break;
        }

        //使用后recycle ，释放回收
        typedArray.recycle();

    }

    //添加headerview,
    public void addHeaderView(View view){

        // Keys grow by one per add, and SparseArrayCompat keeps keys sorted, so keyAt(i) returns
        // headers in the order they were added.
        mHeaderView.put(mHeaderView.size() + BASE_ITEM_TYPE_HEADER,view);//100000   100001   100002 ...依次累加

    }

    public void addFooterView(View view){

        mFooterView.put(mFooterView.size() + BASE_ITEM_TYPE_FOOTER,view);//从200000  200001 200002 依次累加

    }

    public int getHeaderCount(){

        return mHeaderView.size();

    }

    public int getFooterCount(){

        return mFooterView.size();

    }

    //多列时设置头尾的spancount ,占满一行
    public int getSpanCount(){

        // This is 0 in list mode, because gridLineNum defaults to 0.
        return mGridLineNum;

    }




}
