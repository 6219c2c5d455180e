/*
 * Offers the single way out of the sign detail screen: an argument-free NavDirections built from
 * the R.id.actionSign action.
 */
package fr.ixvetia.app.time4dhikr.fragments.sign;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSignDetailDirections {
  private FragmentSignDetailDirections() {
  }

  @NonNull
  public static NavDirections actionSign() {
    return new ActionOnlyNavDirections(R.id.actionSign);
  }
}
