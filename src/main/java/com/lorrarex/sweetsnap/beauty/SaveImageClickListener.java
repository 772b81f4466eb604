/*
 * Save button handler. It shows the save_successful toast, sets saved so back no longer offers
 * deletion, and then opens the rate dialog.
 */
package com.lorrarex.sweetsnap.beauty;

import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements View.OnClickListener {
    final Main2Activity activity;

    SaveImageClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, R.string.save_successful, Toast.LENGTH_SHORT).show();
        activity.saved = true;
        activity.showRateDialog();
    }
}
