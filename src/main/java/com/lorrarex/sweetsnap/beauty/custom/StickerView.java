/*
 * An ImageView that follows the finger by adding each move's change in screen coordinates to its
 * own position.
 */
package com.lorrarex.sweetsnap.beauty.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A sticker laid on the photo at its own size. A finger drag moves it.
 */
public class StickerView extends ImageView {
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        setImageBitmap(bitmap);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, so moving the view does not skew the delta; a down at
        // (10,10) followed by a move to (40,30) shifts it by (30,20).
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
