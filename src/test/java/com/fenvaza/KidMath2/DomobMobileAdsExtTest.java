/*
 * Drives DomobMobileAdsExt through its banner and interstitial calls on the activity that
 * RunnerTest starts, idling the main looper so posted answers land. The banner takes a placement
 * id and a numeric size code. The checks cover status strings, sizes, moves, ignored repeat loads
 * and failures from empty ids.
 */
package com.fenvaza.KidMath2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class DomobMobileAdsExtTest extends RunnerTest {
    private final DomobMobileAdsExt ext = new DomobMobileAdsExt();

    @Test
    public void bannerShowsMovesAndIsRemoved() {
        ext.DomobMobileAds_Init("pub", "inter");
        // Size code 1 is expected to give a 320x50 banner at top 20.
        ext.DomobMobileAds_AddBannerAt("banner", 1, 10, 20);
        idle();
        assertEquals("Ready", ext.DomobMobileAds_BannerStatus());
        assertEquals(320, ext.DomobMobileAds_BannerGetWidth(), 0);
        assertEquals(50, ext.DomobMobileAds_BannerGetHeight(), 0);
        View banner = adLayout.getChildAt(0);
        assertEquals(20, banner.getTop());
        ext.DomobMobileAds_MoveBanner(0, 100);
        idle();
        assertEquals(100, banner.getTop());
        ext.DomobMobileAds_RemoveBanner();
        // A second removal must do nothing and not throw.
        ext.DomobMobileAds_RemoveBanner();
        ext.DomobMobileAds_MoveBanner(10, 20);
        idle();
        assertEquals("Not Ready", ext.DomobMobileAds_BannerStatus());
        assertEquals(0, ext.DomobMobileAds_BannerGetHeight(), 0);
        assertEquals(0, adLayout.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsAndReloadsAfterClose() {
        ext.DomobMobileAds_Init("pub", "inter");
        ext.DomobMobileAds_ShowInterstitial();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        ext.DomobMobileAds_LoadInterstitial();
        // Right after a load, before idling, the status is expected to read Loading.
        assertEquals("Loading", ext.DomobMobileAds_InterstitialStatus());
        idle();
        assertEquals("Ready", ext.DomobMobileAds_InterstitialStatus());
        ext.DomobMobileAds_ShowInterstitial();
        idle();
        assertEquals("Not Ready", ext.DomobMobileAds_InterstitialStatus());
        closeAd();
        assertEquals("Ready", ext.DomobMobileAds_InterstitialStatus());
    }

    @Test
    public void sizeCodesAreRoundedAndUnknownOnesFallBack() {
        ext.DomobMobileAds_Init("pub", "inter");
        // Each row is code, width, height. 1.6 is expected to round to 2 and give 300x250. Code 5
        // spans adLayout's width at 50 high. The unknown code 7 falls back to 320x50.
        double[][] codes = {{1.6, 300, 250}, {5, adLayout.getWidth(), 50}, {7, 320, 50}};
        for (double[] code : codes) {
            // Each add is expected to replace the previous banner.
            ext.DomobMobileAds_AddBanner("banner", code[0]);
            idle();
            assertEquals(code[1], ext.DomobMobileAds_BannerGetWidth(), 0);
            assertEquals(code[2], ext.DomobMobileAds_BannerGetHeight(), 0);
        }
    }

    @Test
    public void loadsWhileLoadingOrReadyAreIgnored() {
        ext.DomobMobileAds_Init("pub", "inter");
        // Clears earlier log lines so only the loads below are counted.
        ShadowLog.clear();
        ext.DomobMobileAds_LoadInterstitial();
        // The second load comes while the first is still loading.
        ext.DomobMobileAds_LoadInterstitial();
        idle();
        // The third load comes once the first is Ready.
        ext.DomobMobileAds_LoadInterstitial();
        idle();
        long loads = ShadowLog.getLogsForTag("yoyo").stream()
                .filter(log -> log.msg.equals("Load Domob InterstitialAd")).count();
        // Exactly one "Load Domob InterstitialAd" line under tag yoyo shows that the other two
        // loads were skipped.
        assertEquals(1, loads);
    }

    @Test
    public void failedLoadsLeaveStatusNotReady() {
        ext.DomobMobileAds_Init("pub", "");
        // An empty placement id with size code 1, plus an empty interstitial id, must leave both
        // ads Not Ready.
        ext.DomobMobileAds_AddBanner("", 1);
        ext.DomobMobileAds_LoadInterstitial();
        idle();
        assertEquals("Not Ready", ext.DomobMobileAds_BannerStatus());
        assertEquals("Not Ready", ext.DomobMobileAds_InterstitialStatus());
    }
}
