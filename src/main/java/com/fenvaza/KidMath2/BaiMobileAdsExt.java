/*
 * Puts one banner ad view into the layout container with id ad at absolute coordinates, and
 * manages one interstitial ad, reporting each as a "Ready" or "Not Ready" string for callers to
 * poll. BaiMobileAds_Init hands the app sid and sec to both the banner and the interstitial
 * classes before either is created. The public methods only record positions or flags and post the
 * view work to RunnerActivity.ViewHandler, so that work runs after the call returns. The SDK
 * listener callbacks then write BannerStatus and InterstitialStatus, and the status getters return
 * them. The interstitial object is built on the first load request and loads again by itself after
 * each dismiss.
 */
package com.fenvaza.KidMath2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import org.json.JSONObject;

public class BaiMobileAdsExt {
    /**
     * The current banner, or null when there is none; only the posted runnables replace it or
     * clear it.
     */
    private AdView adView = null;
    private String adSid;// baidu mobile ads sid
    private String adSec;// sec
    private InterstitialAd interAd = null;
    /**
     * Only onAdReady sets "Ready"; creating the ad, a failure, a dismiss, a load request and a
     * show request all set it back to "Not Ready".
     */
    private String InterstitialStatus = "Not Ready";
    private String BannerStatus = "Not Ready";
    /**
     * Set by onAdFailed and cleared when a new load is posted, so a LoadInterstitial call after a
     * failure requests again instead of being skipped.
     */
    private boolean interFailed = false;
    /**
     * Last requested banner position, which MoveBanner compares against; -9999 until a position is
     * first set.
     */
    private int BannerXPos = -9999;
    private int BannerYPos = -9999;
	
    // events
    private static final int EVENT_OTHER_SOCIAL = 70;

	/**
	 * The same sid and sec go to both ad classes, so banners and interstitials share one app
	 * identity.
	 */
	public void BaiMobileAds_Init(String appSid, String appSec) {
		this.adSid = appSid;
		this.adSec = appSec;
		AdView.setAppSid(RunnerActivity.CurrentActivity, adSid);
        AdView.setAppSec(RunnerActivity.CurrentActivity, adSec);
        InterstitialAd.setAppSid(RunnerActivity.CurrentActivity, adSid);
        InterstitialAd.setAppSec(RunnerActivity.CurrentActivity, adSec);
		Log.i("yoyo", "Bai Banner Init");
	}
	
	public void BaiMobileAds_AddBanner(double _w, double _h) {
		BaiMobileAds_AddBannerAt(_w, _h, 0, 0);
	}
	
