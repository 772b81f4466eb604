// Stand-in for the ads SDK's AdListener (ad services are not rebuilt here): told when a load completes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
