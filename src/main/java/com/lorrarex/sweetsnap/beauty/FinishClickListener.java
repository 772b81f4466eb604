/*
 * Click handler that finishes the MainActivity it was built with, closing that screen.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
