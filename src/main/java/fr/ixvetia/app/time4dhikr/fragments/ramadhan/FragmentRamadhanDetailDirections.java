/*
 * Supplies the one navigation action out of the Ramadhan detail screen, R.id.actionRamadhan, which
 * takes no arguments; the private constructor leaves only the static factory.
 */
package fr.ixvetia.app.time4dhikr.fragments.ramadhan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentRamadhanDetailDirections {
  private FragmentRamadhanDetailDirections() {
  }

  @NonNull
  public static NavDirections actionRamadhan() {
    return new ActionOnlyNavDirections(R.id.actionRamadhan);
  }
}
