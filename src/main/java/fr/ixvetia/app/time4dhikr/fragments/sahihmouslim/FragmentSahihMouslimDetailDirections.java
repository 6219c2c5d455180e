/*
 * Holds the single navigation action leaving the Sahih Mouslim detail screen, which carries no
 * arguments; the private constructor leaves only the static factory.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihmouslim;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSahihMouslimDetailDirections {
	private FragmentSahihMouslimDetailDirections() {
	}

	@NonNull
	public static NavDirections actionSahihMouslim() {
		return new ActionOnlyNavDirections(R.id.actionSahihMouslim);
	}
}
