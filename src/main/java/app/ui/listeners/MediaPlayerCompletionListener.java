/*
 * Releases each MediaPlayer as soon as its playback completes, freeing its resources; that player
 * must not be used after this.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.sybevik.photo_frame_image_editor.activity.DeveloperActivity;

public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final void onCompletion(MediaPlayer mediaPlayer) {

        int x = DeveloperActivity.INITIAL_VALUE;

        mediaPlayer.release();
    }
}
