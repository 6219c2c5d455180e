/*
 * Navigation action back to the Hajj destination; actionHajj carries only the action id and no
 * arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.hajj;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentHajjDetailDirections {
    private FragmentHajjDetailDirections() {
    }

    @NonNull
    public static NavDirections actionHajj() {
        return new ActionOnlyNavDirections(R.id.actionHajj);
    }
}
