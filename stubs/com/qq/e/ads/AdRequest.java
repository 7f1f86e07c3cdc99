package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's banner request, which can't be had here: it keeps its option. */
public class AdRequest {
    private boolean showCloseBtn;

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }
}
