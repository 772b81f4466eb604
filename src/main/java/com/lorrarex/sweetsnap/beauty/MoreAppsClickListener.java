/*
 * On a tap, opens the rateuslink string resource with a VIEW intent in whichever app handles it.
 * It then shows a short "More app" toast.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener {
    final SplashActivity activity;

    MoreAppsClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.rateuslink))));
        Toast.makeText(activity, "More app", Toast.LENGTH_SHORT).show();
    }
}
