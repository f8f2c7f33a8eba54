/*
 * Supplies a view's outline from a clipper object chosen by kind. Kind 1 reads a ShapeOutline and
 * sets a rounded rectangle from its bounds, with insetAmount as the radius. Any other kind reads a
 * SimpleOutline and sets its clip path. When the shape is not clipped or its bounds or path are
 * empty, the outline is left as passed in.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.ShapeOutline;
import app.shape.SimpleOutline;

/** The outline a clipper gives its view: 1 the round rect of a ShapeOutline, 2 a SimpleOutline's clip path. */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object clipper;

    public ClipOutlineProvider(int kind, Object clipper) {
        this.kind = kind;
        this.clipper = clipper;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        switch (kind) {
            case 1: {
                ShapeOutline shape = (ShapeOutline) clipper;
                RectF bounds = shape.bounds;
                if (shape.clipped && !bounds.isEmpty()) {
                    // Bounds are rounded to whole pixels: (0.4, 0.6, 99.5, 50.2) gives (0, 1, 100,
                    // 50), since Math.round rounds halves up.
                    outline.setRoundRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right),
                            Math.round(bounds.bottom), shape.insetAmount);
                }
                break;
            }
            default: {
                SimpleOutline simple = (SimpleOutline) clipper;
                if (!simple.clipPath.isEmpty()) {
                    outline.setPath(simple.clipPath);
                }
                break;
            }
        }
    }
}
