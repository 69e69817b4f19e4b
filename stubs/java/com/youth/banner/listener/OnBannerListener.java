/** Replaces Banner 1.4's OnBannerListener (library not served): told which image was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
