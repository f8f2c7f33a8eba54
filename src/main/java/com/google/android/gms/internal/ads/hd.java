package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** The landscape frames fragment's views: p empty view, q spinner, r_3 grid, s search box. */
public final class hd {
    public final Object p;
    public final Object q;
    public final Object r_3;
    public final Object s;

    public hd(LinearLayout p, ProgressBar q, RecyclerView r_3, TextInputEditText s, int kind) {
        this.p = p;
        this.q = q;
        this.r_3 = r_3;
        this.s = s;
    }
}
