/*
 * Preview screen for an image file whose path arrives in the "path" extra. It shows the image,
 * loads a banner ad and wires the save and share buttons. The saved flag links these parts.
 * SaveImageClickListener sets it and opens the rate dialog. While it is false, the back button
 * asks whether to delete the file instead of simply closing.
 */
package com.lorrarex.sweetsnap.beauty;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Main2Activity extends AppCompatActivity {
    /**
     * Filled from the intent in onCreate. The delete and share listeners read it.
     */
    public String imagePath = "";
    /**
     * Stays false until the save button is tapped. onBackPressed uses it to choose between the
     * delete prompt and a plain finish.
     */
    public boolean saved = false;

    public void showRateDialog() {
        AlertDialog.Builder dialog;
        // Lollipop and later get the device-default alert theme. Older versions use the builder's
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(this);
        }
        dialog.setTitle("Image Saved ! \ud83d\udc4d ");
        dialog.setMessage("you look so Beautiful. if you liked this app please rate us on Google play !");
        dialog.setPositiveButton("Rate", new RateUsClickListener(this));
        // NoThanksListener has an empty body, so No thanks only closes the dialog.
        dialog.setNegativeButton("No thanks", new NoThanksListener(this));
        dialog.setIcon(android.R.drawable.ic_menu_agenda);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Not saved yet, so ask first. Yes deletes the file and finishes. No closes the dialog and
        // keeps this screen.
        if (!this.saved) {
            AlertDialog.Builder dialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                dialog = new AlertDialog.Builder(this);
            }
            dialog.setTitle("Delete entry");
            dialog.setMessage("Are you sure you want to delete this entry?");
            dialog.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
            dialog.setNegativeButton(android.R.string.no, new DeleteCancelListener(this));
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
            dialog.show();
            // Returning here leaves the screen open until one of the dialog's buttons decides.
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The launching intent must carry extras with a "path" string. Without extras, getExtras()
        // returns null and this line throws.
        this.imagePath = getIntent().getExtras().getString("path");
        ((AdView) findViewById(R.id.ad_view)).loadAd(new AdRequest.Builder().build());
        File imgFile = new File(this.imagePath);
        ImageButton imgSave = findViewById(R.id.floatingActionButton2);
        ImageButton imgShare = findViewById(R.id.floatingActionButton);
        // If the file is missing, the image view keeps its layout content, and the buttons below
        // are still wired.
        if (imgFile.exists()) {
            ((ImageView) findViewById(R.id.rate)).setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
        }
        imgSave.setOnClickListener(new SaveImageClickListener(this));
        imgShare.setOnClickListener(new ShareImageClickListener(this));
    }
}
