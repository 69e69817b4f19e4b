/*
 * Shows an auto-playing image banner whose items each supply an image url and an optional link.
 * Items arrive either through requestData, which subscribes to getRequest() until the proxy is
 * destroyed, or through a direct setData call. setData keeps the list in mData so the click
 * listener can look up the tapped item. initView configures the banner before requesting data, so
 * the image loader and listener are in place before any start().
 */
package com.draveno.main.practice.proxy;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import butterknife.BindView;

import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.L;
import com.draveno.inside.bean.banner.IBanner;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页练习 Banner
 */

public class PracticeBannerViewProxy<T extends IBanner> extends RxViewProxy {
    @BindView(R2.id.banner)
    Banner mBanner;

    /**
     * Same list handed to the banner; read on click to find the tapped item, and null until the
     * first setData.
     */
    private List<T> mData;

    @Override
    protected void initView(ViewGroup parentView) {
        super.initView(parentView);
        initBanner();
        requestData();
    }

    /**
     * Does nothing while getRequest() returns null, as the default does. Each emission is handed
     * to setData.
     */
    public void requestData() {
        Observable<List<T>> request = getRequest();
        if (request == null) {
            return ;
        }
        request.compose(bindUntilOnDestoryEvent())
                .subscribe(new DefaultObserver<List<T>>() {
                    @Override
                    public void onNext(List<T> list) {
                        setData(list);
                    }
                });
    }

    /**
     * Images are replaced before start() so the banner runs with the new list. The image loader
     * later casts each element to IBanner, which T's bound guarantees.
     */
    public void setData(List<T> data) {
        mData=data;
        mBanner.setImages(data);
        mBanner.start();
    }

    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setClipToOutline(true);
        // Clips to a rounded rectangle of radius 5dp that reaches 5dp below the view. The bottom
        // curves therefore fall outside the view, and only the top corners show as rounded.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int offset = DpUtil.dp2px(5);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + offset, offset);
            }
        });
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new ImageLoaderInterface<ImageView>() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                IBanner bannerBean = (IBanner) path;
                ImgLoader.display(context, bannerBean.getImageUrl(), imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click before data arrives, or at a position past the list, is ignored. An item
                // with empty data opens nothing.
                if (mData == null || mData.size() <= position) {
                    return;
                }
                IBanner bannerBean = mData.get(position);
                if (!TextUtils.isEmpty(bannerBean.getData())) {
                    WebViewActivity.forward(getActivity(), bannerBean.getData(), false);
                }

            }
        });

        // Pages every 5000 ms.
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
    }


    @Override
    public void onPause() {
        super.onPause();
        L.e("onPause=a=");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("onResume=b=");
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_practice_banner;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto play is switched on in initBanner and stopped here when the proxy is destroyed.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }

    }


    /**
     * The default source is null, which makes requestData a no-op; override to supply the banner
     * list.
     */
    public Observable<List<T>> getRequest() {
        return null;
    }

    public Banner getBanner() {
        return mBanner;
    }
}
