/*
 * Holds navigation actions leaving the EXHORT detail screen; its one action targets the
 * actionExhort id and carries no arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.exhort;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentExhortDetailDirections {
    /**
     * The private constructor keeps this a holder for static factories.
     */
    private FragmentExhortDetailDirections() {
    }

    @NonNull
    public static NavDirections actionExhort() {
        return new ActionOnlyNavDirections(R.id.actionExhort);
    }
}
