/*
 * Gives the detail screen one argument-free navigation action, actionYumQiyama, known only by its
 * resource id. The private constructor keeps callers from creating instances.
 */
package fr.ixvetia.app.time4dhikr.fragments.yumqiyama;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

public class FragmentYumQiyamaDetailDirections {
  private FragmentYumQiyamaDetailDirections() {
  }

  @NonNull
  public static NavDirections actionYumQiyama() {
    return new ActionOnlyNavDirections(R.id.actionYumQiyama);
  }
}
