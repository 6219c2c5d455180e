/*
 * Provides the single argument-free navigation action leaving the mouwatta detail screen; it wraps
 * a fixed action id and sends an empty argument Bundle.
 */
package fr.ixvetia.app.time4dhikr.fragments.mouwatta;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

@SuppressWarnings("unused")
public class FragmentMouwattaDetailDirections {
    private FragmentMouwattaDetailDirections() {
    }

    public static NavDirections actionMouwatta() {
        return new ActionOnlyNavDirections(R.id.actionMouwatta);
    }
}
