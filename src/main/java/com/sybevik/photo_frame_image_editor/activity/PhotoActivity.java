/*
 * Shows one of three photo layouts, picked by the integer "type" extra of the launching intent,
 * and lets the user put a new picture into it. onCreate binds the layout by hand and shows a
 * non-cancelable dialog when no network is connected. It then makes the container for that type
 * visible, loads the static imagePath into that type's image view through Glide, and wires the
 * shared buttons to that type's views. onActivityResult later places a returned image URI into the
 * ZoomPanImageView of the same type, so imageType must be set before a result arrives. imagePicked
 * records whether the latest result was a success.
 */
package com.sybevik.photo_frame_image_editor.activity;

import actions.DialogAction;

import alerts.DialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import base.BaseActivity;

import callbacks.ImageSourceCallback;

import clicks.ClickAction;

import com.bumptech.glide.Glide;
import bindings.PhotoBinding;
import com.sybevik.photo_frame_image_editor.tools.ZoomPanImageView;

import androidx.core.view.ViewCompat;

import dialog.AppAlertDialog;
import dialog.DialogParams;

import androidx.activity.EdgeToEdge;

import app.ui.listeners.ImageLoadCallback;
import app.ui.listeners.PhotoClickListener;
import app.ui.listeners.WindowInsetsListener;

import options.PickerOptions;

import picker.CancelButtonListener;
import picker.CancelListener;
import picker.DismissListener;
import picker.PickerClickListener;

import views.ViewFinder;

