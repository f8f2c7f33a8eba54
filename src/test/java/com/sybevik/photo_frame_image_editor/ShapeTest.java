/*
 * Checks the outline and clip-path helpers, the path recorder and the theme-tinted checkbox under
 * Robolectric with native graphics, so Path bounds and Outline values are computed for real. A
 * NavigationView built inside a started BaseActivity is the view on which each clipper installs
 * its outline, and outline() reads back what that view's outline provider produces. Shapes come
 * from shape(), which makes all four corners round and gives each its own size.
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.shape.LineShadowStep;
import app.shape.PathBuilder;
import app.shape.RoundCornerTreatment;
import app.shape.ShapeModel;
import app.shape.ShapeOutline;
import app.shape.SimpleOutline;
import app.widget.MaterialThemeCheckBox;

import base.BaseActivity;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest {
    private Activity activity;
    /**
     * Fresh for each test; the clippers under test set its outline provider and clipToOutline,
     * which the asserts then read.
     */
    private NavigationView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        view = new NavigationView(activity);
    }

    private static ShapeModel shape(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        ShapeModel shape = new ShapeModel();
        // One RoundCornerTreatment instance is shared by all four corners; only the sizes differ.
        shape.topLeftCorner = shape.topRightCorner = shape.bottomLeftCorner = shape.bottomRightCorner = new RoundCornerTreatment();
        shape.topLeftSize = new ShapeModel.CornerSize(topLeft);
        shape.topRightSize = new ShapeModel.CornerSize(topRight);
        shape.bottomLeftSize = new ShapeModel.CornerSize(bottomLeft);
        shape.bottomRightSize = new ShapeModel.CornerSize(bottomRight);
        return shape;
    }

    private Outline outline() {
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        return outline;
    }

    @Test
    public void shapeOutlineClipsRoundRectsByOutlineWidensHalfSquareShapesAndClipsOthersByPath() {
        ShapeOutline clipper = new ShapeOutline(view);
        clipper.shape = shape(12, 12, 12, 12);
        clipper.bounds.set(0, 0, 200, 400);
        clipper.apply(view);
        // Four equal 12 px corners form a plain round rect, so the view clips by its outline with
        // radius 12 and path clipping stays off.
        assertTrue(clipper.clipped);
        assertFalse(clipper.isClipEnabled());
        assertTrue(view.getClipToOutline());
        assertEquals(12f, outline().getRadius(), 0.001);

        // Only the right corners are round (size 20) and animating is on. The bounds are extended
        // 20 to the left, giving -20..200, insetAmount records the 20, and the outline is that
        // widened plain rectangle.
        clipper.shape = shape(0, 20, 0, 20);
        clipper.animating = true;
        clipper.apply(view);
        assertEquals(new RectF(-20, 0, 200, 400), clipper.bounds);
        assertEquals(20f, clipper.insetAmount, 0.001);
        Rect rect = new Rect();
        assertTrue(outline().getRect(rect));
        assertEquals(new Rect(-20, 0, 200, 400), rect);

        // With animating off and the bounds reset, the same half-rounded shape switches to path
        // clipping: outline clipping is off, and the built path spans the bounds without being a
        // plain rectangle.
        clipper.animating = false;
        clipper.bounds.set(0, 0, 200, 400);
        clipper.apply(view);
        assertTrue(clipper.isClipEnabled());
        assertFalse(view.getClipToOutline());
        clipper.buildClipPath();
        RectF built = new RectF();
        clipper.clipPath.computeBounds(built, true);
        assertEquals(clipper.bounds, built);
        assertFalse(clipper.clipPath.isRect(null));
    }

    @Test
    public void simpleOutlineClipsByOutlineExactlyWhenForceClipIsOffAndGivesItsPath() {
        SimpleOutline clipper = new SimpleOutline(view);
        // By default SimpleOutline clips by outline; setting forceClip switches it to path
        // clipping.
        clipper.apply(view);
        assertTrue(view.getClipToOutline());
        assertFalse(clipper.isClipEnabled());
        clipper.forceClip = true;
        clipper.apply(view);
        assertFalse(view.getClipToOutline());
        assertTrue(clipper.isClipEnabled());
        clipper.shape = shape(8, 8, 8, 8);
        clipper.bounds.set(0, 0, 100, 50);
        // Once a shape and bounds are set, the provider's outline is not empty.
        clipper.buildClipPath();
        assertFalse(outline().isEmpty());
    }

    @Test
    public void pathBuilderRecordsLinesWithShadowsSkipsTurnsOverHalfACircleAndReplaysTheLines() {
        PathBuilder builder = new PathBuilder();
        // A line along +x gives an angle of 270, and a line to (20,10), direction (10,10), gives
        // 315: the stored angle is the line's direction in degrees plus 270. Each line also leaves
        // a LineShadowStep in pendingOps.
        builder.lineTo(10, 0);
        assertEquals(1, builder.operations.size());
        assertTrue(builder.pendingOps.get(builder.pendingOps.size() - 1) instanceof LineShadowStep);
        assertEquals(270f, builder.currentAngle, 0.001);
        builder.lineTo(20, 10);
        assertEquals(315f, builder.currentAngle, 0.001);
        int recorded = builder.pendingOps.size();
        // Turning from 315 to 100 is 100 - 315 + 360 = 145 degrees, under half a circle, so a step
        // is added. Turning from 100 to 340 is 240 degrees, over half a circle, so none is.
        builder.rotateTo(100);
        assertEquals("a turn of 145 degrees is recorded", recorded + 1, builder.pendingOps.size());
        builder.rotateTo(340);
        assertEquals("a turn of 240 degrees is not", recorded + 1, builder.pendingOps.size());

        Path path = new Path();
        path.moveTo(0, 0);
        // Replaying with the identity matrix from (0,0) draws (0,0) to (10,0) to (20,10), whose
        // bounds are 0,0,20,10; the recorded turns add no points outside these bounds.
        builder.applyTo(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 20, 10), bounds);
    }

    @Test
    public void checkboxTintsFromThemeColoursRemovesTheTintAndReappliesItOnAttachOnlyWhenNoneWasSet() {
        // Turning theme colours on builds a tint keyed by the state sets in u. One state uses
        // colorControlActivated, and two use colorOnSurface layered on colorSurface at 0.54 and
        // 0.38. Turning them off clears the tint.
        MaterialThemeCheckBox box = new MaterialThemeCheckBox(activity, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = box.getButtonTintList();
        int activated = MaterialColors.getColor(box, R.attr.colorControlActivated);
        int surface = MaterialColors.getColor(box, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(box, R.attr.colorOnSurface);
        assertEquals(activated, tint.getColorForState(MaterialThemeCheckBox.u[0], 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(MaterialThemeCheckBox.u[1], 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(MaterialThemeCheckBox.u[3], 0));
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());

        // A tint removed while theme colours are on is restored, as the same instance, when the
        // box is attached.
        box.setUseMaterialThemeColors(true);
        box.setButtonTintList(null);
        activity.setContentView(box);
        assertSame(tint, box.getButtonTintList());

        // A tint set by hand is kept when the box is attached, not replaced by the theme tint.
        MaterialThemeCheckBox tinted = new MaterialThemeCheckBox(activity, null);
        tinted.setUseMaterialThemeColors(true);
        ColorStateList own = ColorStateList.valueOf(0xFF00FF00);
        tinted.setButtonTintList(own);
        activity.setContentView(tinted);
        assertSame(own, tinted.getButtonTintList());
    }
}
