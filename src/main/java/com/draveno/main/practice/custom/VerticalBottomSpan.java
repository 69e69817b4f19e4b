/*
 * Replaces a span of text with the same characters drawn at a fixed pixel size and shifted
 * vertically. Measuring and drawing both use a copy of the layout's paint with only the size
 * changed, so the width reserved in getSize matches what draw paints.
 */
package com.draveno.main.practice.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;

public class VerticalBottomSpan extends ReplacementSpan {
    //按指定字号绘制，基线为 y 加偏移量

    private int fontSizePx;
    private float mOffset;

    public VerticalBottomSpan(int fontSizePx, float offset) {
        this.fontSizePx = fontSizePx;
        mOffset = offset;
    }


    /**
     * Only the width is reported. The font metrics argument is left untouched, so line height
     * comes from the surrounding text, not from fontSizePx.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint newPaint = getCustomTextPaint(paint);
        return (int) newPaint.measureText(sequence.toString());
    }

    /**
     * The baseline is the line baseline y plus mOffset, so a positive offset moves the text down.
     * top and bottom play no part in placement.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint newPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = newPaint.getFontMetricsInt();
        float transY = y + mOffset;
        canvas.drawText(sequence.toString(), x, transY, newPaint);
        Log.d("VerticalCenterSpan", "..start.." + start + "....end...." + end + "....x....." + x + "...y..." + y + "...bottom..." + bottom + "...top.." + top);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }
}
