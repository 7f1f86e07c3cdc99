/*
 * Shows one banner ad view inside the layout container with id ad at absolute coordinates, and
 * manages one interstitial ad. Both report status strings for callers to poll. DomobMobileAds_Init
 * only stores the publisher and interstitial IDs; the banner and interstitial objects are built
 * later from them, so Init has to come first. The public methods record positions and state, then
 * post the view work to RunnerActivity.ViewHandler, and the SDK listener callbacks write
 * BannerStatus and InterstitialStatus. The interstitial status runs "Not Ready" to "Loading" on a
 * load request, then to "Ready" when the SDK reports an ad, and back to "Not Ready" after a show
 * or a failure. A dismiss starts a new load by itself.
 */
package com.fenvaza.KidMath2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import cn.domob.android.ads.AdEventListener;
import cn.domob.android.ads.AdManager;
import cn.domob.android.ads.AdView;
import cn.domob.android.ads.InterstitialAd;
import cn.domob.android.ads.InterstitialAdListener;

public class DomobMobileAdsExt {
	private AdView adView = null;
	private String publisherId;
	/**
	 * Comes from Init, while bannerId is replaced on each AddBannerAt call.
	 */
	private String interstitialId;
	private String bannerId;
	private InterstitialAd interAd = null;
	/**
	 * Takes "Not Ready", "Loading" or "Ready"; "Loading" makes DomobMobileAds_LoadInterstitial
	 * skip new requests.
	 */
	private String InterstitialStatus = "Not Ready";
	private String BannerStatus = "Not Ready";
	private int BannerXPos = -9999;
	private int BannerYPos = -9999;

	/**
	 * Makes no SDK call; the stored IDs are read only when the ad views are constructed.
	 */
	public void DomobMobileAds_Init(String publisherId, String interstitialId) {
		this.publisherId = publisherId;
		this.interstitialId = interstitialId;
		Log.i("yoyo", "Domob Banner Init");
	}
	
	public void DomobMobileAds_AddBanner(String adsid, double _sizeType) {
		// Puts the banner at (0,0) with the same size code handling as AddBannerAt.
		DomobMobileAds_AddBannerAt(adsid, _sizeType, 0, 0);
	}
	
