/*
 * An image view that reads a ratio from its XML attributes and sets its height from the width its
 * parent offers.
 */
package com.draveno.main.spread.widet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.draveno.main.R;

/**
 * Image view whose height is its width multiplied by the ri_ratio attribute.
 */
public class RatioImageView extends AppCompatImageView {
    private float mRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Defaults to 1.0, so the view is square when ri_ratio is not set.
        mRatio = array.getFloat(R.styleable.RatioImageView_ri_ratio, 1.0f);
        // The TypedArray must be recycled once its values are read.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by an EXACTLY spec of width times ratio, truncated to an
        // int. For example, width 300 with ratio 0.75 gives height 225. The width's size is used
        // whatever its mode, including UNSPECIFIED.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY));
    }

}
