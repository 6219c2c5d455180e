/*
 * Provides the single navigation action out of this detail screen. The action carries no arguments
 * and is known only by its action id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharione;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSahihBoukhariOneDetailDirections {

    private FragmentSahihBoukhariOneDetailDirections() {
    }

    @NonNull
    public static NavDirections actionSahihBoukhariOne() {
        return new ActionOnlyNavDirections(R.id.actionSahihBoukhariOne);
    }
}
