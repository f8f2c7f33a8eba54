package m3;

import F2.h_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import o.B_2;

/**
 * Checkbox-style button that can tint itself from theme colors; the tint list is built once and
 * cached in s.
 */
public final class a_2 extends B_2 {

    public boolean t;
    /**
     * State order here must match the colors array built below, index for index.
     */
    public static final int[][] u =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList s;

    public a_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies theme tinting on attach only when it was requested and no tint was set
        // meanwhile, so an explicit tint wins.
        if (t && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useThemeColor) {
        t = useThemeColor;
        if (useThemeColor) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built lazily once; later theme changes are not picked up because s is never cleared.
        if (s == null) {
            int[] colors = new int[u.length];
            int checkedColor = h_2.j(this, 2130903298);
            int disabledColor = h_2.j(this, 2130903317);
            int defaultColor = h_2.j(this, 2130903340);
            // Checked and enabled uses the checked color at full opacity; the other states blend
            // toward the default color with lower alpha.
            colors[0] = h_2.r(1f, defaultColor, checkedColor);
            colors[1] = h_2.r(0.54f, defaultColor, disabledColor);
            colors[2] = h_2.r(0.38f, defaultColor, disabledColor);
            colors[3] = h_2.r(0.38f, defaultColor, disabledColor);
            s = new ColorStateList(u, colors);
        }
        return s;
    }
}
