/*
 * Exposes one navigation action from the miracle detail screen that carries no arguments, so the
 * target receives an empty Bundle.
 */
package fr.ixvetia.app.time4dhikr.fragments.miracle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

@SuppressWarnings("unused")
public class FragmentMiracleDetailDirections {
    private FragmentMiracleDetailDirections() {
    }

    public static NavDirections actionMiracle() {
        return new ActionOnlyNavDirections(R.id.actionMiracle);
    }
}
