/*
 * Tapping the bound view calls MainActivity.showEffectStickers. The listener holds no other state
 * and does nothing else.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class MainActivityFirstClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityFirstClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEffectStickers();
    }
}
