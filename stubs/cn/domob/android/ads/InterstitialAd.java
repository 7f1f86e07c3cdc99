package cn.domob.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Domob ad SDK's interstitial, which can't be had here: a load answers on the UI
 * thread, ready when both ids are set, and a loaded ad shows once as a full-screen dialog of one
 * solid colour; closing it tells the listener.
 */
public class InterstitialAd {
    private final String publisherId;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String publisherId, String placementId) {
        this.publisherId = publisherId;
        this.placementId = placementId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdManager.ErrorCode error = AdManager.ErrorCode.check(publisherId, placementId);
            ready = error == null;
            if (ready) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdFailed(error);
            }
        });
    }

    public void showInterstitialAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x99, 0x33, 0x99));
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onInterstitialAdDismiss());
        dialog.show();
        listener.onInterstitialAdPresent();
    }
}
