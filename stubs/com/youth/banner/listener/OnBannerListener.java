// Stands in for com.youth.banner.listener.OnBannerListener (youth banner library): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
