package com.lorrarex.sweetsnap.beauty;

import android.view.View;

/**
 * Shows the grid and fills it with a new adapter for the tapped category,
 * passing position + 1, so position 0 passes 1.
 */
class CategoryClickListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter owner;
    final int position;

    CategoryClickListener(MainActivity.StickerRecyclerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.gridView.setVisibility(View.VISIBLE);
        owner.activity.gridAdapter = owner.activity.new StickerGridAdapter(owner.activity, owner.items.get(this.position).category, this.position + 1);
        owner.activity.gridView.setAdapter(owner.activity.gridAdapter);
    }
}
