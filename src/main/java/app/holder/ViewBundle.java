/*
 * Keeps the four views passed in as Object fields, set once in the constructor, so any code
 * reading them has to cast back to the view type it needs.
 */
package app.holder;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** A frames fragment's views. */
public final class ViewBundle {
    public final Object emptyView;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object searchInput;

    public ViewBundle(LinearLayout emptyView, ProgressBar progressBar, RecyclerView recyclerView, TextInputEditText searchInput,
            int kind, boolean flag) {
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }
}
