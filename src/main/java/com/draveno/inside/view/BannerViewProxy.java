/*
 * A view proxy showing a rounded, auto-playing image banner for any item type that implements
 * IBanner. initView configures the banner and then calls requestData, which subscribes to the
 * Observable from getRequest and passes each emitted list to setData. getRequest returns null
 * here, so nothing loads unless a subclass overrides it. setData keeps the list so click positions
 * can be mapped back to items, and gives the same list to the banner as its image sources.
 * onDestroy stops auto play.
 */
package com.draveno.inside.view;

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
import com.draveno.inside.R;
import com.draveno.inside.R2;
import com.draveno.inside.bean.banner.IBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.Observable;

import java.util.List;

public class BannerViewProxy<T extends IBanner> extends RxViewProxy {
    @BindView(R2.id.banner)
    Banner mBanner;
    private List<T> mData;

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        initBanner();
        requestData();
    }

    public void requestData() {
        Observable<List<T>> observable = getRequest();
        // A null request means nothing is fetched, but setData can still be called directly with a
        // list.
        if (observable == null) return;
        // The subscription is composed with bindUntilOnDestoryEvent, tying it to the proxy's
        // destroy event.
        observable
                .compose(bindUntilOnDestoryEvent())
                .subscribe(new DefaultObserver<List<T>>() {
                    @Override
                    public void onNext(List<T> t) {
                        // Each emission replaces the whole banner content rather than appending to
                        // it.
                        setData(t);
                    }
                })
        ;
    }

    public void setData(List<T> list) {
        mData = list;
        mBanner.setImages(list);
        // start runs after setImages so the banner shows the list it was just given.
        mBanner.start();
    }

    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setClipToOutline(true);
        // The outline is computed from the view's current width and height with a 10 dp corner
        // radius, so the rounding follows the banner's size.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DpUtil.dp2px(10);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new ImageLoaderInterface<ImageView>() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast works because setData gives the banner a list of T, which extends
                // IBanner; any other image source would throw ClassCastException here.
                IBanner banner = (IBanner) path;
                ImgLoader.display(context, banner.getImageUrl(), imageView);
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
                // A position outside the stored list, or a null list, is ignored instead of
                // throwing.
                if (mData != null && mData.size() > position) {
                    IBanner banner = mData.get(position);
                    // Only items with non-empty data are clickable; that data is opened as a page
                    // in WebViewActivity.
                    if (!TextUtils.isEmpty(banner.getData())) {
                        WebViewActivity.forward(getActivity(), banner.getData(), false);
                    }
                }
            }
        });
        mBanner.isAutoPlay(true);
        // Each slide stays for 5000 ms, that is five seconds, before auto play advances.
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
        return R.layout.view_banner;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBanner is null-checked because the view may not have been bound when destroy runs.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    public Observable<List<T>> getRequest() {
        return null;
    }
}