public class PhotoActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares it and it keeps its value between
     * launches; loadImage hands its current value to Glide.
     */
    public static String imagePath = "";
    /**
     * Assigned once in onCreate, and only after every required child view was found; the per-type
     * branches and onActivityResult read views through it.
     */
    public PhotoBinding binding;
    /**
     * Comes from the "type" extra and defaults to 0. Each of 0, 1 and 2 selects one container,
     * image view and ZoomPanImageView. Any other value takes none of the branches, so onCreate
     * makes no container visible and onActivityResult sets no image.
     */
    public int imageType;
    /**
     * True only after a RESULT_OK result; error and cancel results set it back to false.
     */
    public boolean imagePicked = false;
    public boolean active = false;

    // Shows the dialog that lets the user choose where the new image comes from.
    public static void showImageSourceDialog(PhotoActivity activity) {
        // Cropping is requested and the output is capped at 1080 by 1080 pixels. The same callback
        // object goes to the cancel button and to both choice views, so every way out of the
        // dialog reports to one place.
        PickerOptions pickerOptions = new PickerOptions(activity);
        pickerOptions.crop = true;
        pickerOptions.maxWidth = 1080;
        pickerOptions.maxHeight = 1080;
        ImageSourceCallback callback = new ImageSourceCallback(1, pickerOptions);
        View dialogView = LayoutInflater.from(activity).inflate(2131492919, null);
        DialogBuilder builder = new DialogBuilder(activity);
        // The builder's params object is cast to DialogParams and filled field by field, so
        // everything set here has to be in place before show() builds the dialog.
        DialogParams params = (DialogParams) builder.params;
        params.title = params.context.getText(2131886333);
        params.view = dialogView;
        params.onCancelListener = new CancelListener();
        CancelButtonListener cancelButtonListener = new CancelButtonListener(callback);
        params.negativeButtonText = params.context.getText(2131886119);
        params.negativeButtonListener = cancelButtonListener;
        params.onDismissListener = new DismissListener();
        // show() comes first because each choice listener takes the returned dialog instance; the
        // two listeners differ only in the index 0 or 1 they pass.
        AppAlertDialog dialog = builder.show();
        dialogView.findViewById(2131296570).setOnClickListener(new PickerClickListener(callback, dialog, 0));
        dialogView.findViewById(2131296571).setOnClickListener(new PickerClickListener(callback, dialog, 1));
    }

    // Draws the view onto its background, or onto white when it has none.
    public static Bitmap getBitmapFromView(PhotoActivity activity, View view) {
        // The bitmap takes the view's current laid-out width and height, so the view must already
        // be measured; createBitmap throws when either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // Filling the ARGB_8888 bitmap first gives it an opaque base, so transparent areas of the
        // view are not left transparent in the result.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window is set up for edge-to-edge drawing before the
        // layout is attached.
        EdgeToEdge.enable(this);
        // Binds the layout's views and fails on the first one that is missing.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId is moved to each view ID just before that lookup. When a lookup returns null,
        // every enclosing if falls through to the throw at the end, which then holds the ID that
        // failed.
        int missingId = 2131296322;
        // This LinearLayout is only checked for presence; it is not passed to the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296322) != null) {
            missingId = 2131296381;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296381);
            if (backButton != null) {
                missingId = 2131296382;
                ImageView secondActionButton = (ImageView) ViewFinder.findChildViewById(view, 2131296382);
                if (secondActionButton != null) {
                    missingId = 2131296384;
                    ImageView pickImageButton = (ImageView) ViewFinder.findChildViewById(view, 2131296384);
                    if (pickImageButton != null) {
                        missingId = 2131296387;
                        ImageView firstActionButton = (ImageView) ViewFinder.findChildViewById(view, 2131296387);
                        if (firstActionButton != null) {
                            missingId = 2131296416;
                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296416) != null) {
                                missingId = 2131296528;
                                ZoomPanImageView thirdPhotoView = (ZoomPanImageView) ViewFinder.findChildViewById(view, 2131296528);
                                if (thirdPhotoView != null) {
                                    missingId = 2131296530;
                                    ZoomPanImageView firstPhotoView = (ZoomPanImageView) ViewFinder.findChildViewById(view, 2131296530);
                                    if (firstPhotoView != null) {
                                        missingId = 2131296531;
                                        ZoomPanImageView secondPhotoView = (ZoomPanImageView) ViewFinder.findChildViewById(view, 2131296531);
                                        if (secondPhotoView != null) {
                                            missingId = 2131296552;
                                            RelativeLayout thirdContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296552);
                                            if (thirdContainer != null) {
                                                missingId = 2131296553;
                                                RelativeLayout firstContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296553);
                                                if (firstContainer != null) {
                                                    missingId = 2131296554;
                                                    RelativeLayout secondContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296554);
                                                    if (secondContainer != null) {
                                                        missingId = 2131296701;
                                                        ImageView thirdFrameView = (ImageView) ViewFinder.findChildViewById(view, 2131296701);
                                                        if (thirdFrameView != null) {
                                                            missingId = 2131296702;
                                                            ImageView firstFrameView = (ImageView) ViewFinder.findChildViewById(view, 2131296702);
                                                            if (firstFrameView != null) {
                                                                missingId = 2131296703;
                                                                ImageView secondFrameView = (ImageView) ViewFinder.findChildViewById(view,
                                                                        2131296703);
                                                                if (secondFrameView != null) {
                                                                    missingId = 2131296710;
                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view,
                                                                            2131296710);
                                                                    if (progressBar != null) {
                                                                        // The inflated top element is cast to
                                                                        // RelativeLayout, so the layout's root must be one,
                                                                        // or this throws ClassCastException.
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        // Reached only when all fourteen lookups succeeded,
                                                                        // so the binding never holds a null child view.
                                                                        binding = new PhotoBinding(root, backButton, secondActionButton,
                                                                                pickImageButton, firstActionButton, thirdPhotoView,
                                                                                firstPhotoView, secondPhotoView, thirdContainer,
                                                                                firstContainer, secondContainer, thirdFrameView,
                                                                                firstFrameView, secondFrameView, progressBar);
                                                                        setContentView(root);
                                                                        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.a, new WindowInsetsListener());
                                                                        getIntent().getStringExtra("imagePath");
                                                                        // A missing extra gives 0, which selects the first
                                                                        // branch below.
                                                                        imageType = getIntent().getIntExtra("type", 0);
                                                                        getIntent().getIntExtra("position", 0);

                                                                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                                                        NetworkInfo activeNetwork;
                                                                        // A missing service, no active network and a network
                                                                        // that is not connected are all treated alike. The
                                                                        // || chain stops at the first true test, so
                                                                        // getActiveNetworkInfo runs only on a non-null
                                                                        // manager and isConnected only on a non-null info.
                                                                        if (connectivityManager == null
                                                                                || (activeNetwork = connectivityManager.getActiveNetworkInfo()) == null
                                                                                || !activeNetwork.isConnected()) {
                                                                            DialogBuilder builder = new DialogBuilder(this);
                                                                            DialogParams alertDialog = (DialogParams) builder.params;
                                                                            alertDialog.message = "No internet connection please try again.!";
                                                                            // Not cancelable, so back presses and outside
                                                                            // touches do not close it; only the OK button does.
                                                                            alertDialog.cancelable = false;
                                                                            builder.setPositiveButton("OK", new DialogAction(3, this));
                                                                            // show() does not block, so setup carries on and the
                                                                            // listeners and image load below are still wired
                                                                            // when there is no network.
                                                                            builder.show();
                                                                        }

                                                                        ((ImageView) binding.b).setOnClickListener(new ClickAction(4, this));

                                                                        // Each branch repeats the same steps for one type:
                                                                        // show its container and load imagePath into its
                                                                        // image view. It then gives the same three shared
                                                                        // image views a PickerClickListener tied to that
                                                                        // type's ZoomPanImageView and two
                                                                        // PhotoClickListeners, index 0 and 1, tied to that
                                                                        // type's container.
                                                                        if (imageType == 0) {
                                                                            ((RelativeLayout) binding.j).setVisibility(View.VISIBLE);
                                                                            loadImage((ImageView) binding.m);
                                                                            ((ImageView) binding.d).setOnClickListener(new PickerClickListener(this, (ZoomPanImageView) binding.g));
                                                                            ((ImageView) binding.e).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.j, 0));
                                                                            ((ImageView) binding.c).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.j, 1));
                                                                        } else if (imageType == 1) {
                                                                            ((RelativeLayout) binding.k).setVisibility(View.VISIBLE);
                                                                            loadImage((ImageView) binding.n);
                                                                            ((ImageView) binding.d).setOnClickListener(new PickerClickListener(this, (ZoomPanImageView) binding.h));
                                                                            ((ImageView) binding.e).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.k, 0));
                                                                            ((ImageView) binding.c).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.k, 1));
                                                                        } else if (imageType == 2) {
                                                                            ((RelativeLayout) binding.i).setVisibility(View.VISIBLE);
                                                                            loadImage((ImageView) binding.l);
                                                                            ((ImageView) binding.d).setOnClickListener(new PickerClickListener(this, (ZoomPanImageView) binding.f));
                                                                            ((ImageView) binding.e).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.i, 0));
                                                                            ((ImageView) binding.c).setOnClickListener(new PhotoClickListener(this, (RelativeLayout) binding.i, 1));
                                                                        }
                                                                        // Normal exit; getting past this point means one of
                                                                        // the lookups above returned null.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * Logs the path, then has Glide load it, scale it with centerCrop so it fills imageView and
     * clips the overflow, and set the result on imageView. The request is tied to this activity's
     * lifecycle through Glide.with(this), and ImageLoadCallback is told whether the load succeeded
     * or failed.
     */
    public final void loadImage(ImageView imageView) {
        Log.d("loadImage", "loadImage: " + imagePath);
        Glide.with(this).load(imagePath)
                .listener(new ImageLoadCallback(this, 0, imageView))
                .centerCrop().into(imageView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK) {
            imagePicked = true;
            // On the OK path the result Intent is expected to carry the picked image's URI.
            Uri inputUri = data.getData();
            // The URI goes to the ZoomPanImageView that the current type's PickerClickListener was
            // built with in onCreate.
            if (imageType == 0) {
                ((ZoomPanImageView) binding.g).setImageURI(inputUri);
            } else if (imageType == 1) {
                ((ZoomPanImageView) binding.h).setImageURI(inputUri);
            } else if (imageType == 2) {
                ((ZoomPanImageView) binding.f).setImageURI(inputUri);
            }
        } else if (resultCode == 64) {
            // Result code the image picker uses to report an error.
            String error = data != null ? data.getStringExtra("extra.error") : null;
            // Falls back to a fixed message when there is no result Intent or it has no
            // "extra.error" string.
            Toast.makeText(this, error == null ? "Unknown Error!" : error, Toast.LENGTH_SHORT).show();
            imagePicked = false;
        } else {
            // Every other result code, RESULT_CANCELED included, is reported as a cancellation.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
            imagePicked = false;
        }
    }

}
