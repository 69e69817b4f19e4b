/*
 * Callers set the advert, and optionally the image's pixel size, before the popup shows. onCreate
 * then sizes the image view, loads the thumb and wires the close button. It also sends
 * SpreadAPI.upPop with the advert id and ignores the result.
 */
package com.draveno.main.spread.view.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.main.R;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.AdvertBean;

/**
 * 首页活动弹窗：按图片原始宽高比显示广告图（宽不超过屏幕的五分之四），弹出时上报一次打开。
 */
public class AdvertPop extends CenterPopupView {
    /**
     * Source image size in pixels; both must be positive for the view to be resized, otherwise the
     * layout's own size is kept.
     */
    private int mImgWidth;
    private int mImgHeight;
    private AdvertBean mAdvert;

    public AdvertPop(Context context) {
        super(context);
    }

    public void setImgWidth(int imgWidth) {
        mImgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        mImgHeight = imgHeight;
    }

    public void setAdvert(AdvertBean advert) {
        mAdvert = advert;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_advert;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView thumb = findViewById(R.id.img_thumb);
        if (mImgWidth > 0 && mImgHeight > 0) {
            ViewGroup.LayoutParams lp = thumb.getLayoutParams();
            // For a 1080 px window and a 600 × 800 image, width is 1080 * 4 / 5 = 864 and height
            // is 864 * 800 / 600 = 1152, which keeps the aspect ratio using integer division.
            lp.width = CommonAppConfig.getWindowWidth() * 4 / 5;
            lp.height = lp.width * mImgHeight / mImgWidth;
            thumb.setLayoutParams(lp);
        }
        ImgLoader.display(getContext(), mAdvert.getThumb(), thumb);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        SpreadAPI.upPop(mAdvert.getId()).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
            }
        });
    }
}
