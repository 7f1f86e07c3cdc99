package cn.domob.android.ads;

/** Stand-in for the Domob ad SDK's interstitial listener: the callbacks the extension overrides. */
public interface InterstitialAdListener {
    void onInterstitialAdReady();

    void onInterstitialAdFailed(AdManager.ErrorCode errorCode);

    void onInterstitialAdClicked(InterstitialAd ad);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onInterstitialAdPresent();

    void onInterstitialAdDismiss();

    void onInterstitialAdLeaveApplication();
}
