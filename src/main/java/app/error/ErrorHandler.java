/*
 * Casts the fragment by kind and clears its loading flag. It then hides that fragment's progress
 * bar and shows a short toast, using the progress bar's context. The VolleyError itself is not
 * examined.
 */
package app.error;

import android.view.View;
import android.widget.Toast;

import app.gallery.LandscapeFrameFragment;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A page that could not be had: loading ends and the user is told; kind 10 landscape, 11 portrait, any other square. */
public final class ErrorHandler implements Response.ErrorListener {
    public final int kind;
    public final Object fragment;

    public ErrorHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        View progressBar;
        // A kind matching no case takes the square branch, so a wrong kind surfaces there as a
        // ClassCastException.
        switch (kind) {
            case 10: {
                LandscapeFrameFragment f = (LandscapeFrameFragment) fragment;
                f.loading = false;
                // The binding's fields are typed Object, hence the cast to View in each branch.
                progressBar = (View) f.binding.q;
                break;
            }
            case 11: {
                PortraitFrameFragment f = (PortraitFrameFragment) fragment;
                f.loading = false;
                progressBar = (View) f.binding.progressBar;
                break;
            }
            default: {
                SquareFrameFragment f = (SquareFrameFragment) fragment;
                f.loading = false;
                progressBar = (View) f.binding.progressBar;
                break;
            }
        }
        progressBar.setVisibility(View.GONE);
        Toast.makeText(progressBar.getContext(), "Failed to load frames. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
