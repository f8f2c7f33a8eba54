package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** The landscape frames fragment's views: p empty view, q spinner, r_3 grid, s search box. */
public final class LandscapeBinding {
    /**
     * Fields are typed Object, so readers cast back to the constructor's parameter types and must
     * stay in step with them.
     */
    public final Object p;
    public final Object q;
    public final Object r_3;
    public final Object s;

    public LandscapeBinding(LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView recyclerView,
            TextInputEditText searchInput, int kind) {
        this.p = emptyLayout;
        this.q = progressBar;
        this.r_3 = recyclerView;
        this.s = searchInput;
    }
}
