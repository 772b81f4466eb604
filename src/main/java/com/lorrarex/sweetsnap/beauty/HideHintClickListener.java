/*
 * On a tap, shows a long "Enjoy !" toast and hides MainActivity's tagImage with GONE, so it also
 * stops taking layout space.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;
import android.widget.Toast;

class HideHintClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideHintClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Enjoy !", Toast.LENGTH_LONG).show();
        activity.tagImage.setVisibility(View.GONE);
    }
}
