/*
 * Drives BaiMobileAdsExt through its banner and interstitial calls on the activity that RunnerTest
 * starts. Answers arrive on the main looper, so each check follows idle(). The checks cover status
 * strings, reported sizes and the banner view's place in adLayout.
 */
package com.fenvaza.KidMath2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BaiMobileAdsExtTest extends RunnerTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh extension.
     */
    private final BaiMobileAdsExt ext = new BaiMobileAdsExt();

    @Test
    public void bannerShowsMovesAndIsRemoved() {
        ext.BaiMobileAds_Init("sid", "sec");
        ext.BaiMobileAds_AddBannerAt(320, 50, 10, 20);
        idle();
        assertEquals("Ready", ext.BaiMobileAds_BannerStatus());
        // The delta of 0 demands the exact width requested.
        assertEquals(320, ext.BaiMobileAds_BannerGetWidth(), 0);
        assertEquals(50, ext.BaiMobileAds_BannerGetHeight(), 0);
        // The banner is expected as adLayout's only child, placed at the x and y given.
        View banner = adLayout.getChildAt(0);
        assertEquals(10, banner.getLeft());
        assertEquals(20, banner.getTop());
        ext.BaiMobileAds_MoveBanner(0, 100);
        idle();
        assertEquals(0, banner.getLeft());
        assertEquals(100, banner.getTop());
        ext.BaiMobileAds_RemoveBanner();
        // A move after removal must not fail or bring the banner back.
        ext.BaiMobileAds_MoveBanner(10, 20);
        idle();
        assertEquals("Not Ready", ext.BaiMobileAds_BannerStatus());
        assertEquals(0, ext.BaiMobileAds_BannerGetWidth(), 0);
        assertEquals(0, adLayout.getChildCount());
    }

    @Test
    public void interstitialShowsAndReloadsAfterClose() {
        ext.BaiMobileAds_Init("sid", "sec");
        ext.BaiMobileAds_ShowInterstitial();
        idle();
        // Showing before any load must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        ext.BaiMobileAds_LoadInterstitial();
        idle();
        assertEquals("Ready", ext.BaiMobileAds_InterstitialStatus());
        ext.BaiMobileAds_ShowInterstitial();
        idle();
        // Showing uses up the loaded ad, so the status drops at once.
        assertEquals("Not Ready", ext.BaiMobileAds_InterstitialStatus());
        closeAd();
        // Ready again only after the dialog closes and the looper idles, so closing is expected to
        // start a new load.
        assertEquals("Ready", ext.BaiMobileAds_InterstitialStatus());
    }

    @Test
    public void smallMovesAreIgnoredAndASecondBannerReplacesTheFirst() {
        ext.BaiMobileAds_Init("sid", "sec");
        ext.BaiMobileAds_AddBannerAt(320, 50, 100, 50);
        idle();
        View first = adLayout.getChildAt(0);
        // A one-pixel shift on both axes is expected to leave the banner where it was.
        ext.BaiMobileAds_MoveBanner(101, 51);
        idle();
        assertEquals(100, first.getLeft());
        // A two-pixel shift in y is expected to move it.
        ext.BaiMobileAds_MoveBanner(100, 52);
        idle();
        assertEquals(52, first.getTop());
        // Adding again without a position replaces the first banner with a new view at the top.
        ext.BaiMobileAds_AddBanner(320, 50);
        idle();
        assertEquals(1, adLayout.getChildCount());
        assertFalse(adLayout.getChildAt(0) == first);
        assertEquals(0, adLayout.getChildAt(0).getTop());
    }

    @Test
    public void emptySidLeavesBannerAndInterstitialNotReady() {
        // With an empty sid, neither ad is expected to become ready.
        ext.BaiMobileAds_Init("", "sec");
        ext.BaiMobileAds_AddBanner(320, 50);
        ext.BaiMobileAds_LoadInterstitial();
        idle();
        assertEquals("Not Ready", ext.BaiMobileAds_BannerStatus());
        assertEquals("Not Ready", ext.BaiMobileAds_InterstitialStatus());
        // Init may be called again; a load after it is expected to succeed.
        ext.BaiMobileAds_Init("sid", "sec");
        ext.BaiMobileAds_LoadInterstitial();
        idle();
        assertEquals("Ready", ext.BaiMobileAds_InterstitialStatus());
    }
}
