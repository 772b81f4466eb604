/*
 * Yes-button handler of the delete dialog. It deletes the file at Main2Activity's imagePath, then
 * finishes that activity.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteConfirmListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The boolean result of delete is not checked, so the activity finishes either way.
        new File(activity.imagePath).delete();
        activity.finish();
    }
}
