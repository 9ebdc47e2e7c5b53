/*
 * Draws one dot per adapter page, horizontally centered at mid-height, and redraws whenever the
 * attached pager selects a page. The current item decides which dot is dark.
 */
package com.cylatec.onnpartner.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's filled.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is detached from the previous pager, so that pager no longer triggers redraws
     * here.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is attached. A count of 0 also draws
        // nothing, because the loop below never runs.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // The radius is a quarter of the view's height, so each dot is half as tall as the view.
        // The spacing is three radii: one diameter plus a gap of one radius.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // This centers the row. For example, with a width of 300, a height of 40 and 3 pages, the
        // radius is 10, the step is 30 and x = (300 - 60) / 2 = 120, giving centers at 120, 150
        // and 180.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a page change redraws. Scroll callbacks do nothing, so the filled dot jumps rather
        // than sliding.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
