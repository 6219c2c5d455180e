/*
 * Lists four themes. Each one carries an id, six colour resource ids and a status bar value.
 * `parse` clamps an int into range before indexing by ordinal, and `next` cycles through the
 * themes in declaration order, wrapping around. `getV7Shadow` builds a layered drawable that steps
 * from transparent to opaque toward the top. `isLight` marks the two themes whose status bar value
 * is nonzero.
 */
package fr.ixvetia.app.time4dhikr.tools;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;

import fr.ixvetia.app.time4dhikr.R;

/**
 * Each declared id equals the constant's ordinal (0 to 3); `parse` and `next` work on ordinals, so
 * the two must stay in step if constants are reordered.
 */
public enum Themizer {
    DAY(0, R.color.day_color_foreground_primary, R.color.day_color_foreground_secondary, R.color.day_color_foreground_third,
            R.color.day_color_background_primary, R.color.day_color_background_secondary, R.color.day_color_background_third, 0x2000),
    NIGHT(1, R.color.night_color_foreground_primary, R.color.night_color_foreground_secondary, R.color.night_color_foreground_third,
            R.color.night_color_background_primary, R.color.night_color_background_secondary, R.color.night_color_background_third, 0),
    DARK(2, R.color.dark_color_foreground_primary, R.color.dark_color_foreground_secondary, R.color.dark_color_foreground_third,
            R.color.dark_color_background_primary, R.color.dark_color_background_secondary, R.color.dark_color_background_third, 0),
    RELAX(3, R.color.relax_color_foreground_primary, R.color.relax_color_foreground_secondary, R.color.relax_color_foreground_third,
            R.color.relax_color_background_primary, R.color.relax_color_background_secondary, R.color.relax_color_background_third, 0x2000);

    public final int id;
    public final int foregroundPrimary;
    public final int foregroundSecondary;
    public final int foregroundThird;
    public final int backgroundPrimary;
    public final int backgroundSecondary;
    public final int backgroundThird;

    /**
     * 0x2000 for DAY and RELAX, the two constants `isLight` returns true for, and 0 for the
     * others.
     */
    public final int statusBarColor;

    Themizer(int id, int foregroundPrimary, int foregroundSecondary, int foregroundThird, int backgroundPrimary, int backgroundSecondary, int backgroundThird, int statusBarColor) {
        this.id = id;
        this.foregroundPrimary = foregroundPrimary;
        this.foregroundSecondary = foregroundSecondary;
        this.foregroundThird = foregroundThird;
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundSecondary = backgroundSecondary;
        this.backgroundThird = backgroundThird;
        this.statusBarColor = statusBarColor;
    }

    /**
     * Out-of-range input is clamped rather than rejected: -3 gives DAY, 7 gives RELAX and 2 gives
     * DARK.
     */
    public static Themizer parse(int theme) {

        if(theme < 0) {
            theme = 0;
        }

        if(theme > Themizer.RELAX.ordinal()) {
            theme = Themizer.RELAX.ordinal();

        }

        return Themizer.values()[theme];
    }

    /**
     * Six layers share one colour, and only the top byte, which `Paint` reads as alpha, rises:
     * 0x00, 0x20, 0x40, 0x60, 0xEE, then 0xFF. With `LayerDrawable`'s default nested padding, each
     * 2-pixel bottom padding pushes every later layer up. The lowest band shows only the
     * transparent layer, each band above adds one more layer, and the opaque last layer covers all
     * but the bottom 10 pixels.
     */
    public static Drawable getV7Shadow() {
        ShapeDrawable shadow1 = new ShapeDrawable();
        shadow1.getPaint().setColor(0x00ECE1CA);
        shadow1.setPadding(0, 0, 0, 2);

        ShapeDrawable shadow2 = new ShapeDrawable();
        shadow2.getPaint().setColor(0x20ECE1CA);
        shadow2.setPadding(0, 0, 0, 2);

        ShapeDrawable shadow3 = new ShapeDrawable();
        shadow3.getPaint().setColor(0x40ECE1CA);
        shadow3.setPadding(0, 0, 0, 2);

        ShapeDrawable shadow4 = new ShapeDrawable();
        shadow4.getPaint().setColor(0x60ECE1CA);
        shadow4.setPadding(0, 0, 0, 2);

        ShapeDrawable shadow5 = new ShapeDrawable();
        shadow5.getPaint().setColor(0xEEECE1CA);
        shadow5.setPadding(0, 0, 0, 2);

        ShapeDrawable shadow6 = new ShapeDrawable();
        // This top layer has no padding and full alpha, so it is drawn solid over everything above
        // the stacked bands.
        shadow6.getPaint().setColor(0xFFECE1CA);

        return new LayerDrawable(new Drawable[]{
                shadow1,
                shadow2,
                shadow3,
                shadow4,
                shadow5,
                shadow6
        });
    }

    public Themizer next() {
        // Wraps after the last constant: RELAX has ordinal 3, and 3 + 1 = 4 reaches the length 4,
        // so the result is DAY.
        int id = this.ordinal() + 1;
        if(id >= Themizer.values().length) {
            id = 0;
        }

        return Themizer.values()[id];
    }

    public boolean isLight() {
        return this == DAY || this == RELAX;
    }
}
