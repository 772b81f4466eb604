/*
 * Sends the image at Main2Activity's imagePath as an image/png stream through a system share
 * chooser titled "Share Image".
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener {
    final Main2Activity activity;

    ShareImageClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File shareFile = new File(activity.imagePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);


        shareIntent.setType("image/png");
        // From Android N, a file: Uri may not leave the app. So a content Uri from the app's
        // ".provider" FileProvider authority is sent instead. Older versions get the plain file
        // Uri.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity, "com.lorrarex.sweetsnap.beauty" + ".provider", shareFile) : Uri.fromFile(shareFile));
        // createChooser makes the system show the app picker on every share, rather than reusing a
        // default app.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
