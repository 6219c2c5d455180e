/*
 * Exposes the sole action out of the sira detail screen: an argument-free NavDirections for
 * R.id.actionSira.
 */
package fr.ixvetia.app.time4dhikr.fragments.sira;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentSiraDetailDirections {
  private FragmentSiraDetailDirections() {
  }

  @NonNull
  public static NavDirections actionSira() {
    return new ActionOnlyNavDirections(R.id.actionSira);
  }
}
