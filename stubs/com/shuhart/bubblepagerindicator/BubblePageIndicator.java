// Stand-in for com.shuhart.bubblepagerindicator.BubblePageIndicator: page dots that follow an androidx ViewPager.
package com.shuhart.bubblepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page, the current page's dot in the fill colour. With an on-surface count, only that many dots show
 * (a window around the current page); the risingCount dots at an edge with hidden pages beyond it shrink by the
 * scale radius correction per step.
 */
public class BubblePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private PagerAdapter adapter;
    private int count, current, onSurfaceCount, risingCount, fillColor = 0xFFFFFFFF, pageColor = 0x80FFFFFF;
    private float radius, margin = -1, scaleRadiusCorrection;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            follow(newAdapter);
        }
    };

    public BubblePageIndicator(Context context) {
        super(context);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterListener);
        current = pager.getCurrentItem();
        follow(pager.getAdapter());
    }

    public void setViewPager(ViewPager viewPager, int currentItem) {
        setViewPager(viewPager);
        setCurrentItem(currentItem);
    }

    private void follow(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        count = adapter == null ? 0 : adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (pager != null) pager.setCurrentItem(item);
        current = item;
        invalidate();
    }

    public void setFillColor(int color) {
        fillColor = color;
        invalidate();
    }

    public void setPageColor(int color) {
        pageColor = color;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setMarginBetweenCircles(float margin) {
        this.margin = margin;
        requestLayout();
        invalidate();
    }

    public void setScaleRadiusCorrection(float correction) {
        scaleRadiusCorrection = correction;
        invalidate();
    }

    public void setOnSurfaceCount(int onSurfaceCount) {
        this.onSurfaceCount = onSurfaceCount;
        requestLayout();
        invalidate();
    }

    public void setRisingCount(int risingCount) {
        this.risingCount = risingCount;
        invalidate();
    }

    private int shown() {
        return onSurfaceCount > 0 ? Math.min(count, onSurfaceCount) : count;
    }

    private float gap() {
        return margin >= 0 ? margin : radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = shown();
        int w = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + n * 2 * radius + Math.max(0, n - 1) * gap());
        int h = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = shown();
        int first = Math.max(0, Math.min(current - n / 2, count - n));
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < n; i++) {
            int page = first + i;
            float r = radius;
            int fromStart = first > 0 ? i : Integer.MAX_VALUE;
            int fromEnd = first + n < count ? n - 1 - i : Integer.MAX_VALUE;
            int steps = risingCount - Math.min(fromStart, fromEnd);
            if (steps > 0) r = Math.max(1, r - steps * scaleRadiusCorrection);
            paint.setColor(page == current ? fillColor : pageColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + gap()), cy, r, paint);
        }
    }
}
