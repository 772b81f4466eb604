/*
 * Sets or clears the background of the bgEffect view on a tap, using the drawable stored at this
 * listener's position in the adapter's items.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class BackgroundEffectClickListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter owner;
    final int position;

    BackgroundEffectClickListener(MainActivity.StickerRecyclerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cross_mark item clears the background with null instead of being shown as the
        // background.
        if (owner.items.get(this.position).drawableRes == R.drawable.cross_mark) {
            owner.activity.findViewById(R.id.bgEffect).setBackgroundDrawable(null);
        } else {
            owner.activity.findViewById(R.id.bgEffect).setBackgroundResource(owner.items.get(this.position).drawableRes);
        }
    }
}
