package cn.domob.android.ads;

import android.content.Context;

/** Stand-in for the Domob ad SDK's banner listener: the callbacks the extension overrides. */
public interface AdEventListener {
    void onAdFailed(AdView adView, AdManager.ErrorCode errorCode);

    void onAdClicked(AdView adView);

    Context onAdRequiresCurrentContext();

    void onAdOverlayDismissed(AdView adView);

    void onAdOverlayPresented(AdView adView);

    void onLeaveApplication(AdView adView);

    void onEventAdReturned(AdView adView);
}
