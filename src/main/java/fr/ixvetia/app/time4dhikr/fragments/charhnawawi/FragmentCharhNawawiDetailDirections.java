/*
 * Holds the one action leaving the charh nawawi detail screen: an argument-free action for
 * R.id.actionCharhNawawi; the private constructor blocks instantiation.
 */
package fr.ixvetia.app.time4dhikr.fragments.charhnawawi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

/**
 * Charh nawawi detail fragment directions class.
 */
public class FragmentCharhNawawiDetailDirections {

    private FragmentCharhNawawiDetailDirections() {
    }

    @NonNull
    public static NavDirections actionCharhNawawi() {
        return new ActionOnlyNavDirections(R.id.actionCharhNawawi);
    }

}
