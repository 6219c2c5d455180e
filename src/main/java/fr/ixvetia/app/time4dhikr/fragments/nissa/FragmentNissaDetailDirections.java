/*
 * Static-only navigation targets from the NISSA detail screen: actionNissa returns directions for
 * R.id.actionNissa, which carry no arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.nissa;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentNissaDetailDirections {
  private FragmentNissaDetailDirections() {
  }

  @NonNull
  public static NavDirections actionNissa() {
    return new ActionOnlyNavDirections(R.id.actionNissa);
  }
}
