/*
 * Shows a splash screen with entrance animations on its logo and title and asks the application's
 * open-app ad manager to show an ad. When a network is connected it schedules a DelayedTask for
 * 4000 ms later; otherwise it shows a non-cancelable no-connection dialog whose OK button runs a
 * DialogAction.
 */
package com.sybevik.photo_frame_image_editor.activity;

import actions.DialogAction;

import alerts.DialogBuilder;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import com.sybevik.photo_frame_image_editor.MyApplication;
import com.sybevik.photo_frame_image_editor.R;

import dialog.DialogParams;

import androidx.activity.EdgeToEdge;

import tasks.DelayedTask;

public class SplashActivity extends BaseActivity {

    public ImageView logoImage;
    public TextView titleText;
    public Animation logoAnimation;
    public Animation textAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);

        ProgressBar progressBar = findViewById(R.id.progressBar);


        logoImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.title);

        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_enter_animation);
        textAnimation = AnimationUtils.loadAnimation(this, R.anim.text_enter_animation);

        // The animations are attached rather than started; with their default start time they
        // begin on the views' first drawn frame.
        logoImage.setAnimation(logoAnimation);
        titleText.setAnimation(textAnimation);


        // The cast needs the app's Application class to be MyApplication, or it throws
        // ClassCastException.
        MyApplication app = (MyApplication) getApplication();
        app.appOpenAdManager.showAdIfAvailable(this);



        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // The && stops before isConnected when getActiveNetworkInfo returns null.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {

            // Handler() with no arguments binds to the current thread's Looper, here the main
            // thread, so the task runs on the UI thread after 4000 ms.
            new Handler().postDelayed(new DelayedTask(27, this), 4000);

        } else {
            DialogBuilder builder = new DialogBuilder(SplashActivity.this);
            DialogParams alertDialog = (DialogParams) builder.params;
            alertDialog.message = "No internet connection please try again.!";
            alertDialog.cancelable = false;
            builder.setPositiveButton("OK", new DialogAction(4, this));
            builder.show();
        }


    }

}
