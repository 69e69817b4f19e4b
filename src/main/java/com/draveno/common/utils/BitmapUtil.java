package com.draveno.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turning and scaling of images.
 */
public class BitmapUtil {

    /** A copy of the drawable turned by degrees about its centre, at the drawable's own size. */
    public static Drawable getRotateDrawable(Drawable drawable, float degrees) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.rotate(degrees, width / 2f, height / 2f);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        BitmapDrawable rotated = new BitmapDrawable(Resources.getSystem(), bitmap);
        rotated.setBounds(0, 0, width, height);
        return rotated;
    }

    /** The image resource scaled to width x height px. */
    public static Bitmap thumbImageWithMatrix(Resources resources, int resId, int width, int height) {
        Bitmap source = BitmapFactory.decodeResource(resources, resId);
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / source.getWidth(), (float) height / source.getHeight());
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
