/*
 * Supplies the one navigation request available from the firdaws detail screen, an argument-free
 * action identified only by R.id.actionFirdaws.
 */
package fr.ixvetia.app.time4dhikr.fragments.firdaws;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentFirdawsDetailDirections {
    private FragmentFirdawsDetailDirections() {
    }

    @NonNull
    public static NavDirections actionFirdaws() {
        return new ActionOnlyNavDirections(R.id.actionFirdaws);
    }
}
