/*
 * Supplies the one navigation action out of the qudsi detail screen: R.id.actionQudsi as
 * directions with no arguments. The private constructor leaves only the static method.
 */
package fr.ixvetia.app.time4dhikr.fragments.qudsi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentQudsiDetailDirections {
  private FragmentQudsiDetailDirections() {
  }

  @NonNull
  public static NavDirections actionQudsi() {
    return new ActionOnlyNavDirections(R.id.actionQudsi);
  }
}
