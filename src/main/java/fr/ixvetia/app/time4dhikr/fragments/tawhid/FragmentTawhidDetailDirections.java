/*
 * Supplies the navigation action that leaves the TAWHID detail screen; the action has an id and no
 * arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.tawhid;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentTawhidDetailDirections {
	private FragmentTawhidDetailDirections() {
	}

	public static NavDirections actionTawhid() {
		return new ActionOnlyNavDirections(R.id.actionTawhid);
	}
}
