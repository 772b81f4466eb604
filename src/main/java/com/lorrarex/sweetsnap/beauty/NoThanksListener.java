/*
 * Negative-button handler for the rate dialog. Its body is empty, so No thanks only lets the
 * dialog close.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;

class NoThanksListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    NoThanksListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
