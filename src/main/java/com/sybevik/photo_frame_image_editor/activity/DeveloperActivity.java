/*
 * Builds the developer screen. It inflates the layout and checks that six child views exist. It
 * then wraps the root ScrollView and five of those views in a MultiLayoutBinding, draws edge to
 * edge with an insets listener on the root, and gives each of the five views a click listener. If
 * a required view is absent, onCreate throws naming the first missing id. playClickSound creates a
 * new MediaPlayer on each call, keeps it in mediaPlayer, starts it quietly and attaches a
 * completion listener.
 */
package com.sybevik.photo_frame_image_editor.activity;

import bindings.MultiLayoutBinding;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;


import com.sybevik.photo_frame_image_editor.R;

import app.ui.listeners.DeveloperLinkClickListener;
import app.ui.listeners.MediaPlayerCompletionListener;
import app.ui.listeners.WindowInsetsListener;


import base.BaseActivity;

import java.util.WeakHashMap;

import appupdate.ComponentHolder;

public class DeveloperActivity extends BaseActivity {
    /**
     * Assigned 0 in the static block at the end of the class rather than at the declaration.
     */
    public static final int INITIAL_VALUE;
    public MultiLayoutBinding binding;
    public MediaPlayer mediaPlayer;

    /**
     * The view lookups are nested, so each one runs only after the previous view was found; any
     * miss falls through to the exception below.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root is later cast to ScrollView, so the layout root must
        // be a ScrollView or the cast throws ClassCastException.
        View inflate = getLayoutInflater().inflate((int) R.layout.activity_developer, null, false);
        int i = R.id.facebook;
        FrameLayout frameLayout = (FrameLayout) ComponentHolder.findChildViewById(inflate, R.id.facebook);
        if (frameLayout != null) {
            i = R.id.github;
            FrameLayout frameLayout2 = (FrameLayout) ComponentHolder.findChildViewById(inflate, R.id.github);
            if (frameLayout2 != null) {
                i = R.id.instagram;
                FrameLayout frameLayout3 = (FrameLayout) ComponentHolder.findChildViewById(inflate, R.id.instagram);
                if (frameLayout3 != null) {
                    i = R.id.linkedin;
                    FrameLayout frameLayout4 = (FrameLayout) ComponentHolder.findChildViewById(inflate, R.id.linkedin);
                    if (frameLayout4 != null) {
                        i = R.id.mydp;
                        ImageView imageView = (ImageView) ComponentHolder.findChildViewById(inflate, R.id.mydp);
                        if (imageView != null) {
                            i = R.id.website;
                            // The website ImageView must exist, but it is only checked and is not
                            // passed into the binding.
                            if (((ImageView) ComponentHolder.findChildViewById(inflate, R.id.website)) != null) {
                                this.binding = new MultiLayoutBinding((ScrollView) inflate, frameLayout, frameLayout2, frameLayout3, frameLayout4, imageView, 6);
                                // Edge-to-edge is enabled before the content view is set, and the
                                // insets listener on the root handles the system bar insets.
                                EdgeToEdge.enable(this);
                                setContentView((ScrollView) this.binding.root);
                                ScrollView binding = (ScrollView) this.binding.root;
                                WindowInsetsListener callback = new WindowInsetsListener();
                                ViewCompat.setOnApplyWindowInsetsListener(binding, callback);
                                ((ImageView) this.binding.fifth).setOnClickListener(new DeveloperLinkClickListener(this, 0));
                                ((FrameLayout) this.binding.second).setOnClickListener(new DeveloperLinkClickListener(this, 1));
                                ((FrameLayout) this.binding.third).setOnClickListener(new DeveloperLinkClickListener(this, 2));
                                ((FrameLayout) this.binding.fourth).setOnClickListener(new DeveloperLinkClickListener(this, 3));
                                ((FrameLayout) this.binding.first).setOnClickListener(new DeveloperLinkClickListener(this, 4));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the resource name of the failing id, so the message names the
        // view rather than a bare number.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call makes a new player for the click sound, at 0.1 volume on both channels; the
     * completion listener is attached after start.
     */
    public final void playClickSound() {
        MediaPlayer create = MediaPlayer.create(getApplicationContext(), R.raw.clicksound);
        this.mediaPlayer = create;
        create.setVolume(0.1f, 0.1f);
        this.mediaPlayer.start();
        this.mediaPlayer.setOnCompletionListener(new MediaPlayerCompletionListener());
    }

    static
    {
        // Static initializer that supplies the value of the blank final INITIAL_VALUE.
        INITIAL_VALUE = 0;
    }
}
