/*
 * Gives the Kabayr detail screen its one outgoing navigation, the actionKabayr action id, with no
 * arguments attached.
 */
package fr.ixvetia.app.time4dhikr.fragments.kabayr;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentKabayrDetailDirections {
  private FragmentKabayrDetailDirections() {
  }

  @NonNull
  public static NavDirections actionKabayr() {
    return new ActionOnlyNavDirections(R.id.actionKabayr);
  }
}
