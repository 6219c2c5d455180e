/*
 * Supplies text and background colors from one shared instance. Its mode field picks one of four
 * foreground/background pairs: most getters index COLORS_FG or COLORS_BG by mode, while the title
 * color never changes. toggleMode cycles through the modes, and getV7Shadow separately builds a
 * standalone drawable that fades into the sepia background.
 */
package fr.ixvetia.apps.time4dhikr.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;

//Follows the singleton pattern:
//to get the single instance of this class: ColorHolo holo = ColorFlatUI.getInstance();
public class ColorFlatUI implements ColorHolo
{
    //Theme attributes
    //------------------------
    public static final int MODE_DAY        = 0;
    public static final int MODE_NIGHT      = 1;
    public static final int MODE_SEPIA      = 2;
    public static final int MODE_DARK_SEPIA = 3;

    public static final int DAY_FG     = Color.BLACK;
    public static final int NIGHT_FG   = Color.WHITE;
    public static final int SEPIA_FG   = 0xff645032;
    public static final int DARK_SEPIA_FG = 0xffbfb6a4;

    public static final int DAY_BG    = Color.WHITE;
    public static final int NIGHT_BG  = Color.BLACK;
    public static final int SEPIA_BG  = 0xffece1ca;
    public static final int DARK_SEPIA_BG = 0xff271a0c;

    /**
     * Both arrays follow the order of the MODE_ constants, so a mode value is used directly as the
     * index; keep that order when adding a mode.
     */
    public static final int[] COLORS_FG = new int[] {DAY_FG, NIGHT_FG, SEPIA_FG, DARK_SEPIA_FG};
    public static final int[] COLORS_BG = new int[] {DAY_BG, NIGHT_BG, SEPIA_BG, DARK_SEPIA_BG};

    /**
     * Because the color getters index by this value, it must stay between 0 and 3.
     */
    public int mode = MODE_DAY;

    private static final int TITLE    = Color.rgb(238, 5, 8);

    private static ColorHolo instance;

    private ColorFlatUI() {}

    // Sepia-tinted shadow: layers of increasing opacity above a sepia background
    public static Drawable getV7Shadow()
    {
        // Each line carries 2 px of bottom padding, and LayerDrawable insets every later layer by
        // the padding of those before it. The five lines therefore show as 2 px bottom strips, and
        // the background, drawn last, sits 10 px above the bottom edge.
        ShapeDrawable line1 = new ShapeDrawable();
        line1.getPaint().setColor(0x00ece1ca);
        line1.setPadding(0, 0, 0, 2);

        ShapeDrawable line2 = new ShapeDrawable();
        line2.getPaint().setColor(0x20ece1ca);
        line2.setPadding(0, 0, 0, 2);

        ShapeDrawable line3 = new ShapeDrawable();
        line3.getPaint().setColor(0x40ece1ca);
        line3.setPadding(0, 0, 0, 2);

        ShapeDrawable line4 = new ShapeDrawable();
        line4.getPaint().setColor(0x60ece1ca);
        line4.setPadding(0, 0, 0, 2);

        ShapeDrawable line5 = new ShapeDrawable();
        line5.getPaint().setColor(0xeeece1ca);
        line5.setPadding(0, 0, 0, 2);

        ShapeDrawable background = new ShapeDrawable();
        background.getPaint().setColor(0xffece1ca);

        Drawable[] drawables = new Drawable[6];
        drawables[0] = line1;
        drawables[1] = line2;
        drawables[2] = line3;
        drawables[3] = line4;
        drawables[4] = line5;
        drawables[5] = background;

        LayerDrawable shadow = new LayerDrawable(drawables);

        return shadow;
    }

    @Override
    public int getTitle()    { return TITLE; }

    @Override
    public int getArabic()   { return COLORS_FG[mode]; }

    @Override
    public int getTranslat() { return COLORS_FG[mode]; }

    @Override
    public int getTranslit() { return COLORS_FG[mode]; }

    @Override
    public int getBackgrnd() { return COLORS_BG[mode]; }

    @Override
    public int getSubtitle() { return COLORS_FG[mode];}

    @Override
    public int getForegrnd() { return COLORS_FG[mode];}

    /**
     * Creates the object on the first call and returns that same object afterwards, so a mode set
     * through it is seen by every holder.
     */
    public static ColorHolo getInstance()
    {
        if (instance == null)
        {
            instance = new ColorFlatUI();
        }
        return instance;
    }

    public void toggleMode()
    {
        mode++;
        // Wraps after the last mode: from MODE_DARK_SEPIA (3) the increment gives 4, which resets
        // to MODE_DAY (0).
        if (mode > MODE_DARK_SEPIA)
        {
            mode = MODE_DAY;
        }
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }
}