	public void BaiMobileAds_AddBannerAt(double _w, double _h, double _x, double _y) {
		Log.i("yoyo", "Bai Banner AddAt");
		// The casts truncate, so 12.9 becomes 12. The runnable reads these fields when it runs,
		// not when it is posted, so a MoveBanner call made in between decides where the new banner
		// appears.
		BannerXPos = (int)_x;
		BannerYPos = (int)_y;
		RunnerActivity.ViewHandler.post(new Runnable() {
		       @Override public void run() {
		    	   ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);

			       	// A repeated call replaces the old banner instead of stacking a second one in
			       	// the container.
			       	if (adView != null) {
			       		if(vg != null) vg.removeView(adView);
		                adView = null;
	            	}
			       	// Stays "Not Ready" until onAdShow or onAdReady fires for the new view.
			       	BannerStatus = "Not Ready";
			       	adView = new AdView(RunnerActivity.CurrentActivity);
	                adView.setListener(new AdViewListener() {
	                    @Override public void onAdSwitch() { 
	                    	Log.i("yoyo", "Bai Banner onAdSwitch");
	                        }
	                    @Override public void onAdShow(JSONObject info) {
	                    	Log.i("yoyo", "Bai Banner onAdShow " + info.toString());
	                    	BannerStatus = "Ready";
	                    }
	                    @Override public void onAdReady(AdView adView) {
	                    	Log.i("yoyo", "Bai Banner onAdReady " + adView);
	                    	BannerStatus = "Ready";
	                    }
	                    @Override public void onAdFailed(String reason) {
	                    	Log.i("yoyo", "Bai Banner onAdFailed " + reason);
	                    	BannerStatus = "Not Ready";
	                    	}
	                    @Override public void onAdClick(JSONObject info) {
	                    	Log.i("yoyo", "Bai Banner onAdClick " + info.toString());
	                    	}
					@Override
					public void onVideoClickAd() {
						Log.i("yoyo", "Bai Banner onVideoFinish");
					}
					@Override
					public void onVideoClickClose() {
						Log.i("yoyo", "Bai Banner onVideoFinish");
					}
					@Override
					public void onVideoClickReplay() {
						Log.i("yoyo", "Bai Banner onVideoFinish");
					}
					@Override
					public void onVideoError() {
						Log.i("yoyo", "Bai Banner onVideoFinish");
					}
					@Override
					public void onVideoFinish() {
						Log.i("yoyo", "Bai Banner onVideoFinish");
					}
					@Override
					public void onVideoStart() {
						Log.i("yoyo", "Bai Banner onVideoStart");
					}
	                });
			        // Without the container, the view is built and given its listener but never
			        // attached, so it never appears on screen.
			        if(vg != null) {
			        	vg.addView(adView);
				        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								    AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
								    AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
								    BannerXPos, BannerYPos);
				        adView.setLayoutParams(params);
				        adView.requestLayout();
				        adView.setVisibility(View.VISIBLE);
			        }
		       }
		   });

	}
	
	public void BaiMobileAds_RemoveBanner() {
		Log.i("yoyo", "Bai Banner Remove");
		// The status drops at once, before the posted removal has run.
		BannerStatus = "Not Ready";
		if (adView != null) {
        	RunnerActivity.ViewHandler.post(new Runnable() {
        	@Override
        	public void run() {
         		ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);

         		if (vg != null) vg.removeView(adView);
                adView = null;
        		}
            });
		}
	}

	public double BaiMobileAds_BannerGetWidth() {
		// Returns 0 when there is no banner, and also before the view has been laid out, since
		// Android reports size 0 until layout.
		return adView != null ? adView.getWidth() : 0;
	}
	
	public double BaiMobileAds_BannerGetHeight() {
		return adView != null ? adView.getHeight() : 0;
	}
	
	public void BaiMobileAds_MoveBanner(double _x, double _y) {
		Log.i("yoyo", "Bai Banner MoveBanner:"+_x+"," + _y);
		int x = (int)_x, y = (int)_y;
		// A change of one pixel or less on both axes is ignored. From (100,50), a move to (101,50)
		// does nothing, while a move to (102,50) stores the new position and repositions the view.
		if ((Math.abs(x - BannerXPos) > 1) || (Math.abs(y - BannerYPos) > 1)) {
			Log.i("yoyo", "real Bai Banner MoveBanner:"+_x+"," + _y);
			BannerXPos = x;
			BannerYPos = y;
			if (adView != null) {
	        	RunnerActivity.ViewHandler.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		// The banner may have been removed between posting and running.
	        		if (adView == null) return;
	        		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						    AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						    AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
						    x, y);
				adView.setLayoutParams(params);
				adView.requestLayout();
				adView.setVisibility(View.VISIBLE);
	        		}
	            });
			}
		}
	}
	
	public String BaiMobileAds_BannerStatus() {
		return BannerStatus;
	}
	
	//////////////////////////////////////////////////////////
	///    Interstitial
	//////////////////////////////////////////////////////////
    
	
	private void initInterstitial() {
		Log.i("yoyo", "Bai InterstitialAd Init");
		InterstitialStatus = "Not Ready";
		interAd = new InterstitialAd(RunnerActivity.CurrentActivity);
		interAd.setListener(new InterstitialAdListener() {
			@Override
			public void onAdClick(InterstitialAd ad) {
				Log.i("yoyo", "Bai InterstitialAd onAdClick");
			}
			@Override
			public void onAdDismissed() {
				Log.i("yoyo", "Bai InterstitialAd onAdDismissed");
				InterstitialStatus = "Not Ready";
				// Starts the next load right away, so a later show can find an ad ready.
				interAd.loadAd();
			}
			@Override
			public void onAdFailed(String reason) {
				Log.i("yoyo", "Bai InterstitialAd onAdFailed" + reason);
				InterstitialStatus = "Not Ready";
				// Lets the next BaiMobileAds_LoadInterstitial call post a fresh request.
				interFailed = true;
			}
			@Override
			public void onAdPresent() {
				Log.i("yoyo", "Bai InterstitialAd onAdPresent");
			}
			@Override
			public void onAdReady() {
				Log.i("yoyo", "Bai InterstitialAd onAdReady");
				InterstitialStatus = "Ready";
			}	      
	    });
	}
	
	public void BaiMobileAds_LoadInterstitial() {
		// Loads on the first call and after a failed load; other reloads come from the dismiss
		// callback.
		if (interAd == null || interFailed) {
			interFailed = false;
        	RunnerActivity.ViewHandler.post(new Runnable() {
            	@Override
            	public void run() {
            		// The ad object is created lazily on the first load, inside the posted
            		// runnable.
            		if (interAd == null) {
            			initInterstitial();
            		}
			        InterstitialStatus = "Not Ready";
			        interAd.loadAd();
			        Log.i("yoyo", "Load Bai InterstitialAd");
            	}
            });
		}
	}
	
	public String BaiMobileAds_InterstitialStatus() {
		return InterstitialStatus;
	}
	
	public void BaiMobileAds_ShowInterstitial() {
		// Display the interstitial ad
		if (interAd != null) {
	        	RunnerActivity.ViewHandler.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		  Log.i("yoyo", "showinterstitial called");
        			  // The status is cleared before the readiness check, so it reads "Not Ready"
        			  // even when nothing was shown, until the next onAdReady.
        			  InterstitialStatus = "Not Ready";
					  // The decision uses the SDK's own readiness rather than InterstitialStatus.
					  if (interAd.isAdReady()) {
				            interAd.showAd(RunnerActivity.CurrentActivity);
				        } else {
				        	Log.i("yoyo", "Interstitial ad was not ready to be shown.");
				        }
			      
	        		}
				});	                
		}
    }
}
