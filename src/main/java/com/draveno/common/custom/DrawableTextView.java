package com.draveno.common.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon at its left or right. An icon without bounds is shown at its own size.
 */
public class DrawableTextView extends AppCompatTextView {
    private Object mObj;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getLeftDrawable() {
        return getCompoundDrawables()[0];
    }

    public Drawable getRightDrawable() {
        return getCompoundDrawables()[2];
    }

    public void setLeftDrawable(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(bounded(drawable), drawables[1], drawables[2], drawables[3]);
    }

    public void setRightDrawable(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], bounded(drawable), drawables[3]);
    }

    /** Keeps a value for the view's owner, e.g. the id of the icon shown. */
    public void setObj(Object obj) {
        mObj = obj;
    }

    private static Drawable bounded(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
