/*
 * Supplies the one navigation action out of the prophets detail screen: R.id.actionProphets,
 * wrapped as directions with no arguments. The private constructor leaves only the static method.
 */
package fr.ixvetia.app.time4dhikr.fragments.prophets;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentProphetsDetailDirections {
  private FragmentProphetsDetailDirections() {
  }

  @NonNull
  public static NavDirections actionProphets() {
    return new ActionOnlyNavDirections(R.id.actionProphets);
  }
}