	/**
	 * _sizeType is a size code and not a pixel width. It is rounded to the nearest int, so 1.6
	 * becomes 2, which is "300x250". Codes outside 1 to 5 fall back to "320x50".
	 */
	public void DomobMobileAds_AddBannerAt(String adsid, double _sizeType, double _x, double _y) {
		Log.i("yoyo", "Domob Banner AddAt");
		BannerXPos = (int)_x;
		BannerYPos = (int)_y;
		String AD_SIZE = "";
		int bannerSize = (int)(0.5 + _sizeType);
		bannerId = adsid;
        switch(bannerSize) {
            case 1:
                AD_SIZE = "320x50";
                break;
            case 2:
                AD_SIZE = "300x250";
                break;
            case 3:
                AD_SIZE = "600x94";
                break;
            case 4:
                AD_SIZE = "728x90";
                break;
            case 5:

                AD_SIZE = "FLEXIBLE_BANNER";
                break;
            default:
            	AD_SIZE = "320x50";
                break;
        }
        // Copied to a final local so the anonymous runnable can capture it.
        final String size = AD_SIZE;
		RunnerActivity.ViewHandler.post(new Runnable() {
		       @Override public void run() {
			    	   ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);

				       	if (adView != null) {
				       		if(vg != null) vg.removeView(adView);
			                // The old view is cleaned before the reference is dropped, whether or
			                // not the container was found.
			                adView.clean();
			                adView = null;
		            	}
				       	BannerStatus = "Not Ready";
				       	// Built with the publisherId from Init and the bannerId from this call.
				       	adView = new AdView(RunnerActivity.CurrentActivity, publisherId, bannerId);
                        adView.setAdSize(size);
						adView.setAdEventListener(new AdEventListener() {
	                    @Override
	                    public void onAdFailed(AdView arg0, AdManager.ErrorCode arg1) {
	                    	Log.i("yoyo", "Domob banner onDomobAdFailed");
	                    	BannerStatus = "Not Ready";
	                    }
	                    @Override
	                    public void onAdClicked(AdView arg0) {
	                           Log.i("yoyo", "onDomobAdClicked");
	                       }
	                    	@Override	
							public Context onAdRequiresCurrentContext() {
								 return RunnerActivity.CurrentActivity;
							}
						@Override
						public void onAdOverlayDismissed(
								AdView arg0) {
							Log.i("yoyo", "Overrided be dismissed");
						}
						@Override
						public void onAdOverlayPresented(
								AdView arg0) {
							Log.i("yoyo", "overlayPresented");
						}
						@Override
						public void onLeaveApplication(
								AdView arg0) {
							Log.i("yoyo", "onDomobLeaveApplication");
						}
						@Override
						public void onEventAdReturned(
								AdView arg0) {
							Log.i("yoyo", "Domob banner onDomobAdReturned");
					    	// Only this callback sets the banner to "Ready"; a failure sets it
					    	// back.
					    	BannerStatus = "Ready";
						}
	                });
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
	
	public void DomobMobileAds_RemoveBanner() {
		Log.i("yoyo", "Domob Banner Remove");
		BannerStatus = "Not Ready";
		if (adView != null) {
        	RunnerActivity.ViewHandler.post(new Runnable() {
        	@Override
        	public void run() {
        		// An earlier posted removal or re-add may already have cleared the banner, so this
        		// returns instead of touching a null view.
        		if (adView == null) return;
         		ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);

         		if (vg != null) vg.removeView(adView);
                adView.clean();
                adView = null;
        		}
            });
		}
	}
	public double DomobMobileAds_BannerGetWidth() {
		return adView != null ? adView.getWidth() : 0;
	}
	
	public double DomobMobileAds_BannerGetHeight() {
		return adView != null ? adView.getHeight() : 0;
	}
	
	public void DomobMobileAds_MoveBanner(double _x, double _y) {
		Log.i("yoyo", "Domob Banner MoveBanner:"+_x+"," + _y);
		int x = (int)_x, y = (int)_y;
		// Same one-pixel threshold as the Bai banner: a move from (100,50) to (101,51) is ignored,
		// and one to (100,53) repositions the view.
		if ((Math.abs(x - BannerXPos) > 1) || (Math.abs(y - BannerYPos) > 1)) {
			Log.i("yoyo", "real Domob Banner MoveBanner:"+_x+"," + _y);
			BannerXPos = x;
			BannerYPos = y;
			if (adView != null) {
	        	RunnerActivity.ViewHandler.post(new Runnable() {
	        	@Override
	        	public void run() {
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
	
	public String DomobMobileAds_BannerStatus() {
		return BannerStatus;
	}
	
	//////////////////////////////////////////////////////////
	///    Interstitial
	//////////////////////////////////////////////////////////
 
	private void initInterstitial() {
		Log.i("yoyo", "Domob InterstitialAd Init");
		// Uses both IDs stored by Init.
		interAd = new InterstitialAd(RunnerActivity.CurrentActivity, publisherId, interstitialId);
		interAd.setInterstitialAdListener(new InterstitialAdListener() {		      
		          @Override
		          public void onInterstitialAdReady() {
		            Log.i("yoyo", "onAdReady");
		            InterstitialStatus = "Ready";
		          }
		          @Override
		          public void onInterstitialAdFailed(
		              AdManager.ErrorCode errorCode) {
		            Log.i("yoyo", "onInterstitialAdFailed");
		            InterstitialStatus = "Not Ready";
		          }
		          @Override
		          public void onInterstitialAdClicked(InterstitialAd ad) {
		            Log.i("yoyo", "onInterstitialAdClicked");
		          }
		          @Override
		          public void onLandingPageOpen() {
		            Log.i("yoyo", "onLandingPageOpen");
		          }
		          @Override
		          public void onLandingPageClose() {
		            Log.i("yoyo", "onLandingPageClose");
		          }
		          @Override
		          public void onInterstitialAdPresent() {
		            Log.i("yoyo", "onInterstitialAdPresent");
		          }
		          @Override
		          public void onInterstitialAdDismiss() {
		            // Going to "Loading" instead of "Not Ready" stops LoadInterstitial calls from
		            // issuing a second request while this reload is pending.
		            InterstitialStatus = "Loading";
		            interAd.loadInterstitialAd();
		            Log.i("yoyo", "onInterstitialAdDismiss");
		          }
		          @Override
		          public void onInterstitialAdLeaveApplication() {
		            Log.i("yoyo", "onInterstitialAdLeaveApplication");
		          }
	    });
	}
	
	public void DomobMobileAds_LoadInterstitial() {

		// The "Loading" state blocks repeat requests. A load is issued again only after a failure
		// or a show sets the status back to "Not Ready"; a dismiss reloads by itself.
		if (InterstitialStatus.equals("Not Ready")) {
			// Set before posting, so further calls made before the runnable runs find "Loading"
			// and return.
			InterstitialStatus = "Loading";
			RunnerActivity.ViewHandler.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		if (interAd == null) {
	        			initInterstitial();
	        		}
	        		Log.i("yoyo", "Load Domob InterstitialAd");			        	
	        		interAd.loadInterstitialAd();
	        	}
	        });
		}
	}
	
	public void DomobMobileAds_ShowInterstitial() {
		// Display the interstitial ad
		if (interAd != null) {
	        RunnerActivity.ViewHandler.post(new Runnable() {
	        	@Override
	        	public void run() {			        		
	        		// Shows without checking readiness. The status then goes to "Not Ready", so
	        		// after "Ready" and a show, the next LoadInterstitial call moves it to
	        		// "Loading" and requests a new ad.
	        		interAd.showInterstitialAd(RunnerActivity.CurrentActivity);
	        		InterstitialStatus = "Not Ready";
	        		Log.i("yoyo", "Domob Interstitial ad shown");	                          	
	        	}
	        });
	    }
    }

	/**
	 * Returns "Not Ready", "Loading" or "Ready", as set by the load, show and listener code.
	 */
	public String DomobMobileAds_InterstitialStatus() {
		return InterstitialStatus;
	}

}
