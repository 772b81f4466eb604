/*
 * Tapping the bound view calls MainActivity.showEmojiStickers. The listener holds no other state
 * and does nothing else.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class MainActivityThirdClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityThirdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEmojiStickers();
    }
}
