/*
 * Holds the one action leaving the caliph detail screen: an argument-free action for
 * R.id.actionCaliph; the private constructor blocks instantiation.
 */
package fr.ixvetia.app.time4dhikr.fragments.caliph;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

/**
 * Caliph detail fragment directions class.
 */
public class FragmentCaliphDetailDirections {

    private FragmentCaliphDetailDirections() {
    }

    @NonNull
    public static NavDirections actionCaliph() {
        return new ActionOnlyNavDirections(R.id.actionCaliph);
    }

}
