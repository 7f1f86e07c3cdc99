package com.qq.e.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for the GDT ad SDK's interstitial, which can't be had here: a load answers on the UI
 * thread, received when both ids are set, and a loaded ad shows once as a full-screen dialog of
 * one solid colour; closing it tells the listener.
 */
public class InterstitialAd {
    private final String appId;
    private final String posId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
            if (ready) {
                listener.onAdReceive();
            } else {
                listener.onFail();
            }
        });
    }

    public void showAsPopupWindown(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x00, 0x99, 0x99));
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onBack());
        dialog.show();
        listener.onExposure();
    }
}
