/*
 * Runs the main screen. onCreate inflates a drawer layout, checks that the required views exist in
 * the root and in the navigation header, builds HomeBinding and calls setupScreen. setupScreen
 * asks for notification permission and initializes the SDKs and OneSignal. It starts a consent
 * info update and, if ads may be requested, starts one background thread guarded by initialized.
 * It then tunes the 3D drawer's start-side settings, wires the header menu and toolbar, checks for
 * an app update, shows PortraitFrameFragment, warns when offline and fills the tabs. Back presses
 * open a three-button dialog instead of leaving directly.
 */
package com.sybevik.photo_frame_image_editor.activity;

import dialogs.SimpleDialogListener;


import consent.ConsentComponents;
import consent.ConsentExecutor;
import consent.ConsentInfo;
import consent.ConsentUpdateTask;
import consent.InfoProvider;


import layouts.HomeBinding;


import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.listeners.DialogClickListener;
import app.ui.listeners.HomeMenuClickListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.NoOpDrawerListener;
import app.ui.listeners.UpdateResultListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.onesignal.OneSignal;
import com.sybevik.photo_frame_image_editor.R;



import app.fragment.BaseFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import base.BaseActivity;

import app.gallery.PortraitFrameFragment;

import consentrequest.ConsentRequest;

import appupdate.ComponentHolder;


import activitycompat.ActivityRunnable;

import alerts.DialogBuilder;

import dialog.DialogParams;

import callbacks.SdkInitializer;
import callbacks.VariantCallback;


import drawer.DrawerViewSettings;


import resultcallbacks.VariantResultCallback;

import tabs.TabSelectListener;



public class HomeActivity extends BaseActivity {
    public static final int INITIAL_VALUE; // INITIAL VALUE is ZERO
    public HomeBinding binding;

    /**
     * getAndSet(true) in setupScreen lets only the first caller on this instance start the
     * background thread.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Registered in checkForAppUpdate; AndroidX requires registration before the activity reaches
     * STARTED, which holds because it runs from onCreate through setupScreen.
     */
    public ActivityResultLauncher<IntentSenderRequest> activityLauncher;
    /**
     * Set in setupScreen from the consent info provider, then queried with canRequestAds.
     */
    public ConsentInfo consentHelper;

