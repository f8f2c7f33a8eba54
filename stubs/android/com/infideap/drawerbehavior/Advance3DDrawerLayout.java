package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

import drawer.DrawerViewSettings;

/**
 * Stand-in for the 3D drawer library's layout: a DrawerLayout that keeps settings per absolute
 * gravity and, while a drawer slides, applies them to the content: it shrinks toward `scale`,
 * moves beside the drawer, rises to `elevation`, rounds its corners to `radius`, turns by
 * `rotation` degrees, and the scrim takes `scrimColor`.
 */
public class Advance3DDrawerLayout extends DrawerLayout implements DrawerLayout.DrawerListener {
    public final HashMap<Integer, DrawerViewSettings> W = new HashMap<>();

    public Advance3DDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(this);
    }

    public int w(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection());
    }

    public DrawerViewSettings y() {
        return new DrawerViewSettings();
    }

    public HashMap<Integer, DrawerViewSettings> getSettings() {
        return W;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float offset) {
        int gravity = w(((LayoutParams) drawerView.getLayoutParams()).gravity);
        DrawerViewSettings settings = W.get(gravity);
        if (settings == null) {
            return;
        }
        setScrimColor(settings.scrimColor);
        drawerView.setElevation(settings.drawerElevation);
        int side = gravity == android.view.Gravity.LEFT ? 1 : -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != 0) {
                continue;
            }
            float scale = 1f - (1f - settings.scale) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(side * drawerView.getWidth() * offset);
            child.setElevation(settings.elevation * offset);
            child.setRotationY(-side * settings.rotation * offset);
            child.setOutlineProvider(new RoundOutline(settings.radius * offset));
            child.setClipToOutline(settings.radius > 0);
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** The content's outline: its bounds with round corners. */
    public static final class RoundOutline extends ViewOutlineProvider {
        public final float radius;

        RoundOutline(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
