package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's banner sizes, which can't be had here: a banner is 50 dp high. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
