package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's banner listener: the callbacks the extension overrides. */
public interface AdListener {
    void onAdReceiv();

    void onNoAd();

    void onBannerClosed();

    void onAdExposure();

    void onAdClicked();
}
