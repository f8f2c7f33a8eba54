package bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sybevik.photo_frame_image_editor.tools.ZoomPanImageView;

/**
 * The photo screen's views: a root; b back, c save, d pick, e share; f, g, h the landscape,
 * portrait and square photos; i, j, k their containers; l, m, n their frames; o the spinner.
 */
public final class PhotoBinding {
    /**
     * Every field is typed Object, so readers cast to the constructor's types. f, g and h are
     * ZoomPanImageView.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    /**
     * The triples keep the order landscape, portrait, square, so f, i, l go together, and g, j, m,
     * and h, k, n.
     */
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    public PhotoBinding(RelativeLayout root, ImageView back, ImageView save, ImageView pick, ImageView share,
            ZoomPanImageView landscapePhoto, ZoomPanImageView portraitPhoto, ZoomPanImageView squarePhoto,
            RelativeLayout landscapeContainer, RelativeLayout portraitContainer, RelativeLayout squareContainer,
            ImageView landscapeFrame, ImageView portraitFrame, ImageView squareFrame, ProgressBar progressBar) {
        this.a = root;
        this.b = back;
        this.c = save;
        this.d = pick;
        this.e = share;
        this.f = landscapePhoto;
        this.g = portraitPhoto;
        this.h = squarePhoto;
        this.i = landscapeContainer;
        this.j = portraitContainer;
        this.k = squareContainer;
        this.l = landscapeFrame;
        this.m = portraitFrame;
        this.n = squareFrame;
        this.o = progressBar;
    }
}
