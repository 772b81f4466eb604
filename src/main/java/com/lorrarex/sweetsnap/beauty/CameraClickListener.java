/*
 * On a camera tap, shows the splash interstitial if it is ready, then opens the camera whether or
 * not an ad was shown.
 */
package com.lorrarex.sweetsnap.beauty;

import android.util.Log;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final SplashActivity activity;

    CameraClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            // An interstitial can be shown only once, so a new one is requested for the next tap.
            activity.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        activity.openCamera();
    }
}
