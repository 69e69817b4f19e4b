package com.draveno.common.adapter.base;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.draveno.common.glide.ImgLoader;

/**
 * The project's row holder. Image setters take the image first and the view id second.
 */
public class BaseReclyViewHolder extends BaseViewHolder {

    public BaseReclyViewHolder(View view) {
        super(view);
    }

    /** The view with this id inside the row, or null. */
    public View findViewById(int viewId) {
        return getView(viewId);
    }

    /** Loads the image at url into the ImageView with this id. */
    public BaseReclyViewHolder setImageUrl(String url, int viewId) {
        ImageView imageView = getView(viewId);
        ImgLoader.display(itemView.getContext(), url, imageView);
        return this;
    }

    public BaseReclyViewHolder setImageResouceId(int drawableRes, int viewId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(drawableRes);
        return this;
    }

    /** Same as setImageResouceId. */
    public BaseReclyViewHolder setImageDrawable(int drawableRes, int viewId) {
        return setImageResouceId(drawableRes, viewId);
    }

    /**
     * Sets the click listener of the child with this id. The child's tag holds the row's adapter
     * position (header block counted), renewed at each tap, so the listener can find the item.
     */
    public BaseReclyViewHolder setOnChildClickListner(int viewId, final View.OnClickListener listener) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setTag(getLayoutPosition());
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> {
                v.setTag(getAdapterPosition());
                listener.onClick(v);
            });
        }
        return this;
    }
}
