/*
 * Supplies the one navigation action from this screen: a NavDirections holding R.id.actionAsma and
 * no arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.asma;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentAsmaDetailDirections {
    private FragmentAsmaDetailDirections() {
    }

    @NonNull
    public static NavDirections actionAsma() {
        return new ActionOnlyNavDirections(R.id.actionAsma);
    }
}
