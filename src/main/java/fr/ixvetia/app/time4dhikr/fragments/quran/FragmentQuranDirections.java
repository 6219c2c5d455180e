/*
 * Supplies the navigation directions out of the Quran screen: a plain action to the home
 * destination, and an action to a detail destination that carries one string argument under the
 * key "Surah". Callers get a direction from a static factory and may change the Surah with its
 * setter. A navigation controller then reads the action id and the Bundle built from the stored
 * argument.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentQuranDirections {
  private FragmentQuranDirections() {
  }

  @NonNull
  public static NavDirections actionHome() {
    // This carries no arguments, so the destination receives none from this direction.
    return new ActionOnlyNavDirections(R.id.actionHome);
  }

  @NonNull
  public static ActionQuranDetail actionQuranDetail(@NonNull String Surah) {
    return new ActionQuranDetail(Surah);
  }

  /**
   * The argument map only ever holds the "Surah" key. Both the constructor and setSurah reject
   * null, so after construction it always maps to a non-null string.
   */
  public static class ActionQuranDetail implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionQuranDetail(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
    }

    @NonNull
    public ActionQuranDetail setSurah(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing the returned Bundle does not change the
      // stored argument or later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("Surah")) {
        String Surah = (String) arguments.get("Surah");
        __result.putString("Surah", Surah);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionQuranDetail;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSurah() {
      return (String) arguments.get("Surah");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuranDetail that = (ActionQuranDetail) object;
      // Key presence is compared before the values, so an entry that is missing and one that is
      // present count as different.
      if (arguments.containsKey("Surah") != that.arguments.containsKey("Surah")) {
        return false;
      }
      if (getSurah() != null ? !getSurah().equals(that.getSurah()) : that.getSurah() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a Surah with hash s, the result is 31 * (31 + s) + actionId, so two directions with
      // equal Surah values hash alike.
      result = 31 * result + (getSurah() != null ? getSurah().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuranDetail(actionId=" + getActionId() + "){"
          + "Surah=" + getSurah()
          + "}";
    }
  }
}
