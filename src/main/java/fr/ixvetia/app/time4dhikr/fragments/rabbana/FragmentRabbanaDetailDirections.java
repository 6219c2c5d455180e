/*
 * Supplies the one navigation action out of the Rabbana detail screen, R.id.actionRabbana, which
 * takes no arguments; the private constructor leaves only the static factory.
 */
package fr.ixvetia.app.time4dhikr.fragments.rabbana;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentRabbanaDetailDirections {
  private FragmentRabbanaDetailDirections() {
  }

  @NonNull
  public static NavDirections actionRabbana() {
    return new ActionOnlyNavDirections(R.id.actionRabbana);
  }
}
