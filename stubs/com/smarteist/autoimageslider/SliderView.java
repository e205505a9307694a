// Stand-in for autoimageslider's SliderView (not served by the registries): shows the adapter's current page, auto-cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int step = 1;
    private int autoCycleDirection;
    private int scrollTimeInSec = 2;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;
    private boolean cycling;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.attach(null);
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        holder = null;
        position = 0;
        step = 1;
        if (adapter != null) adapter.attach(this);
        refresh();
    }

    /**
     * The indicator animation, transform animation and indicator colours are only stored in this
     * stub and change nothing on screen, unlike the library, which draws an indicator and animates
     * page changes.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicatorAnimation = type;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        cycling = true;
        removeCallbacks(this);
        postDelayed(this, scrollTimeInSec * 1000L);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            if (autoCycleDirection == 0) position = (position + 1) % count;
            else if (autoCycleDirection == 1) position = (position - 1 + count) % count;
            else {
                if (position + step < 0 || position + step >= count) step = -step;
                position += step;
            }
            refresh();
        }
        if (cycling) postDelayed(this, scrollTimeInSec * 1000L);
    }

    // One holder is created lazily and rebound to the current position on every change.
    void refresh() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        if (position >= count) position = 0;
        if (holder == null) holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        if (holder.itemView.getParent() != this) {
            removeAllViews();
            addView(holder.itemView);
        }
    }
}
