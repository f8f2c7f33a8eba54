/*
 * Drives HomeActivity under Robolectric: each test builds a fresh, fully set-up activity in open,
 * then clicks the toolbar, drawer, tab and dialog views and checks the fragment shown, the drawer
 * state and the intents the activity started. The drawer animation only advances through settle,
 * which steps the main looper and the drawer's scroll by hand, so openDrawer and every drawer
 * check go through it. Started intents are read from the activity's shadow queue. Both open and
 * backDialog empty that queue first, so each check sees only what its own click caused. The
 * offline case sets the application's ConnectivityManager shadow to no network before building a
 * second activity.
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.gallery.LandscapeFrameFragment;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.sybevik.photo_frame_image_editor.activity.DeveloperActivity;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Rebuilt before every test by open, so no test sees another test's fragments, dialogs or
     * drawer state.
     */
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        // Called before the activity is built, so whatever it prepares is in place when setup()
        // creates, starts and resumes HomeActivity.
        Frames.serve();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Anything HomeActivity started while being set up is dropped, so getNextStartedActivity
        // in the tests returns only intents caused by their own clicks.
        shadowOf(home).clearNextStartedActivities();
    }

    private Fragment shown() {
        // Tab clicks may leave fragment transactions pending; running them first makes
        // findFragmentById return the fragment just selected, not the previous one.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Advance3DDrawerLayout openDrawer() {
        // The toolbar's navigation (menu) button is an ImageButton child, so clicking every
        // ImageButton child opens the drawer without needing that button's id.
        Toolbar toolbar = (Toolbar) home.binding.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The click only starts the opening animation; settle runs it to the end.
        return settle();
    }

    /** Runs the drawer's frames: it moves while drawn, which Robolectric does not do by itself. */
    private Advance3DDrawerLayout settle() {
        Advance3DDrawerLayout drawer = (Advance3DDrawerLayout) home.binding.drawer;
        // 100 frames of 16 ms give 1.6 s of simulated time, enough for the drawer to finish
        // opening or closing. computeScroll is called by hand after each step because nothing
        // draws the drawer during the test.
        for (int frame = 0; frame < 100; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer;
    }

    @Test
    public void homeShowsToolbarMenuTabsAndPortraitFramesAndAsksForNotifications() {
        Toolbar toolbar = (Toolbar) home.binding.toolbar;
        // A navigation icon must be set, or openDrawer would find no button to click.
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("Photo Frame Editor", toolbar.getTitle().toString());
        SegmentTabLayout tabs = (SegmentTabLayout) home.binding.tabs;
        assertEquals("Portrait", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Landscape", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals(0, tabs.getCurrentTab());
        // Tab 0 is selected and tab 1 is not, so their text colours must differ.
        assertTrue(((TextView) tabs.getChildAt(0)).getCurrentTextColor() != ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertTrue(shown() instanceof PortraitFrameFragment);
        // The last permission request made during setup must include POST_NOTIFICATIONS.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void theMenuIconOpensTheDrawerAndTheContentShrinksWithRoundCorners() {
        Advance3DDrawerLayout drawer = openDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Child 0 of the drawer layout is the main content, which the open drawer scales to 0.9
        // and clips to an outline with a corner radius of 25.
        View content = drawer.getChildAt(0);
        assertEquals(0.9f, content.getScaleX(), 0.001);
        Outline outline = new Outline();
        content.getOutlineProvider().getOutline(content, outline);
        assertEquals(25f, outline.getRadius(), 0.001);
        assertTrue(content.getClipToOutline());
        assertTrue(home.findViewById(R.id.headerImage).isShown());
        assertEquals("Photo Frame Editor", ((TextView) home.findViewById(R.id.headerTitle)).getText().toString());
        // Each drawer item is a group whose first child is its label; an empty label fails here.
        for (int id : new int[]{R.id.abtUs, R.id.shareApp, R.id.rateApp, R.id.githubClick, R.id.moreApp}) {
            assertTrue(((TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0)).getText().length() > 0);
        }
    }

    @Test
    public void eachDrawerItemClosesTheDrawerAndDoesItsAction() {
        int[] items = {R.id.abtUs, R.id.shareApp, R.id.rateApp, R.id.githubClick, R.id.moreApp};
        Intent[] started = new Intent[items.length];
        // The drawer is reopened for each item because every click must close it; started[i] keeps
        // the intent caused by items[i].
        for (int i = 0; i < items.length; i++) {
            Advance3DDrawerLayout drawer = openDrawer();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            home.findViewById(items[i]).performClick();
            settle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        // The asserts below go by position in items: abtUs gives the share chooser, shareApp the
        // market page, rateApp the website_link string, githubClick DeveloperActivity and moreApp
        // the store's developer page.
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        assertEquals("Photo Frame Editor", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text must begin with the share_text string, a blank line, and then the store
        // link built from this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_text) + "\n\n"
                + "https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        assertEquals("market://details?id=" + home.getPackageName(), started[1].getDataString());
        assertEquals(home.getString(R.string.website_link), started[2].getDataString());
        assertEquals(DeveloperActivity.class.getName(), started[3].getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/dev?id=" + home.getString(R.string.developer_id), started[4].getDataString());

        shadowOf(home.getApplication()).checkActivities(true);
        openDrawer();
        home.findViewById(R.id.shareApp).performClick();
        assertFalse(settle().isDrawerOpen(GravityCompat.START));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void selectingATabSwapsTheGalleryAndTheCurrentTabAgainChangesNothing() {
        SegmentTabLayout tabs = (SegmentTabLayout) home.binding.tabs;
        tabs.getChildAt(1).performClick();
        Fragment square = shown();
        assertTrue(square instanceof SquareFrameFragment);
        tabs.getChildAt(1).performClick();
        assertSame(square, shown());
        tabs.getChildAt(2).performClick();
        assertTrue(shown() instanceof LandscapeFrameFragment);
        tabs.getChildAt(0).performClick();
        assertTrue(shown() instanceof PortraitFrameFragment);
    }

    private AlertDialog backDialog() {
        shadowOf(home).clearNextStartedActivities();
        // Pressing back must show the rating dialog, which is then the latest AlertDialog the
        // shadow saw.
        home.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backAsksForARatingWhoseButtonsCloseRateOrExit() {
        AlertDialog dialog = backDialog();
        assertTrue(dialog.isShowing());
        // Positive only dismisses: the dialog closes, the activity stays and nothing is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button handling is posted to the main looper, so the looper is idled before
        // checking.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Each backDialog call presses back again and gets a new dialog; neutral opens this
        // package's market page.
        backDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // Negative finishes HomeActivity.
        backDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutNetworkTheBlockingDialogsOkClosesHome() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the activity built next see no connection; this shadow
        // belongs to the application, so it is shared with any activity built afterwards in this
        // test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The message text is compared only when the dialog has no title; if it had one, the
        // expected text would be compared against an empty string and the assertion would fail.
        assertEquals("No internet connection please try again.!", shadowOf(dialog).getTitle() == null
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : "");
        // OK on the blocking dialog finishes the offline activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(offline.isFinishing());
    }
}
