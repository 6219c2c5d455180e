/*
 * Holds the navigation action that leaves the NAWAWI detail screen; the private constructor keeps
 * the class static-only.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawawi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentNawawiDetailDirections {
  private FragmentNawawiDetailDirections() {
  }

  @NonNull
  public static NavDirections actionNawawi() {
    // This action carries no arguments.
    return new ActionOnlyNavDirections(R.id.actionNawawi);
  }
}
