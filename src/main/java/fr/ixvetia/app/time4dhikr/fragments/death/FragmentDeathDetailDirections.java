/*
 * Holds the single navigation action that leaves the Death detail screen; the private constructor
 * keeps it a static-only holder.
 */
package fr.ixvetia.app.time4dhikr.fragments.death;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentDeathDetailDirections {
  private FragmentDeathDetailDirections() {
  }

  public static NavDirections actionDeath() {
    return new ActionOnlyNavDirections(R.id.actionDeath);
  }
}
