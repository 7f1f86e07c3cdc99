/*
 * Exposes banner and interstitial ad operations, backed by the com.qq.e.ads SDK, to callers that
 * poll string status values. Public methods record ids and positions on the calling thread, then
 * post view work to RunnerActivity.ViewHandler, where the views are created, moved and removed.
 * GdtMobileAds_Init must run first, because both the banner and interstitial constructors read the
 * publisher id it stores. SDK listener callbacks update the status strings that the two status
 * getters return.
 */
package com.fenvaza.KidMath2;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

public class GdtMobileAdsExt {

    private AdView adView = null;
	
	private InterstitialAd interAd = null;
    
    private String InterstitialStatus = "Not Ready";

    private String BannerStatus = "Not Ready";
    
    /**
     * The far-off starting values make the first real move differ by more than one pixel, so
     * GdtMobileAds_MoveBanner applies it.
     */
    private int BannerXPos = -9999;
    
    private int BannerYPos = -9999;

    /**
     * Overwritten with half the display width each time a banner is added, and reused by
     * GdtMobileAds_MoveBanner for its layout params.
     */
    private int BannerW = 320;
    
	private String publisherId;
	
	private String interstitialId;
	
	private String bannerId;
	
	public void GdtMobileAds_Init(String pubId,String interId)
    {
       publisherId = pubId;
	   interstitialId = interId;
	   Log.i("yoyo","Gdt Banner Init");
    }
	
	public void GdtMobileAds_AddBanner(String adsId,double _sizeType)
    {
       GdtMobileAds_AddBannerAt(adsId,_sizeType,0.0,0.0);
    }
	
