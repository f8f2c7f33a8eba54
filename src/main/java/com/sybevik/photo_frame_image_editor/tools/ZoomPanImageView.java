/*
 * Keeps a single image matrix that every change is posted onto. fit() rebuilds it to fill the view
 * whenever the drawable or the size changes. onScale multiplies in a clamped pinch about the focus
 * point, and onTouchEvent adds one-finger drags. Touch events go to the scale detector first, and
 * the detector calls back into onScale, so pinch and pan share the matrix and the zoom counter.
 */
package com.sybevik.photo_frame_image_editor.tools;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picked photo filling the view; a pinch zooms it (0.5x to 5x of that) around the
 * fingers and a one-finger drag pans it, both on the image matrix.
 */
public class ZoomPanImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    public static final float MIN_ZOOM = 0.5f;
    public static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Pinch zoom relative to the filled fit; onScale keeps it between MIN_ZOOM and MAX_ZOOM, and
     * fit() resets it to 1.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    /**
     * Id of the finger a pan follows; -1 while no finger is down.
     */
    private int activePointer = -1;

    public ZoomPanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    /** ImageView sets a Uri's drawable without passing through setImageDrawable. */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Scales the photo to fill the view, centred, and forgets earlier zoom and pan. */
    private void fit() {
        Drawable drawable = getDrawable();
        // matrix is still null when the super constructor sets a drawable from XML, because field
        // initialisers run after it. A view not yet laid out, or a drawable without an intrinsic
        // size, cannot be fitted either.
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        float fill = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        float fitted = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        // For a 200x100 photo in a 400x400 view, setRectToRect scales by min(2, 4) = 2 to 400x200.
        // Scaling a further fill / fitted = 4 / 2 = 2 about the centre gives 800x400, which covers
        // the view and crops the sides.
        matrix.postScale(fill / fitted, fill / fitted, getWidth() / 2f, getHeight() / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(activePointer);
                // Pans only with one finger and no pinch under way, so a pinch's moves do not also
                // translate the image.
                if (index >= 0 && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY);
                    setImageMatrix(matrix);
                }
                // The last point stays current even when not panning, so the first pan after a
                // pinch starts from where the finger is.
                if (index >= 0) {
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int up = event.getActionIndex();
                if (event.getPointerId(up) == activePointer) {
                    // When the followed finger lifts, the pan switches to the other of the first
                    // two pointers and takes its position, so the image does not jump.
                    int other = up == 0 ? 1 : 0;
                    activePointer = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointer = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Limits each step so zoom stays within 0.5 to 5: at zoom 4, a factor of 1.5 becomes
        // min(1.5, 5 / 4) = 1.25, giving zoom 5.
        float factor = Math.max(MIN_ZOOM / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
        zoom *= factor;
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true accepts the gesture, so the detector goes on calling onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
