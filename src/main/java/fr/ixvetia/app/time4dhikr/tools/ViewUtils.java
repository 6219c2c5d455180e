/*
 * Converts a length in dp to whole pixels by multiplying by the screen density and truncating,
 * e.g. 56dp at density 2.0 gives 112.
 */
package fr.ixvetia.app.time4dhikr.tools;

import android.content.Context;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static int convertDpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
