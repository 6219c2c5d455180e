/*
 * Provides the navigation action actionJarada out of the Jarada detail screen as an
 * ActionOnlyNavDirections, which carries only the action id and no arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.jarada;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentJaradaDetailDirections {
	private FragmentJaradaDetailDirections() {
	}

	@NonNull
	public static NavDirections actionJarada() {
		return new ActionOnlyNavDirections(R.id.actionJarada);
	}
}
