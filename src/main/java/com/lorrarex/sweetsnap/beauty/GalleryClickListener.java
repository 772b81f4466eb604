/*
 * Click handler for SplashActivity's gallery button that starts a system image picker for a
 * result.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.Intent;
import android.view.View;

/**
 * Lets the user pick an image. Request code 2 ties the result back to onActivityResult, which
 * crops the chosen image.
 */
class GalleryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    GalleryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        activity.startActivityForResult(pickIntent, 2);
    }
}
