/*
 * Robolectric tests that start HomeActivity against the frames server set up by Frames.serve, then
 * wait with Frames.await on the shown fragment's fields (items, loading). They check paging and
 * image loading, word search with its empty view, tab switching with taps opening PhotoActivity,
 * and what happens when nothing answers at the server's address. The expected counts and names,
 * such as 14 portrait frames over 2 pages, come from the served data.
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageViewHolder;

import app.gallery.LandscapeFrameFragment;
import app.gallery.PaginationScrollListener;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;
import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import frames.FramesServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The fragment currently in fragment_container, which is the one the selected tab shows.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Looked up on each call, because switching tabs replaces the fragment and so its grid.
     */
    private static RecyclerView grid(HomeActivity home) {
        return shown(home).requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void portraitPagesLoadWithTheirPicturesUntilTheLastPage() throws Exception {
        Frames.serve();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PortraitFrameFragment portrait = (PortraitFrameFragment) shown(home);
        // 14 items with loading false means both pages have arrived, which the next line checks as
        // lastPage 2.
        Frames.await(() -> portrait.items.size() == 14 && !portrait.loading);
        assertEquals(2, portrait.lastPage);
        portrait.page = 1;
        portrait.loading = true;
        // With loading forced to true, a 10 px scroll must not ask for another page, so page stays
        // at the 1 set just above.
        new PaginationScrollListener(1, portrait).onScrolled(grid(home), 0, 10);
        assertEquals("no page is asked while one is loading", 1, portrait.page);
        assertEquals("black_classic_film.png", portrait.items.get(0));
        assertEquals(View.GONE, ((ProgressBar) portrait.binding.progressBar).getVisibility());
        RecyclerView grid = grid(home);
        // Waits until all 14 cells are laid out and none still shows its progress bar, that is,
        // every picture has been handled.
        Frames.await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageViewHolder) grid.getChildViewHolder(grid.getChildAt(i))).progressBar.getVisibility() != View.GONE) {
                    return false;
                }
            }
            return grid.getChildCount() == 14;
        });
        assertNotNull(((ImageViewHolder) grid.getChildViewHolder(grid.getChildAt(13))).imageView.getDrawable());
    }

    @Test
    public void searchKeepsFramesHoldingEveryWordAndShowsTheEmptyViewOnAMiss() throws Exception {
        Frames.serve();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PortraitFrameFragment portrait = (PortraitFrameFragment) shown(home);
        Frames.await(() -> portrait.items.size() == 14 && !portrait.loading);
        TextInputEditText search = (TextInputEditText) portrait.binding.searchInput;
        LinearLayout empty = (LinearLayout) portrait.binding.emptyView;

        // Upper-case LEAF still matches two names, so matching ignores case.
        search.setText("LEAF");
        assertEquals(2, portrait.adapter.getItemCount());
        // Both words must appear in a name, so only one frame is kept.
        search.setText("classic wood");
        assertEquals(1, portrait.adapter.getItemCount());
        assertEquals("silver_classic_wood.png", portrait.adapter.items.get(0));
        assertEquals(View.GONE, empty.getVisibility());
        // No match empties the list and shows the empty view; clearing the search restores all 14.
        search.setText("zebra");
        assertEquals(0, portrait.adapter.getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        search.setText("");
        assertEquals(14, portrait.adapter.getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void eachTabShowsItsFramesAndATapOpensThePhotoScreenWithTheFrame() throws Exception {
        String server = Frames.serve();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SegmentTabLayout tabs = (SegmentTabLayout) home.binding.tabs;
        Class<?>[] fragments = {PortraitFrameFragment.class, SquareFrameFragment.class, LandscapeFrameFragment.class};
        String[] keys = {"portrait/", "square/", "landscape/"};
        // Tab index, fragment class, intent type and server folder all share the same index: 0
        // portrait, 1 square, 2 landscape.
        for (int type = 0; type < 3; type++) {
            tabs.getChildAt(type).performClick();
            // Runs the tab's fragment transaction now, so shown() returns the new fragment.
            home.getSupportFragmentManager().executePendingTransactions();
            assertEquals(fragments[type], shown(home).getClass());
            RecyclerView grid = grid(home);
            // More than one cell is needed because the tap goes to the second one, at position 1.
            Frames.await(() -> grid.getChildCount() > 1);
            grid.getChildAt(1).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
            assertEquals(1, intent.getIntExtra("position", -1));
            // The static imagePath is the server address plus the type's folder plus the file
            // name; the second frame of each type is blue_ocean_summer.png.
            assertEquals(server + keys[type] + "blue_ocean_summer.png", PhotoActivity.imagePath);
            assertEquals(PhotoActivity.imagePath, intent.getStringExtra("imagePath"));
        }
    }

    @Test
    public void withTheServerDownLoadingEndsAndTheUserIsTold() throws Exception {
        // Starting and then stopping a server gives an address that nothing answers on, so every
        // load fails to connect.
        FramesServer down = new FramesServer(Paths.get("stubs/frames-server"), 0);
        down.start();
        String address = down.address();
        down.stop();
        System.setProperty("frames.server", address);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PortraitFrameFragment portrait = (PortraitFrameFragment) shown(home);
        // loading must still return to false after the failed request, or this wait would time
        // out.
        Frames.await(() -> !portrait.loading);
        assertTrue(portrait.items.isEmpty());
        assertEquals(View.GONE, ((ProgressBar) portrait.binding.progressBar).getVisibility());
        assertEquals("Failed to load frames. Please try again.", ShadowToast.getTextOfLatestToast());
        // A failed load shows the error toast, not the empty view used for an empty result.
        assertFalse(((View) portrait.binding.emptyView).isShown());
    }
}
