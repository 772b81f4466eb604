/*
 * Runs when SplashActivity's native ad loader delivers an ad. It places that ad into the
 * my_template TemplateView with a template style.
 */
package com.lorrarex.sweetsnap.beauty;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SplashActivity activity;

    NativeAdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A builder with no options set, so the template keeps its own default colours and fonts.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        // Assigning the ad fills the template's views with the ad's content.
        template.setNativeAd(unifiedNativeAd);
    }
}
