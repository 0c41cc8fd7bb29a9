// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): a placeholder native ad.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

public class NativeAdDetails {
	public void sendImpression(Context context) {
		Log.i("StartApp", "impression sent");
	}
}
