/*
 * Gives the Malayka detail screen its one outgoing navigation, the actionMalayka action id, with
 * no arguments attached.
 */
package fr.ixvetia.app.time4dhikr.fragments.malayka;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentMalaykaDetailDirections {
  private FragmentMalaykaDetailDirections() {
  }

  @NonNull
  public static NavDirections actionMalayka() {
    return new ActionOnlyNavDirections(R.id.actionMalayka);
  }
}
