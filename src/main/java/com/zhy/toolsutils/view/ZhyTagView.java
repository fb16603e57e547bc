/*
 * Draws a white filled bar along the bottom of a linear layout and slides it sideways as an
 * attached ViewPager scrolls. onSizeChanged sizes the bar from the view width and builds its path.
 * The listener added by setViewPager updates mTranslation on each scroll, and dispatchDraw paints
 * the bar at that offset. Offsets assume two pages, each half the view width.
 */
package com.zhy.toolsutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * 完全自定义view,
 */
public class ZhyTagView extends AutoLinearLayout{

    private float KEY_WIDTH_RATIO = 1/6f;//下划线宽度为控件宽度的 1/6
    private float  KEY_HIGHT_RATIO = 1/30f;//高度按照宽度的 1/30


    private int mUnderlineWidth;
    private int mUnderlineHight;
    private int mInitUnderlineX;
    private int mTranslation = 0;


    private Path mPath;
    private Paint mPaint = new Paint();

    private ViewPager mViewpager;

    public ZhyTagView(Context context) {

        this(context,null);

    }


    public ZhyTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mUnderlineWidth = (int) (w * KEY_WIDTH_RATIO );
        mUnderlineHight = (int) (mUnderlineWidth * KEY_HIGHT_RATIO );
        // For w=600 the bar is 100 wide and (int)(100/30)=3 high, and it starts at 150-50=100, so
        // it is centered at a quarter of the width.
        mInitUnderlineX = w /4  - mUnderlineWidth/2;

        initUnderLine();


    }

    /**
     * The bar's bottom-left is at the origin and it extends up into negative y, so translating by
     * getHeight() puts it on the bottom edge.
     */
    private void initUnderLine() {

        mPath = new Path();

        mPath.moveTo(0,0);
        mPath.lineTo(mUnderlineWidth,0);
        mPath.lineTo(mUnderlineWidth,-mUnderlineHight);
        mPath.lineTo(0,-mUnderlineHight);

        mPath.close();


    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The bar is drawn before the children, so they paint over it; restore stops the
        // translation from shifting them.
        canvas.save();

        canvas.translate(mTranslation + mInitUnderlineX,getHeight());
        canvas.drawPath(mPath, mPaint);

        canvas.restore();

        super.dispatchDraw(canvas);
    }


    public void setViewPager(ViewPager viewPager,int selectItem){

        mViewpager = viewPager;

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                setScroll(position,positionOffset);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewpager.setCurrentItem(selectItem);

    }

    public void setViewPagerItem(int position){

        mViewpager.setCurrentItem(position);

    }


    /**
     * Each page moves the bar by half the width. With width 600, position 0 at offset 0.5 gives
     * 300*0.5=150, and position 1 gives 300, centering the bar at three quarters.
     */
    private void setScroll(int position,float offset){

        mTranslation = (int) (getWidth() / 2 * (position + offset));

        invalidate();

    }

}
