/*
 * Navigation action back to the Hisnul destination; actionHisnul carries only the action id and no
 * arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.hisnul;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentHisnulDetailDirections {
    private FragmentHisnulDetailDirections() {
    }

    @NonNull
    public static NavDirections actionHisnul() {
        return new ActionOnlyNavDirections(R.id.actionHisnul);
    }
}
