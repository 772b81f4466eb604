package com.lorrarex.sweetsnap.beauty;

import android.view.View;

import com.lorrarex.sweetsnap.beauty.custom.StickerView;

/**
 * Adds one sticker from assets at <category>/<position>.png. For example, position 3 reads
 * <category>/3.png, so asset files must be numbered to match grid positions.
 */
class StickerItemClickListener implements View.OnClickListener {
    final MainActivity.StickerGridAdapter owner;
    final int position;

    StickerItemClickListener(MainActivity.StickerGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The grid is closed before the sticker is added, and logCounter keeps the
        // last tapped position.
        owner.activity.gridView.setVisibility(View.GONE);
        owner.logCounter = this.position;
        owner.activity.stickersView.addView(new StickerView(owner.activity, MainActivity.loadAsset(owner.activity, owner.category + "/" + this.position + ".png")));
    }
}
