/*
 * Offers one navigation direction from the nectar detail screen, actionNectar, which names
 * R.id.actionNectar and carries no arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.nectar;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentNectarDetailDirections {
  private FragmentNectarDetailDirections() {
  }

  @NonNull
  public static NavDirections actionNectar() {
    return new ActionOnlyNavDirections(R.id.actionNectar);
  }
}
