/*
 * An AppIntro-based launch screen that forwards straight to SplashActivity: onCreate starts it and
 * finishes, and only then sets the slide options. The Done button repeats the same forward. Skip
 * and slide changes only defer to AppIntro.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences("ref", Context.MODE_PRIVATE).edit();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        // finish() only marks the activity to close and does not return from onCreate, so the
        // AppIntro settings below still run.
        finish();

        showSkipButton(true);
        setProgressButtonEnabled(true);
        setVibrate(true);
        setVibrateIntensity(30);


    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
