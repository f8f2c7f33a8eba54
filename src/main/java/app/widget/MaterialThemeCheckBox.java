/*
 * Checkbox that can tint its button with theme colors. When that is turned on, it builds a
 * four-state ColorStateList from three theme attributes and caches it in s. The flag t records the
 * choice, and onAttachedToWindow applies it again only when no button tint is already set.
 */
package app.widget;


import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

public final class MaterialThemeCheckBox extends AppCompatCheckBox {

    public boolean t;
    /**
     * Order is enabled+checked, enabled+unchecked, disabled+checked and disabled+unchecked; a
     * negative id means that state is absent, and colors[i] pairs with u[i].
     */
    public static final int[][] u =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList s;

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already present when the view attaches is kept rather than replaced by the theme
        // tint.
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
        // Built on first use and reused afterwards, so theme colors are read only once per view.
        if (s == null) {
            int[] colors = new int[u.length];
            int checkedColor = MaterialColors.getColor(this, 2130903298);
            int disabledColor = MaterialColors.getColor(this, 2130903317);
            int defaultColor = MaterialColors.getColor(this, 2130903340);
            // layer draws the second color at the given alpha over defaultColor: full strength for
            // enabled+checked, 0.54 for enabled+unchecked and 0.38 for both disabled states.
            colors[0] = MaterialColors.layer(defaultColor, checkedColor, 1f);
            colors[1] = MaterialColors.layer(defaultColor, disabledColor, 0.54f);
            colors[2] = MaterialColors.layer(defaultColor, disabledColor, 0.38f);
            colors[3] = MaterialColors.layer(defaultColor, disabledColor, 0.38f);
            s = new ColorStateList(u, colors);
        }
        return s;
    }
}
