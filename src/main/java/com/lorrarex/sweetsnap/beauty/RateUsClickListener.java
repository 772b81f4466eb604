/*
 * Rate button of Main2Activity's rate dialog. It opens the rateuslink string resource with a VIEW
 * intent.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateUsClickListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateUsClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.rateuslink))));
    }
}
