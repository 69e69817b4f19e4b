/** Replaces MagicIndicator's UIUtil (library not served): dp conversion and the text bounds of a title view. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Where a title's text lies, in the title's own coordinates: a TextView's centred single line,
     * a container's first child (a badge title's inner title), else the whole view.
     */
    public static Rect contentBounds(View title) {
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            Paint.FontMetrics fm = text.getPaint().getFontMetrics();
            int left = text.getTotalPaddingLeft(), top = text.getTotalPaddingTop();
            int width = text.getWidth() - left - text.getTotalPaddingRight();
            int height = text.getHeight() - top - text.getTotalPaddingBottom();
            int textWidth = (int) Math.min(width, text.getPaint().measureText(text.getText().toString()));
            int textHeight = (int) Math.min(height, fm.descent - fm.ascent);
            left += (width - textWidth) / 2;
            top += (height - textHeight) / 2;
            return new Rect(left, top, left + textWidth, top + textHeight);
        }
        if (title instanceof ViewGroup && ((ViewGroup) title).getChildCount() > 0) {
            View inner = ((ViewGroup) title).getChildAt(0);
            Rect bounds = contentBounds(inner);
            bounds.offset(inner.getLeft(), inner.getTop());
            return bounds;
        }
        return new Rect(0, 0, title.getWidth(), title.getHeight());
    }
}
