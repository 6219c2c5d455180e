/*
 * Holds the single argument-free navigation action leaving the salat detail screen; the private
 * constructor leaves only the static factory.
 */
package fr.ixvetia.app.time4dhikr.fragments.salat;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSalatDetailDirections {
	private FragmentSalatDetailDirections() {
	}

	@NonNull
	public static NavDirections actionSalat() {
		return new ActionOnlyNavDirections(R.id.actionSalat);
	}
}
