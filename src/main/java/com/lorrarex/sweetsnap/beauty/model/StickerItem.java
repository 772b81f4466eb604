/*
 * Immutable pair of a drawable resource and an optional category; StickerRecyclerAdapter picks a
 * cell's click handler by whether category is null.
 */
package com.lorrarex.sweetsnap.beauty.model;

/**
 * One cell of the row under the photo. Without a category it is an effect or filter overlay; with
 * one it is a sticker category, whose stickers sit in assets/<category>.
 */
public class StickerItem {
    public final int drawableRes;
    public final String category;

    public StickerItem(int drawableRes, String category) {
        this.drawableRes = drawableRes;
        this.category = category;
    }
}
