package cn.domob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Domob ad SDK's banner view, which can't be had here: a solid view of the size
 * set ("WxH" in dp, or "FLEXIBLE_BANNER": its parent's width by 50 dp) that, once attached,
 * answers its listener on the UI thread: returned when both ids are set, else failed with the
 * reason; after clean() it answers no more.
 */
public class AdView extends View {
    private final String publisherId;
    private final String placementId;
    private String adSize = "320x50";
    private AdEventListener listener;
    private boolean cleaned;

    public AdView(Context context, String publisherId, String placementId) {
        super(context);
        this.publisherId = publisherId;
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(0x33, 0x99, 0x33));
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void clean() {
        cleaned = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (adSize.equals("FLEXIBLE_BANNER")) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * density));
        } else {
            String[] wh = adSize.split("x");
            setMeasuredDimension((int) (Integer.parseInt(wh[0]) * density),
                    (int) (Integer.parseInt(wh[1]) * density));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cleaned) {
                return;
            }
            AdManager.ErrorCode error = AdManager.ErrorCode.check(publisherId, placementId);
            if (error == null) {
                listener.onEventAdReturned(this);
            } else {
                listener.onAdFailed(this, error);
            }
        });
    }
}
