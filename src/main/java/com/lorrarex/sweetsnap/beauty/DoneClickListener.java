/*
 * Click handler for the editor's Done button, set up in MainActivity.onCreate; saveImage both
 * writes the picture and opens the preview.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

/**
 * Delegates to MainActivity.saveImage and keeps no state of its own.
 */
class DoneClickListener implements View.OnClickListener {
    final MainActivity activity;

    DoneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveImage();
    }
}
