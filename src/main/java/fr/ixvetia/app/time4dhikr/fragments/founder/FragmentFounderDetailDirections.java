/*
 * Gives the single navigation action out of the founder detail screen; it takes no arguments, so
 * only its action id is wrapped.
 */
package fr.ixvetia.app.time4dhikr.fragments.founder;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentFounderDetailDirections {
  private FragmentFounderDetailDirections() {
  }

  @NonNull
  public static NavDirections actionFounder() {
    return new ActionOnlyNavDirections(R.id.actionFounder);
  }
}
