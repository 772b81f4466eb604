/*
 * No-button handler for Main2Activity's delete dialog. Its body is empty, so the dialog just
 * closes and the screen stays.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteCancelListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
