/*
 * Bundles how a text is displayed: the chosen Font, size and visibility, loading its Typeface from
 * the app assets when built.
 */
package fr.ixvetia.app.time4dhikr.datas;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;

public class TextAppearance {
    public final Font font;
    public final int size;
    public final boolean visible;
    public final int visibility;
    public final Typeface typeface;
    public TextAppearance(AssetManager assetManager, int font, int size, boolean visible) {
        this.font = Font.valueOf(font);
        this.size = size;
        this.visible = visible;
        // Precomputed so views can pass it straight to setVisibility; hidden text uses GONE and
        // takes no layout space.
        this.visibility = visible ? View.VISIBLE : View.GONE;
        // Loads a new Typeface from the font's asset path on each construction.
        this.typeface = Typeface.createFromAsset(assetManager, this.font.location);
    }
}
