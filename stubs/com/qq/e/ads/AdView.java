package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for the GDT ad SDK's banner view, which can't be had here: a solid view as wide as it
 * is laid out and as high as its size; a fetch answers its listener on the UI thread: received
 * when both ids are set, else no ad.
 */
public class AdView extends View {
    private final AdSize size;
    private final String appId;
    private final String posId;
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String posId) {
        super(activity);
        this.size = size;
        this.appId = appId;
        this.posId = posId;
        setBackgroundColor(Color.rgb(0xCC, 0x99, 0x00));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                listener.onNoAd();
            } else {
                listener.onAdReceiv();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (size.heightDp * density));
    }
}
