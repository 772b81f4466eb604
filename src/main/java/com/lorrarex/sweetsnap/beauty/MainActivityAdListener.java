package com.lorrarex.sweetsnap.beauty;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for MainActivity. Its only override, onAdLoaded, just calls the base AdListener, so
 * a load triggers no extra work here.
 */
class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
