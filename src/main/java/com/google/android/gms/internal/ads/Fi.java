package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sybevik.photo_frame_image_editor.tools.ZoomPanImageView;

/**
 * The photo screen's views: a root; b back, c save, d pick, e share; f, g, h the landscape,
 * portrait and square photos; i, j, k their containers; l, m, n their frames; o the spinner.
 */
public final class Fi {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    public Fi(RelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, ZoomPanImageView f, ZoomPanImageView g, ZoomPanImageView h, RelativeLayout i, RelativeLayout j, RelativeLayout k, ImageView l, ImageView m, ImageView n, ProgressBar o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
