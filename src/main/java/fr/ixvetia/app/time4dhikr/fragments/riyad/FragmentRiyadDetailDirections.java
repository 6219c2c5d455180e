/*
 * Provides one argument-free navigation action, R.id.actionRiyad, as NavDirections; the private
 * constructor keeps the class static-only.
 */
package fr.ixvetia.app.time4dhikr.fragments.riyad;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentRiyadDetailDirections
{
	private FragmentRiyadDetailDirections()
	{
	}

	@NonNull
	public static NavDirections actionRiyad()
	{
		return new ActionOnlyNavDirections(R.id.actionRiyad);
	}
}