    /**
     * super.onBackPressed is not called, so back never closes the screen by itself. The dialog
     * buttons decide: positive uses SimpleDialogListener(2), negative uses DialogClickListener
     * index 1 and neutral uses DialogClickListener index 0.
     */
    @Override
    public final void onBackPressed()
        {new AlertDialog.Builder(this).setTitle("\u0985\u09cd\u09af\u09be\u09aa\u09b8\u099f\u09bf \u09eb\u09b8\u09cd\u099f\u09be\u09b0 \u09b0\u09c7\u099f\u09bf\u0982\u00a0\u09a6\u09bf\u09a8!").setIcon(R.drawable.astha).setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09c2\u09b2\u09cd\u09af\u09ac\u09be\u09a8 \u09ae\u09a4\u09be\u09ae\u09a4 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0996\u09c1\u09ac\u0987 \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3\u0964 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ad\u09be\u09b2\u09cb \u09b2\u09be\u0997\u09b2\u09c7 \"\u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a8\" \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09eb \u09b8\u09cd\u099f\u09be\u09b0 \u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09af\u09bc\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09a4\u09be\u09ae\u09a4 \u099c\u09be\u09a8\u09be\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964\n\n\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09ae\u09b0\u09cd\u09a5\u09a8 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u0986\u09b0\u0993 \u0989\u09a8\u09cd\u09a8\u09a4 \u0995\u09b0\u09a4\u09c7 \u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be \u0995\u09b0\u09ac\u09c7\u0964").setPositiveButton("না", new SimpleDialogListener(2)).setNegativeButton("বের হন", new DialogClickListener(this, 1)).setNeutralButton("৫স্টার দিন", new DialogClickListener(this, 0)).show();}

    // For handling on create or launch the app
    @Override
    public final void onCreate(Bundle savedInstanceState)
        {super.onCreate(savedInstanceState);
        // Inflated by raw layout id with no parent; the root is both the drawer layout and the
        // content view.
        View view = getLayoutInflater().inflate(2131492893, null, false);
        Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) view;
        // missingId tracks the root-level id being checked, so a fall-through reports the first
        // missing root view.
        int missingId = 2131296383;
        // the view binding lookups below exit this block when a required view is absent
        lookup: {
            if ((ImageView) ComponentHolder.findChildViewById(view, 2131296383) != null) {
                missingId = R.id.fragment_container;
                FrameLayout container = (FrameLayout) ComponentHolder.findChildViewById(view, R.id.fragment_container);
                if (container != null) {
                    missingId = 2131296637;
                    // Children from here on are looked up inside the header view, not the root,
                    // and a miss there uses missingHeaderId.
                    View header = ComponentHolder.findChildViewById(view, 2131296637);
                    if (header != null) {
                        int missingHeaderId = 2131296533;
                        if ((ImageView) ComponentHolder.findChildViewById(header, 2131296533) != null) {
                            if ((LinearLayout) ComponentHolder.findChildViewById(header, R.id.githubClick) != null) {
                                if ((LinearLayout) ComponentHolder.findChildViewById(header, R.id.moreApp) != null) {
                                    if ((LinearLayout) ComponentHolder.findChildViewById(header, R.id.rateApp) != null) {
                                        if ((LinearLayout) ComponentHolder.findChildViewById(header, R.id.shareApp) != null) {
                                            if ((LinearLayout) ComponentHolder.findChildViewById(header, R.id.abtUs) != null) {
                                                missingHeaderId = 2131296818;
                                                if ((TextView) ComponentHolder.findChildViewById(header, 2131296818) != null) {
                                                    RelativeLayout headerRoot = (RelativeLayout) header;
                                                    missingId = 2131296642;
                                                    if ((NavigationView) ComponentHolder.findChildViewById(view, 2131296642) != null) {
                                                        missingId = 2131296796;
                                                        SegmentTabLayout tabLayout = (SegmentTabLayout) ComponentHolder.findChildViewById(view, 2131296796);
                                                        if (tabLayout != null) {
                                                            missingId = 2131296836;
                                                            Toolbar toolbar = (Toolbar) ComponentHolder.findChildViewById(view, 2131296836);
                                                            if (toolbar != null) {
                                                                // The drawer layout is passed twice because it is
                                                                // both the binding root and the drawer field that
                                                                // setupScreen uses.
                                                                binding = new HomeBinding(drawerLayout, drawerLayout, container, tabLayout, toolbar);
                                                                setContentView(drawerLayout);
                                                                // Runs after setContentView because setupScreen
                                                                // finds the header items with findViewById, which
                                                                // needs the content set.
                                                                setupScreen();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    break lookup;
                                                }
                                            } else {
                                                missingHeaderId = R.id.abtUs;
                                            }
                                        } else {
                                            missingHeaderId = R.id.shareApp;
                                        }
                                    } else {
                                        missingHeaderId = R.id.rateApp;
                                    }
                                } else {
                                    missingHeaderId = R.id.moreApp;
                                }
                            } else {
                                missingHeaderId = R.id.githubClick;
                            }
                        }
                        // Header failures are resolved against the header's resources and reported
                        // here, separately from root-level failures.
                        String resourceName = header.getResources().getResourceName(missingHeaderId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The notification permission is requested with code 1001 only when it is not already granted.
     */
    private void setupScreen()
        {setSupportActionBar((Toolbar) binding.toolbar);if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){ ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001); }

            // Runs before OneSignal is set up; OneSignal gets a context first and then its app id
            // from a string resource.
            SdkInitializer.initialize(this);
            // OneSignal Initialization
            OneSignal.initWithContext(this);
            OneSignal.setAppId(getResources().getString(R.string.ONESIGNAL_APP_ID));

            ConsentRequest reqParams = new ConsentRequest();
            // Gets the shared consent info object from the components' provider and keeps it in
            // consentHelper for the canRequestAds check.
            ConsentInfo consentInfo = (ConsentInfo) ((InfoProvider) ConsentComponents.from(this).infoProvider).provide();
            consentHelper = consentInfo;
            UpdateResultListener myListener = new UpdateResultListener(this);
            VariantCallback errorListener = new VariantCallback(29);
            // updateRequested is written under the consent object's lock, so threads that read it
            // under the same lock see the change.
            synchronized (consentInfo.lock) {
                consentInfo.updateRequested = true;
            }
            ConsentComponents components = consentInfo.components;
            // The update task gets the request, UpdateResultListener for results and
            // VariantCallback(29) for errors, and runs on the components' executor.
            ConsentUpdateTask updateTask = new ConsentUpdateTask(components, this, reqParams, myListener, errorListener, 0);
            ((ConsentExecutor) components.executor).execute(updateTask);

            // Two gates: consent must allow ads, and initialized must still be false, so repeated
            // setupScreen calls on one instance start the thread once.
            if(consentHelper.canRequestAds()){
                if(!initialized.getAndSet(true)){
                    new Thread(new ActivityRunnable(12,this)).start();
                }
            }

        // Each drawer block gets the DrawerViewSettings stored under the start-gravity key. It
        // creates one with y() and stores it on the first lookup, so later W-based blocks change
        // the same object. For scrimColor this gives 0, then 0, then bg_color.
        Advance3DDrawerLayout drawer = (Advance3DDrawerLayout) binding.drawer;
        int gravity = drawer.w(8388611);
        DrawerViewSettings scaleSettings;
        if (!drawer.W.containsKey(gravity)) {
            scaleSettings = drawer.y();
            drawer.W.put(gravity, scaleSettings);
        } else {
            scaleSettings = (DrawerViewSettings) drawer.W.get(gravity);
        }
        if (scaleSettings != null) {
            scaleSettings.scale = 0.9f;
        }
        if (0.9f < 1) {
            // Paired with the 0.9 scale: the status bar background is cleared and system UI
            // visibility is reset to 0.
            drawer.setStatusBarBackground(null);
            drawer.setSystemUiVisibility(0);
        }
        if (scaleSettings != null) {
            scaleSettings.scrimColor = 0;
        }
        if (scaleSettings != null) {
            scaleSettings.drawerElevation = 0.0f;
        }

        // Sets the settings' elevation to 30 while keeping scrim and drawer elevation at 0.
        Advance3DDrawerLayout drawer2 = (Advance3DDrawerLayout) binding.drawer;
        int gravity2 = drawer2.w(8388611);
        DrawerViewSettings elevationSettings;
        if (!drawer2.W.containsKey(gravity2)) {
            elevationSettings = drawer2.y();
            drawer2.W.put(gravity2, elevationSettings);
        } else {
            elevationSettings = (DrawerViewSettings) drawer2.W.get(gravity2);
        }
        if (elevationSettings != null) {
            elevationSettings.scrimColor = 0;
        }
        if (elevationSettings != null) {
            elevationSettings.drawerElevation = 0.0f;
        }
        if (elevationSettings != null) {
            elevationSettings.elevation = 30.0f;
        }

        Advance3DDrawerLayout drawer3 = (Advance3DDrawerLayout) binding.drawer;
        // Resolved here so the third block can use this color as the scrim.
        int colorSurface = ContextCompat.getColor(this, R.color.bg_color);
        int gravity3 = drawer3.w(8388611);
        DrawerViewSettings scrimSettings;
        if (!drawer3.W.containsKey(gravity3)) {
            scrimSettings = drawer3.y();
            drawer3.W.put(gravity3, scrimSettings);
        } else {
            scrimSettings = (DrawerViewSettings) drawer3.W.get(gravity3);
        }
        if (scrimSettings != null) {
            scrimSettings.scrimColor = colorSurface;
        }

        ((Advance3DDrawerLayout) binding.drawer).setDrawerElevation(30f);

        Advance3DDrawerLayout drawer4 = (Advance3DDrawerLayout) binding.drawer;
        int gravity4 = drawer4.w(8388611);
        DrawerViewSettings radiusSettings;
        if (!drawer4.W.containsKey(gravity4)) {
            radiusSettings = drawer4.y();
            drawer4.W.put(gravity4, radiusSettings);
        } else {
            radiusSettings = (DrawerViewSettings) drawer4.W.get(gravity4);
        }
        // Unlike the other blocks, a null settings object stops setup here with a
        // NullPointerException instead of skipping the field.
        if (radiusSettings == null) {
            throw null;
        }
        radiusSettings.radius = 25.0f;

        // This block reads settings through getSettings() rather than W, then writes rotation,
        // scrimColor and drawerElevation to the object it gets.
        Advance3DDrawerLayout drawer5 = (Advance3DDrawerLayout) binding.drawer;
        int gravity5 = drawer5.w(8388611);
        DrawerViewSettings rotationSettings;
        if (!drawer5.getSettings().containsKey(gravity5)) {
            rotationSettings = drawer5.y();
            drawer5.getSettings().put(gravity5, rotationSettings);
        } else {
            rotationSettings = (DrawerViewSettings) drawer5.getSettings().get(gravity5);
        }
        if (rotationSettings != null) {
            // Caps rotation at 45; with an input of 0 the test 0 > 45 is false, so rotation is 0.
            rotationSettings.rotation = 0.0f > 45 ? 45.0f : 0.0f;
        }

        if (rotationSettings != null) {
            rotationSettings.scrimColor = 0;
        }

        if (rotationSettings != null) {
            rotationSettings.drawerElevation = 0.0f;
        }

        ((Advance3DDrawerLayout) binding.drawer).closeDrawers();

        ((Advance3DDrawerLayout) binding.drawer).addDrawerListener(new NoOpDrawerListener());

        //----------DRAWER------------//
        findViewById(R.id.abtUs).setOnClickListener(new HomeMenuClickListener(this,0));
        // The header items verified in onCreate each get HomeMenuClickListener with their own
        // index: abtUs 0, shareApp 1, rateApp 2, githubClick 3, moreApp 4.
        findViewById(R.id.shareApp).setOnClickListener(new HomeMenuClickListener(this,1));
        findViewById(R.id.rateApp).setOnClickListener(new HomeMenuClickListener(this,2));
        findViewById(R.id.githubClick).setOnClickListener(new HomeMenuClickListener(this,3));
        findViewById(R.id.moreApp).setOnClickListener(new HomeMenuClickListener(this,4));
//        ---------------------------

        checkForAppUpdate();

        // SetUp the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((Toolbar) binding.toolbar).setNavigationIcon(getResources().getDrawable(R.drawable.hamber));
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new NavigationClickListener(1, this));
        // End of ToolBar

        showFragment(new PortraitFrameFragment());


        // Network
        boolean isConnected = false;
        // Connectivity is checked once here. A missing service, no active network or a
        // disconnected network all count as offline.
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        }
        if (!isConnected) {
            DialogBuilder builder = new DialogBuilder(this);
            ((DialogParams) builder.params).message = "No internet connection please try again.!";
            ((DialogParams) builder.params).cancelable = false;
            // The offline dialog is not cancelable, so the user must press OK, which goes to
            // DialogClickListener index 2.
            builder.setPositiveButton("OK", new DialogClickListener(this,2));
            builder.show();
        }

        // Tabs
        String[] mTitles = {"Portrait", "Square", "Landscape"};

        ((SegmentTabLayout) binding.tabs).setTabData(mTitles);
        ((SegmentTabLayout) binding.tabs).setOnTabSelectListener(new TabSelectListener(29,this));
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public final void onRestart(){

        super.onRestart();
    }

    /**
     * A fresh AppUpdateManager is made on each call; its update-info success result goes to
     * UpdateResultListener, which also gets the manager.
     */
    public final void checkForAppUpdate(){
        AppUpdateManager manager = AppUpdateManagerFactory.create(getApplicationContext());
        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(this, manager));
        // Registers the launcher that receives intent-sender results; results go to
        // VariantResultCallback(25).
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new VariantResultCallback(25));
    }

    /**
     * replace removes any fragment already in fragment_container. commit is asynchronous and
     * throws IllegalStateException if called after the activity state is saved.
     */
    public final void showFragment(BaseFragment frag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, frag).commit();
    }

    static
    {
        // Static initializer that supplies the value of the blank final INITIAL_VALUE.
        INITIAL_VALUE = 0;
    }


}
