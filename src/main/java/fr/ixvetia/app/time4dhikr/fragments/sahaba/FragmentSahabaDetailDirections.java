/*
 * Provides one argument-free navigation action, R.id.actionSahaba, as NavDirections; the private
 * constructor keeps the class static-only.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahaba;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSahabaDetailDirections
{
	private FragmentSahabaDetailDirections()
	{
	}

	@NonNull
	public static NavDirections actionSahaba()
	{
		return new ActionOnlyNavDirections(R.id.actionSahaba);
	}
}
