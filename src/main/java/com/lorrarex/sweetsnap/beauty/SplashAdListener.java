/*
 * Interstitial listener for SplashActivity. Its onAdLoaded only calls the base AdListener, so a
 * load adds no behaviour.
 */
package com.lorrarex.sweetsnap.beauty;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
