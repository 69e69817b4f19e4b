package com.draveno.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.draveno.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures made from views, saved among the app's pictures.
 */
public class ImageUtil {

    /** What the view shows now, at its laid-out size; null before it is laid out. */
    public static Bitmap convertViewToBitmap2(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG named fileName in the app's pictures folder; its path, or null if it could not be saved. */
    public static String saveAlbum(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (bitmap == null || dir == null || (!dir.exists() && !dir.mkdirs())) {
            ToastUtil.show(R.string.save_picture_failed);
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtil.show(R.string.save_picture_failed);
            return null;
        }
        ToastUtil.show(R.string.save_picture_success);
        return file.getAbsolutePath();
    }
}
