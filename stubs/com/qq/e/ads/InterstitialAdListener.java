package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's interstitial listener: the callbacks the extension overrides. */
public interface InterstitialAdListener {
    void onAdReceive();

    void onFail();

    void onBack();

    void onClicked();

    void onExposure();
}
