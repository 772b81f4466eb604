/*
 * SplashActivity attaches this one handler to both buttons of the permission rationale dialog. It
 * uses the which argument to tell them apart.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

/**
 * OK requests the missing permissions again. Cancel does nothing.
 */
class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkAndRequestPermissions();
            // BUTTON_POSITIVE falls through into an empty default, so nothing else runs after the
            // request.
            default:
        }
    }
}
