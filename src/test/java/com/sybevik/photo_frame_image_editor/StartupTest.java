/*
 * Robolectric tests of start-up against the SDK stubs. They check that the consent update starts
 * the ads SDK only once and that a consent failure is logged. They also check the OneSignal app
 * id, the immediate in-app update flow driven through FakeAppUpdateManager, and the
 * DeveloperActivity items that play a click sound and open their links. Each HomeActivity is built
 * through home(), which first calls Frames.serve().
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui.listeners.UpdateResultListener;

import callbacks.VariantCallback;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sybevik.photo_frame_image_editor.activity.DeveloperActivity;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import consent.FormError;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Returns, in log order, the messages of the ShadowLog entries for one tag. The tests count or
     * search them.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static HomeActivity home() throws Exception {
        Frames.serve();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void consentUpdateStartsTheAdsSdkOnceHoweverOftenTheChainRunsAndFailuresAreLogged() throws Exception {
        HomeActivity home = home();
        // The consent stub sets its flag on ConsentExecutor's background thread and posts the
        // listener to the main looper. This condition therefore holds only after both steps have
        // run and MobileAds has logged exactly one initialize.
        Frames.await(() -> home.consentHelper.canRequestAds() && logs("MobileAds").size() == 1);
        // Two more direct update callbacks must not start the ads SDK a second time.
        new UpdateResultListener(home).onConsentInfoUpdated();
        new UpdateResultListener(home).onConsentInfoUpdated();
        // The sleep lets any background work from those calls finish. The idle then runs whatever
        // it posted to the main looper, so a second initialize would show up before the count is
        // checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, logs("MobileAds").size());

        // The failure must be logged under the ContentValues tag as "code: message".
        new VariantCallback(29).onFailure(new FormError(2, "consent server unreachable"));
        assertTrue(logs("ContentValues").contains("2: consent server unreachable"));
    }

    @Test
    public void pushStartUpGetsTheAppId() throws Exception {
        HomeActivity home = home();
        // The OneSignal stub logs "setAppId " followed by the id, so this matches the id taken
        // from R.string.ONESIGNAL_APP_ID.
        assertTrue(logs("OneSignal").contains("setAppId " + home.getString(R.string.ONESIGNAL_APP_ID)));
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndNoneOtherwise() throws Exception {
        HomeActivity home = home();
        assertNull("without a Play Store nothing shows", ShadowDialog.getLatestDialog());
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        // Offers version code 2 as an update that is allowed only as an immediate flow.
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // The listener gets the fake manager, so onSuccess starts its flow on the fake, where the
        // test can see it.
        UpdateResultListener listener = new UpdateResultListener(home, play);
        AppUpdateInfo info = play.getAppUpdateInfo().getResult();
        listener.onSuccess(info);
        assertTrue(play.isImmediateFlowVisible());
        // Rejecting closes the visible flow. With no update left, the second onSuccess must not
        // open it again.
        play.userRejectsUpdate();
        play.setUpdateNotAvailable();
        listener.onSuccess(play.getAppUpdateInfo().getResult());
        assertFalse("no flow without an update", play.isImmediateFlowVisible());
    }

    @Test
    public void developerItemsOpenTheirLinksWithTheClickSoundAndThePictureCloses() {
        // Gives every media source 100 ms of duration and no preparation delay, so the shadow
        // player can prepare and start each click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        int[] items = {R.id.github, R.id.instagram, R.id.linkedin, R.id.facebook};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            // Clearing the field before each click means the player checked below is one that this
            // click created.
            developer.mediaPlayer = null;
            developer.findViewById(items[i]).performClick();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(developer.mediaPlayer).getState());
            // Takes each click's started intent before the next click, because
            // getNextStartedActivity removes it.
            started[i] = shadowOf(developer).getNextStartedActivity();
        }
        assertEquals(developer.getString(R.string.github_link), started[0].getDataString());
        assertEquals(developer.getString(R.string.instagram_link), started[1].getDataString());
        // The third item's intent must carry the api.whatsapp.com send link built from
        // R.string.chat_phone.
        assertEquals("https://api.whatsapp.com/send?phone=" + developer.getString(R.string.chat_phone), started[2].getDataString());
        // The fourth intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // the mailto data is read from the inner intent.
        Intent mail = started[3].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + developer.getString(R.string.feedback_mail), mail.getDataString());

        developer.mediaPlayer = null;
        // The picture finishes the activity without creating a media player.
        developer.findViewById(R.id.mydp).performClick();
        assertTrue(developer.isFinishing());
        assertNull(developer.mediaPlayer);
    }
}
