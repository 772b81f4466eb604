/*
 * Tapping the bound view calls MainActivity.showFilterStickers. The listener holds no other state
 * and does nothing else.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class MainActivitySecondClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivitySecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFilterStickers();
    }
}
