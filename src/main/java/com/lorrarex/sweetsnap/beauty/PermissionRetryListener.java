package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

/**
 * -1 is DialogInterface.BUTTON_POSITIVE, so OK requests the missing permissions again. Cancel (-2)
 * does nothing.
 */
class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case -1:
                activity.checkAndRequestPermissions();
            default:
        }
    }
}
