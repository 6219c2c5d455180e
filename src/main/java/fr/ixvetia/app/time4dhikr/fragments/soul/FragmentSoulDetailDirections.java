/*
 * Supplies the navigation action that leaves the SOUL detail screen; the action carries no
 * arguments, only its id.
 */
package fr.ixvetia.app.time4dhikr.fragments.soul;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSoulDetailDirections {
	private FragmentSoulDetailDirections() {
	}

	public static NavDirections actionSoul() {
		return new ActionOnlyNavDirections(R.id.actionSoul);
	}
}
