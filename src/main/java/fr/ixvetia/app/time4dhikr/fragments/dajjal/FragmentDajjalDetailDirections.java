/*
 * Holds the single navigation action that leaves the Dajjal detail screen; the private constructor
 * keeps it a static-only holder.
 */
package fr.ixvetia.app.time4dhikr.fragments.dajjal;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentDajjalDetailDirections {
  private FragmentDajjalDetailDirections() {
  }

  public static NavDirections actionDajjal() {
    return new ActionOnlyNavDirections(R.id.actionDajjal);
  }
}
