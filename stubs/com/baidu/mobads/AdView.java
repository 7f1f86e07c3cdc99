package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for the Baidu ad SDK's banner view, which can't be had here: a solid 320x50 dp view
 * that, once attached, answers its listener on the UI thread: ready when an app sid is set, else
 * failed.
 */
public class AdView extends View {
    private static String appSid;
    private static String appSec;
    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public static void setAppSec(Context context, String sec) {
        appSec = sec;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * density), (int) (50 * density));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appSid)) {
                listener.onAdFailed("no app sid");
            } else {
                listener.onAdReady(this);
            }
        });
    }
}
