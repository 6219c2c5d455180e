/*
 * Holds the one navigation action out of the Anbiya detail screen, an argument-less NavDirections
 * for R.id.actionAnbiya; the private constructor prevents instantiation.
 */
package fr.ixvetia.app.time4dhikr.fragments.anbiya;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentAnbiyaDetailDirections {
    private FragmentAnbiyaDetailDirections() {
    }

    @NonNull
    public static NavDirections actionAnbiya() {
        return new ActionOnlyNavDirections(R.id.actionAnbiya);
    }
}
