/*
 * Click handler for the splash info button. It opens SplashActivity's privacy policy confirmation
 * dialog.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPrivacyPolicyDialog();
    }
}
