/** Replaces Banner 1.4's ImageLoaderInterface (library not served): makes a banner page's view and shows an item in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    /** path is the item at that place in the list given to Banner.setImages. */
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
