/*
 * Builds the app's main screen: it starts the StartApp ad SDK, shows its splash, requests one
 * native ad, fills a process-wide cache of news sources, and puts a ViewPager with its adapter on
 * screen. Page index 1 is handled specially in two places. Selecting it, once a favourites
 * fragment has been registered, shows an interstitial ad whose closing refreshes that fragment.
 * Pressing back while on it returns to page 0. The public statics are shared state that other
 * classes read, and the cache and database helper are built at most once per process.
 */
package com.brilavan.greeknewspapersandnews;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;

import com.brilavan.adapter.MyPagerAdapter;
import com.brilavan.db.DatabaseHelper;
import com.brilavan.model.CacheDataModel;
import com.brilavan.model.CategoryModel;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity {
	/**
	 * These statics let fragments reach the pager and adapter. They are reassigned on every
	 * onCreate and cleared in onDestroy, so they never outlive the activity that made them.
	 */
	public static ViewPager viewPager = null;
	public static MyPagerAdapter myPagerAdapter = null;

	public static int onlyExpandGroupId = 0;

	/**
	 * Nothing in this class assigns this except clearing it to null in onDestroy; while it is
	 * null, page changes never trigger the interstitial.
	 */
	public static FragmentFavorilerim2 fragmentFavoriObj;

	//cache
	public static CacheDataModel cache;
	
	//db
	public static DatabaseHelper favoriHelper;
	
	//Startapp Ad
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Both ad objects are built with this activity at field-initialisation time, before onCreate
	 * runs, and live exactly as long as the activity instance.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Stays null until onReceiveAd finds at least one native ad; after that it keeps the last ad
	 * picked.
	 */
	private NativeAdDetails nativeAd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

	
		
		// The SDK is initialised before the splash and the native-ad request below, since both go
		// through it.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	        StartAppAd.showSplash(this, savedInstanceState , new SplashConfig()
	        .setTheme(SplashConfig.Theme.GLOOMY)
	        .setLogo(R.drawable.icon)
	        .setAppName("Greek Newspapers and News"));

	     /// Request Native Ad
	     startAppNativeAd.loadAd(
	     new NativeAdPreferences()
	         .setAdsNumber(1)                // Load only one ad
	         .setAutoBitmapDownload(true)    // Retrieve ad image/s
	         .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), 				
	     nativeAdListener); // The listener to notify ad load events
		
			 
		// Runs before the adapter is created, so the cache is filled before any page can read it.
		initCache();
      
		viewPager = findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		myPagerAdapter = new MyPagerAdapter(fm);

		viewPager.setAdapter(myPagerAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int page) {
				// Both conditions must hold: the favourites fragment is registered and the
				// selected page index is 1. Every selection of page 1 requests a new interstitial,
				// not just the first.
				if (fragmentFavoriObj != null ){
					
					if (page == 1){
				
					Log.i("bestnewsrussian", "MainActivity- onPageSelected(int page): page: " + page);
					startAppAd.showAd(new MyAdDisplayListener());
										
					}
				}
				
			}

		});

	}
	
	
	
	// Back on the second page returns to the first page instead of leaving
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Defaults to false, but every path below overwrites it, either with true or with the
		// framework's own answer.
		boolean response = false;
		
		
	    if (keyCode == KeyEvent.KEYCODE_BACK) { 
	    	
	    	Log.i("bestnewsrussian", "MainActivity- onKeyDown(keyCode, event): active page id: " + viewPager.getCurrentItem());		  
	    	// On page 1, back is consumed by returning true and the pager moves to page 0. On any
	    	// other page, the default handling runs, which usually leaves the activity.
	    	if (viewPager.getCurrentItem() == 1){
	    		
	    		Log.i("bestnewsrussian", "MainActivity- onKeyDown(keyCode, event): active page id2: " + viewPager.getCurrentItem());
	    		response = true;
	    		viewPager.setCurrentItem(0);
	    		
	    	}else{
	    		response = super.onKeyDown(keyCode, event);
	    		
	    	}
	    }else{
	    	
	    	response = super.onKeyDown(keyCode, event);
	    	
	    }
	    
	    return response;
		
		
		
		
	}
	
	
	
	// Refreshes the favourites fragment once the ad is closed
		private class MyAdDisplayListener implements AdDisplayListener {
			
			
		

			@Override
			public void adHidden(Ad ad) {
				// Calls the fragment's onActivityCreated directly with a null Bundle to re-run its
				// setup. The fragment must therefore cope with null saved state.
				fragmentFavoriObj.onActivityCreated(null);
				
			}

			@Override
			public void adDisplayed(Ad ad) {
				
			}

			@Override
			public void adClicked(Ad ad) {
				
			}

			
			
			/**
			 * A failed display leaves the favourites fragment unchanged, because only adHidden
			 * refreshes it.
			 */
			@Override
			public void adNotDisplayed(Ad ad) {
				
			}

		}
		
		/// Adlisteners
		private AdEventListener nativeAdListener = new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				// One ad was requested, so only index 0 is used. If the list comes back empty,
				// nativeAd keeps whatever earlier ad it held, and the impression below is sent for
				// that ad.
				ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
				if (nativeAdsList.size() > 0){
					nativeAd = nativeAdsList.get(0); 
				}
					 
				if (nativeAd != null){
					nativeAd.sendImpression(MainActivity.this);
				}
				 					 
			}

			// Failure is ignored, so nativeAd keeps its previous value, possibly null.
			@Override
			public void onFailedToReceiveAd(Ad ad) {
				
			}
		};

	
	
	

	/**
	 * Fills the cache only when the static is still null, so a recreated activity in the same
	 * process reuses the existing lists and helper instead of rebuilding them. Any exception is
	 * caught and only its message is logged, and onCreate carries on regardless.
	 */
	private void initCache(){
				try {

		if (cache == null) {
			cache = new CacheDataModel();

			List<CategoryModel> bestNewsDataList = new ArrayList<CategoryModel>();
			List<CategoryModel> favoriDataList = new ArrayList<CategoryModel>();
			List<CategoryModel> canliTvDataList = new ArrayList<CategoryModel>();

			// Every entry gets this same drawable as its first argument, and R.drawable.icon plus
			// an empty string as its last two. Only the name and URL differ from one entry to the
			// next.
			int imageAddFavoriId = R.drawable.favori_icon1;
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "I Avgi (Greek: Η Αυγή, The Dawn)","http://www.avgi.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Eleftherotypia (Greek: Ελευθεροτυπία)","http://www.enet.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Kathimerini (Greek: Η Καθημερινή)","http://www.kathimerini.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ta Nea (Greek: Τα Νέα)","http://www.tanea.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "To Vima (Greek: Το Βήμα)","http://www.tovima.gr/",R.drawable.icon,"")); 
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Naftemboriki","http://www.naftemporiki.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Makedonia (Greek: Μακεδονία)","http://www.makthes.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Imerisia","http://www.imerisia.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Kerdos","http://www.kerdos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Rizospastis (Greek: Ριζοσπάστης,The Radical)","http://www.rizospastis.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ethnos ('Nation')","http://www.ethnos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Express","http://www.express.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Kathimerini English Edition","http://www.ekathimerini.com/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Proto Thema","http://www.protothema.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Eleftheros Kosmos","http://www.elkosmos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Stochos","http://www.stoxos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "To Pontiki","http://www.topontiki.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Prin (Greek: Πριν)","http://prin.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ipirotikos Agon (Greek: Ηπειρωτικός Αγών)","http://www.agon.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Filodimos (Greek: Φιλόδημος)","http://www.filodimos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Styx (Greek: Στύξ)","http://www.styga.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Symvoulos Epicheiriseon (Greek: Σύμβουλος Επιχειρήσεων)","http://www.symboulos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Aegean Times","http://www.aegeantimes.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Aggelioforos","http://www.agelioforos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Alithia (Chios)","http://www.alithia.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Anexartitos Typos","http://www.anexartitos.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Dimokratiki (Rhodes)","http://www.dimokratiki.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Dimotiko Mellon (Piraeus)","http://www.mellon.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Eleftheria (Larissa)","http://www.eleftheria.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Epirus News","http://www.epirusnews.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Evia News","http://www.evianews.gr/",R.drawable.icon,""));
			
			
			
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Greek News","http://www.greeknewsonline.com/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "National Herald","http://www.thenationalherald.com/",R.drawable.icon,""));
			
			
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "E Go","http://www.e-go.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Gavros","http://www.gavros.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Polis Press","http://www.polispress.gr/",R.drawable.icon,""));
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Nova Sports","http://www.novasports.gr/",R.drawable.icon,""));
			
			
			bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Athens News Agency (ANA)","http://www.amna.gr/",R.drawable.icon,""));
			
		
			
			// Favourites and live-TV lists are stored empty. Only the news list starts with
			// entries, all added in the order shown above.
			cache.setBestNewsDataList(bestNewsDataList);
			cache.setFavoriDataList(favoriDataList);
			cache.setCanliTvDataList(canliTvDataList);


				// Built with the application context, so the helper is not tied to this activity.
				// It is created only inside the cache-null branch, together with the first cache
				// fill.
				if (favoriHelper == null){
					favoriHelper = new DatabaseHelper(getApplicationContext());
				}


			Log.i("bestnewsrussian", "MainActivity- initCache() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 ");

		} 
				}catch (Exception e){
		        	// Only the message is logged, with no stack trace, and it can itself be null.
		        	Log.i("bestnewsrussian", "MainActivity- error: " + e.getMessage());
		        }
		}

	
	
	



	@Override
	public void onResume() {
		super.onResume();
		// Forwards the lifecycle to the interstitial object so it tracks when the activity is in
		// the foreground.
		startAppAd.onResume();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Mirrors onResume, so the ad object sees every pause as well.
		startAppAd.onPause();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics would otherwise keep this destroyed activity reachable.
		viewPager = null;
		// cache and favoriHelper are deliberately left set, so the next onCreate in the same
		// process skips rebuilding them.
		myPagerAdapter = null;
		fragmentFavoriObj = null;
	}


	@Override
	public void onBackPressed() {
		// The ad object sees the back press first; super then applies the default back behaviour,
		// which finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	
	

}
