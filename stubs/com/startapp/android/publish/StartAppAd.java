// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): no network, no real ads.
// The interstitial is reported displayed and then hidden at once.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	// As the real splash, it is shown only on a first create, not when state is restored.
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		if (savedInstanceState == null) {
			Log.i("StartApp", "splash shown");
		}
	}

	public boolean showAd(AdDisplayListener listener) {
		// Both run before returning; the real SDK reports later.
		listener.adDisplayed(this);
		listener.adHidden(this);
		return true;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}
}
