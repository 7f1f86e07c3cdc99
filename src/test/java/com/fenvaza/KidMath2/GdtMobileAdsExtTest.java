/*
 * Drives GdtMobileAdsExt through its banner and interstitial calls on the activity that RunnerTest
 * starts, idling the main looper so posted answers land. The checks cover status strings, sizes,
 * the banner view's place in adLayout, and failures from empty ids.
 */
package com.fenvaza.KidMath2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GdtMobileAdsExtTest extends RunnerTest {
    private final GdtMobileAdsExt ext = new GdtMobileAdsExt();

    @Test
    public void halfScreenBannerShowsMovesAndIsRemoved() {
        // Integer half of the screen width in pixels; e.g. 480 gives 240. Size code 1 is expected
        // to give a banner this wide.
        int halfScreen = adLayout.getResources().getDisplayMetrics().widthPixels / 2;
        ext.GdtMobileAds_Init("app", "inter");
        ext.GdtMobileAds_AddBannerAt("banner", 1, 10, 20);
        idle();
        assertEquals("Ready", ext.GdtMobileAds_BannerStatus());
        assertEquals(halfScreen, ext.GdtMobileAds_BannerGetWidth(), 0);
        // The banner is expected to be 50 high.
        assertEquals(50, ext.GdtMobileAds_BannerGetHeight(), 0);
        View banner = adLayout.getChildAt(0);
        assertEquals(10, banner.getLeft());
        ext.GdtMobileAds_MoveBanner(100, 20);
        idle();
        assertEquals(100, banner.getLeft());
        // Moving must not change the banner's width.
        assertEquals(halfScreen, ext.GdtMobileAds_BannerGetWidth(), 0);
        ext.GdtMobileAds_RemoveBanner();
        ext.GdtMobileAds_MoveBanner(10, 20);
        idle();
        assertEquals("Not Ready", ext.GdtMobileAds_BannerStatus());
        // After removal, the width is expected to read 0.
        assertEquals(0, ext.GdtMobileAds_BannerGetWidth(), 0);
        assertEquals(0, adLayout.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsAndReloadsAfterClose() {
        ext.GdtMobileAds_Init("app", "inter");
        ext.GdtMobileAds_ShowInterstitial();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        ext.GdtMobileAds_LoadInterstitial();
        // Right after a load, before idling, the status is expected to read Loading.
        assertEquals("Loading", ext.GdtMobileAds_InterstitialStatus());
        // A second load while loading must not upset the first, which still ends Ready.
        ext.GdtMobileAds_LoadInterstitial();
        idle();
        assertEquals("Ready", ext.GdtMobileAds_InterstitialStatus());
        ext.GdtMobileAds_ShowInterstitial();
        idle();
        assertEquals("Not Ready", ext.GdtMobileAds_InterstitialStatus());
        closeAd();
        // Closing the dialog is expected to start a reload, which is done by the time closeAd has
        // idled.
        assertEquals("Ready", ext.GdtMobileAds_InterstitialStatus());
    }

    @Test
    public void failedLoadsLeaveStatusNotReady() {
        ext.GdtMobileAds_Init("app", "");
        // An empty banner id and an empty interstitial id must leave both ads Not Ready.
        ext.GdtMobileAds_AddBanner("", 1);
        ext.GdtMobileAds_LoadInterstitial();
        idle();
        assertEquals("Not Ready", ext.GdtMobileAds_BannerStatus());
        assertEquals("Not Ready", ext.GdtMobileAds_InterstitialStatus());
    }
}
