/*
 * Entry screen that turns a camera shot or a picked image into a square crop and hands the result
 * to MainActivity. Camera taps run openCamera with request code 610. Its target file comes from
 * createImageFile, which also stores that file's Uri in capturedImageUri. onActivityResult then
 * sends either the camera result or a request-code-2 image to startCrop, and sends uCrop's result
 * on to MainActivity. The screen also requests permissions on start, keeps an interstitial that is
 * reloaded after use, loads one native ad, and picks a random background image.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    private AdView adView;
    /**
     * A file: Uri string for the latest file made by createImageFile. The 610 result crops this
     * Uri in place, so it must still name the camera's output when that result arrives.
     */
    String capturedImageUri = "";
    /**
     * Replaced on each loadInterstitialAd call. CameraClickListener and the crop result show it
     * only when isLoaded is true.
     */
    InterstitialAd interstitialAd;
    /**
     * Uri of the image returned under request code 2. It is kept as the crop source.
     */
    private Uri selectedUri;

    /**
     * Asks a camera app to write its photo into a fresh file from createImageFile. If that file
     * cannot be made, the stack trace is printed and no camera is started.
     */
    final void openCamera() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // "output" is MediaStore's EXTRA_OUTPUT key. From Android N, a FileProvider content Uri is
        // passed because file: Uris cannot be shared with other apps. Older versions get the file
        // Uri.
        takePictureIntent.putExtra("output", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.lorrarex.sweetsnap.beauty" + ".provider", photoFile) : Uri.fromFile(photoFile));
        // Request code 610 is how onActivityResult recognises the camera result.
        startActivityForResult(takePictureIntent, 610);
    }

    /**
     * Builds a new interstitial for the full_screen_ad_unit_id unit and starts loading it. It is
     * called at start, after a show, and when a crop finds no loaded ad, so a later tap may have
     * one ready.
     */
    final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // SplashAdListener only defers to the base AdListener, so this adds no behaviour on load.
        this.interstitialAd.setAdListener(new SplashAdListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            Uri save_uri;
            // uCrop's result. The cropped Uri goes to MainActivity with realPath set
            // to false.
            if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                // getOutput reads the cropped image's Uri from the result intent. Null means uCrop
                // returned no image.
                Uri imageUri = UCrop.getOutput(data);
                if (imageUri != null) {
                    Intent moveToMainActivity = new Intent(SplashActivity.this, MainActivity.class);
                    try {
                        // The Uri travels as a Parcelable extra, with realPath set to false beside
                        // it.
                        moveToMainActivity.putExtra("uri", imageUri);
                        moveToMainActivity.putExtra("realPath", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // MainActivity starts first, then a ready interstitial is shown over it.
                    // Otherwise a new ad is requested. A null ad skips both steps.
                    startActivity(moveToMainActivity);
                    if (this.interstitialAd != null) {
                        if (this.interstitialAd.isLoaded()) {
                            this.interstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitialAd();
                        }
                    }
                } else {
                    Log.e("Error", "Error wile fetching image from gallery");
                    // Returning here ends handling, so the later request-code checks do not run
                    // for this result.
                    return;
                }
            }
            // Request code 2: data.getData() is the returned image's Uri. The crop writes to a new
            // file from createImageFile. If that file cannot be made, the result is dropped with
            // no message.
            if (requestCode == 2) {
                this.selectedUri = data.getData();
                try {
                    save_uri = Uri.fromFile(createImageFile());
                } catch (IOException e) {
                    return;
                }
                startCrop(this.selectedUri, save_uri);
            }
            // Camera result: capturedImageUri names the file the camera wrote, so it is both crop
            // source and destination, and the cropped image replaces the photo.
            if (requestCode == 610 && resultCode == RESULT_OK) {
                save_uri = Uri.parse(this.capturedImageUri);
                startCrop(save_uri, save_uri);
            }
        }
    }

    /**
     * withAspectRatio(5, 5) is a 1:1 ratio. start(this) returns the crop result here with request
     * code UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uriToCrop, Uri uriSave) {
        UCrop uCrop = UCrop.of(uriToCrop, uriSave);
        uCrop.withAspectRatio(5.0f, 5.0f);
        uCrop.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_change);
        adView = findViewById(R.id.ad_view);
        ImageView imageView = findViewById(R.id.imgchange);
        new AdRequest.Builder().build();
        ImageView imgRate = findViewById(R.id.rate);
        ImageView imgCamera = findViewById(R.id.camera);
        ImageView imgGallery = findViewById(R.id.gallery);
        Button tvInfo = findViewById(R.id.info);
        // Permissions are checked on every start. Any request answers in
        // onRequestPermissionsResult under code 7.
        checkAndRequestPermissions();
        tvInfo.setOnClickListener(new PrivacyPolicyClickListener(this));
        // The first interstitial starts loading here, so one may be ready by the first camera tap
        // or crop result.
        loadInterstitialAd();
        imgRate.setOnClickListener(new MoreAppsClickListener(this));
        imgCamera.setOnClickListener(new CameraClickListener(this));
        imgGallery.setOnClickListener(new GalleryClickListener(this));
        // nextInt(11) yields 0 to 10, so number runs from 1 to 11 and every case matches one of w1
        // to w11. For example, 0 becomes 1 and shows w1, and 10 becomes 11 and shows w11.
        int number = new Random().nextInt(11) + 1;
        isNetworkAvailable();
        switch (number) {
            case 1:
                imageView.setImageResource(R.drawable.w1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.w2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.w3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.w4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.w5);
                break;
            case 6:
                imageView.setImageResource(R.drawable.w6);
                break;
            case 7:
                imageView.setImageResource(R.drawable.w7);
                break;
            case 8:
                imageView.setImageResource(R.drawable.w8);
                break;
            case 9:
                imageView.setImageResource(R.drawable.w9);
                break;
            case 10:
                imageView.setImageResource(R.drawable.w10);
                break;
            case 11:
                imageView.setImageResource(R.drawable.w11);
                break;
        }

        // Mobile Ads is initialised with the Appid string before the native ad request below is
        // built.
        MobileAds.initialize(this, getString(R.string.Appid));

        // Requests one unified native ad from the nativead unit. NativeAdLoadedListener puts it
        // into my_template when it arrives.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativead));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Returns true when camera, write storage and read storage are all granted, that is
     * PackageManager.PERMISSION_GRANTED. Otherwise it requests only the missing ones under code 7
     * and returns false.
     */
    final boolean checkAndRequestPermissions() {
        // Each missing permission is added once, in the order write storage, camera, read storage.
        List<String> listPermissionsNeeded = new ArrayList<>();
        int camera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int storage = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readStorage = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        // Only the missing names are requested, as an array sized to the list. For example, with
        // camera granted and both storage permissions missing, the array holds two names, write
        // storage first.
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 7);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("in fragment on request", "Permission callback called-------");
        // Results under any other request code are ignored.
        if (requestCode == 7) {
            // The granted defaults mean a permission absent from this callback counts as granted.
            // Entries in permissions override the defaults.
            Map<String, Integer> perms = new HashMap<>();
            perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            perms.put("android.permission.CAMERA", PackageManager.PERMISSION_GRANTED);
            perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            // An empty grantResults, which Android delivers when the request is interrupted, skips
            // every check and shows nothing.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    // Each name and result pair from the callback replaces that name's granted
                    // default. This relies on grantResults being as long as permissions.
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted");
                    return;
                }
                Log.d("in fragment on request", "Some permissions are not granted ask again ");
                // If the system would show a rationale for any of the three, a dialog offers a
                // retry. Otherwise, for example after the user chose not to be asked again, only a
                // toast points to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    showMessageDialog("Camera and Storage Permission required for this app", new PermissionRetryListener(this));
                } else {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private boolean isNetworkAvailable() {
        // "connectivity" is the ConnectivityManager service. A null active network means nothing
        // is connected, so the method returns false.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument it receives.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK", onClickListener);
        alertDialogBuilder.setNegativeButton("Cancel", onClickListener);
        alertDialogBuilder.create().show();
    }

    /**
     * Creates an empty, uniquely named file such as JPEG_<millis>_<random>.jpg in DCIM/Camera and
     * records its file: Uri in capturedImageUri. When the file can't be made, as when DCIM/Camera
     * is missing, the IOException reaches the caller and capturedImageUri is left as it was.
     */
    private File createImageFile() throws IOException {
        File imageFile = null;
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        try {
            // createTempFile inserts a random part between prefix and suffix and creates the file
            // empty. So two calls in the same millisecond still get different names.
            imageFile = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is logged and rethrown, so openCamera and the request-code-2 branch
            // give up instead of using a null file.
            throw e;
        }
        // Stored as a file: Uri string so the 610 result can turn it back into a Uri with
        // Uri.parse.
        this.capturedImageUri = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Asks for confirmation before leaving the app to read the privacy policy. Yes goes to
     * PrivacyPolicyConfirmListener, and No only closes the dialog.
     */
    public void showPrivacyPolicyDialog() {
        AlertDialog.Builder dialog;
        // Lollipop and later get the Material alert theme. Older versions use the builder's
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(this);
        }
        dialog.setTitle("Privacy Policy ");
        dialog.setMessage("Are you sure you want to exit the app to read privacy policy  ?");
        dialog.setPositiveButton(android.R.string.yes, new PrivacyPolicyConfirmListener(this));
        dialog.setNegativeButton(android.R.string.no, new PrivacyCancelListener(this));
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }
}
