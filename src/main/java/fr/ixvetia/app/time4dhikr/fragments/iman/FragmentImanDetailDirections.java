/*
 * Offers one factory, actionIman, for the argument-free navigation action out of the Iman detail
 * screen, wrapping its id in ActionOnlyNavDirections.
 */
package fr.ixvetia.app.time4dhikr.fragments.iman;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentImanDetailDirections {
	private FragmentImanDetailDirections() {
	}

	@NonNull
	public static NavDirections actionIman() {
		return new ActionOnlyNavDirections(R.id.actionIman);
	}
}
