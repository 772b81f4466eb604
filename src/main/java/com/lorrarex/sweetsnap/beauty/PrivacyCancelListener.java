/*
 * No-button handler for the privacy policy dialog. Its body is empty, so the dialog closes and the
 * user stays in the app.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

class PrivacyCancelListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
