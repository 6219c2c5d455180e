/*
 * Holds the navigation action that leaves the NAWAQID detail screen; the private constructor keeps
 * the class static-only.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawaqid;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentNawaqidDetailDirections {
  private FragmentNawaqidDetailDirections() {
  }

  @NonNull
  public static NavDirections actionNawaqid() {
    // This action carries no arguments.
    return new ActionOnlyNavDirections(R.id.actionNawaqid);
  }
}