	public void GdtMobileAds_AddBannerAt(String adsId,double _sizeType,double _x,double _y)
    {
      Log.i("yoyo","Gdt Banner AddAt");
	   
	  BannerXPos = (int) _x;
	  BannerYPos = (int) _y;
      
      // Rounds to the nearest integer by adding 0.5 and truncating, so 1.6 gives 2.1 and becomes
      // 2.
      final int sizeType = (int) (_sizeType + 0.5f);
     
	  bannerId = adsId;
	   
      RunnerActivity.ViewHandler.post(new  Runnable() {
        
        public void run()
        {
           ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);
           // Dropping the previous banner first keeps at most one AdView in the R.id.ad container,
           // and the status stays Not Ready until the new ad reports back.
           if (adView != null)
           {
              if (vg != null)
                 vg.removeView(adView);
              adView = null;
           }
		   BannerStatus = "Not Ready";
		   
		    adView = new AdView(RunnerActivity.CurrentActivity, AdSize.BANNER,publisherId,bannerId);
            adView.setAdListener(new AdListener() {

					@Override
					public void onAdReceiv() {
					    Log.i("yoyo","Gdt banner onDomobAdReturned");
						BannerStatus = "Ready";
					}

					@Override
					public void onNoAd() {
					    Log.i("yoyo","Gdt banner onDomobAdFailed");
						BannerStatus = "Not Ready";
					}

					// 以下回调方法不分析
					@Override
					public void onBannerClosed() {

					}

					@Override
					public void onAdExposure() {
				

					}

					@Override
					public void onAdClicked() {

					}

				});
            
            DisplayMetrics dm = new DisplayMetrics(); 
            RunnerActivity.CurrentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            
	        // A display 1080 pixels wide gives a BannerW of 540.
	        BannerW = (int) (dm.widthPixels * 0.5);
		   
			if (vg != null)
            {
			   vg.addView(adView);

               AbsoluteLayout.LayoutParams params=new AbsoluteLayout.LayoutParams(BannerW,AbsoluteLayout.LayoutParams.WRAP_CONTENT,BannerXPos,BannerYPos);
               adView.setLayoutParams(params);
               adView.requestLayout();
			   adView.setVisibility(View.VISIBLE);
            }
          
          // The fetch runs even when the container was not found, so the status can still become
          // Ready without the banner being on screen.
          AdRequest adr = new AdRequest();
          adr.setShowCloseBtn(false);
          adView.fetchAd(adr);
         }
     });
    }
	
	public void GdtMobileAds_RemoveBanner()
    {
       Log.i("yoyo","Gdt Banner Remove");  
	  
	   // The status is cleared at once on the calling thread, while the view itself is removed
	   // later on the handler.
	   BannerStatus = "Not Ready";
	   
       if (adView != null)
       {
		  
	      RunnerActivity.ViewHandler.post(new  Runnable() {
            public void run()
            {
		      ViewGroup vg = RunnerActivity.CurrentActivity.findViewById(R.id.ad);
			  if (vg != null)
                  vg.removeView(adView);
               adView = null;
            }
          });
       }
    }
	
	public double GdtMobileAds_BannerGetWidth()
    {
	   if (adView != null)
       {
          // Returns 0 until the view has been laid out, even after it has been added.
          return adView.getWidth();
       }
       else
       {
          return 0;
       }
    }
	
	public double GdtMobileAds_BannerGetHeight()
    {
	   if (adView != null)
       {
          return adView.getHeight();
       }
       else
       {
          return 0;
       }
    }
	
	public void GdtMobileAds_MoveBanner(double _x,double _y)
    {
       Log.i("yoyo","Gdt Banner MoveBanner:" + _x + "," + _y);
	   
	   final int x = (int) _x;
	   final int y = (int) _y;
       // Moves of one pixel or less on both axes are ignored. From (100,50), a move to (101,50)
       // does nothing, while (102,50) is stored and applied.
       if ((Math.abs(x-BannerXPos) > 1) || (Math.abs(y-BannerYPos) > 1))
       {
		  Log.i("yoyo","real Gdt Banner MoveBanner:" + _x + "," + _y);
	      BannerXPos = x;
		  BannerYPos = y;
		  if (adView != null)
          {
		     RunnerActivity.ViewHandler.post(new  Runnable() {
             public void run()
             {
               // GdtMobileAds_RemoveBanner may have cleared adView between posting this runnable
               // and running it.
               if (adView == null) return;
               AbsoluteLayout.LayoutParams params=new AbsoluteLayout.LayoutParams(BannerW,AbsoluteLayout.LayoutParams.WRAP_CONTENT,x,y);
               adView.setLayoutParams(params);
               adView.requestLayout();
			   adView.setVisibility(View.VISIBLE);

             }
            });
          }
       }	   
    }
	
	public String GdtMobileAds_BannerStatus()
    {
       return BannerStatus;
    }
	
	private void initInterstitial()
     {
      Log.i("yoyo","Gdt InterstitialAd Init");
	  
      // Uses the publisher and interstitial ids stored by GdtMobileAds_Init.
      interAd = new InterstitialAd(RunnerActivity.CurrentActivity, publisherId, interstitialId);
	  
	  interAd.setAdListener(new InterstitialAdListener() {

	  @Override
      public void onAdReceive() {
                 Log.i("yoyo", "onAdReady");
				 InterstitialStatus = "Ready";
             }

	@Override
             public void onFail() {
                Log.i("yoyo", "onInterstitialAdFailed");
				InterstitialStatus = "Not Ready";
			}

	@Override
             public void onBack() {
				// When the shown interstitial is dismissed, the next one is loaded at once so it
				// can become Ready again without a new load call.
				InterstitialStatus = "Loading";
				interAd.loadAd();
                Log.i("yoyo", "onInterstitialAdDismiss");
			}
			 
	@Override
			public void onClicked() {
				
			}
			
	@Override
			public void onExposure() 
			{
					
			}

		});
		
     }

	public void GdtMobileAds_LoadInterstitial()
	 {
      // Only a Not Ready status starts a load, so repeated calls while Loading or Ready do not
      // issue duplicate requests. The ad object is created lazily on the handler thread.
      if(InterstitialStatus.equals("Not Ready"))
	  {
        InterstitialStatus = "Loading";
	    RunnerActivity.ViewHandler.post(new  Runnable() {
           public void run()
           {
			  if (interAd == null)
              {
		         initInterstitial();
              }
              Log.i("yoyo", "Load Gdt InterstitialAd");
			  interAd.loadAd();
           }
	    });
      }
	}
	
	public void GdtMobileAds_ShowInterstitial()
    {
	 // interAd stays null until the runnable from the first load call has run, so a show request
	 // made before then does nothing.
	 if (interAd != null) 
     {
	    RunnerActivity.ViewHandler.post(new  Runnable() {
         public void run()
         {
	      interAd.showAsPopupWindown(RunnerActivity.CurrentActivity);
           InterstitialStatus = "Not Ready";
	      Log.i("yoyo", "Gdt Interstitial ad shown");
         }
	    });
       }
    }
	
	public String GdtMobileAds_InterstitialStatus()
    {
      return InterstitialStatus;
    }
}
