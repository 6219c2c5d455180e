/*
 * Offers one argument-free navigation direction out of the ghayb detail screen, which moves along
 * the R.id.actionGhayb action.
 */
package fr.ixvetia.app.time4dhikr.fragments.ghayb;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentGhaybDetailDirections {
  private FragmentGhaybDetailDirections() {
  }

  @NonNull
  public static NavDirections actionGhayb() {
    return new ActionOnlyNavDirections(R.id.actionGhayb);
  }
}
