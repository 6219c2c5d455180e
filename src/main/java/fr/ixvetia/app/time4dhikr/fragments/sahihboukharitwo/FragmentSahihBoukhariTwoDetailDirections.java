/*
 * Exposes the one way out of this detail screen: a navigation action that carries no arguments and
 * is known by its action id alone.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSahihBoukhariTwoDetailDirections {

    private FragmentSahihBoukhariTwoDetailDirections() {
    }

    @NonNull
    public static NavDirections actionSahihBoukhariTwo() {
        return new ActionOnlyNavDirections(R.id.actionSahihBoukhariTwo);
    }
}
