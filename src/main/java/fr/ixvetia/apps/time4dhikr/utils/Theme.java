/*
 * Pairs a theme name with the ColorHolo that supplies its colors; by default this is the shared
 * ColorFlatUI instance.
 */
package fr.ixvetia.apps.time4dhikr.utils;

import android.graphics.Color;

public class Theme
{
    public enum Name { CLASSIC, MODERN }

    private Name name = Name.MODERN;

    private ColorHolo color = ColorFlatUI.getInstance();

    public void setTheme(Name name, ColorHolo color)
    {
        this.name = name;
        this.color = color;
    }

    public ColorHolo getColor()
    {
        return color;
    }

    public Name getName()
    {
        return name;
    }

    public static String getHTMLColor(int c)
    {
        // Drops the alpha byte and prints lowercase hex, so SEPIA_FG 0xff645032 becomes "#645032".
        return  String.format("#%02x%02x%02x",
                Color.red(c), Color.green(c), Color.blue(c));
    }
}
