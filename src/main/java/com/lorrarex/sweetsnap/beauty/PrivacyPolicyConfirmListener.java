/*
 * Positive-button handler of SplashActivity's privacy dialog: it starts a viewer for the link in
 * the privacy_policy_link string.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Leaves the app to read the privacy policy, opening its link with ACTION_VIEW.
 */
class PrivacyPolicyConfirmListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string has the value of Intent.ACTION_VIEW, which SplashActivityTest checks.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.privacy_policy_link))));
    }
}
