/*
 * Builds the two navigation actions that leave the Quran detail screen. actionQuran carries no
 * arguments, while actionQuranLearning carries the two required strings "Surah" and "Chapter".
 * Both strings are checked against null in the constructor and in their setters, which throw
 * IllegalArgumentException. getArguments copies them into a fresh Bundle on each call.
 * FragmentQuranDetail uses the first for its back button and the second when a pager item is
 * tapped.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentQuranDetailDirections {
  /**
   * Private constructor: callers use only the static factory methods.
   */
  private FragmentQuranDetailDirections() {
  }

  @NonNull
  public static NavDirections actionQuran() {
    // No arguments to carry, so an ActionOnlyNavDirections holding just the action id is enough.
    return new ActionOnlyNavDirections(R.id.actionQuran);
  }

  @NonNull
  public static ActionQuranLearning actionQuranLearning(@NonNull String Surah, @NonNull String Chapter) {
    return new ActionQuranLearning(Surah, Chapter);
  }

  /**
   * Mutable holder: setters return this so either argument can be changed in a chain before
   * navigating.
   */
  public static class ActionQuranLearning implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionQuranLearning(@NonNull String Surah, @NonNull String Chapter) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
      // Surah is stored before Chapter is checked, but a null Chapter still throws before the
      // object leaves the constructor.
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Chapter", Chapter);
    }

    @NonNull
    public ActionQuranLearning setSurah(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
      return this;
    }

    @NonNull
    public ActionQuranLearning setChapter(@NonNull String Chapter) {
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Chapter", Chapter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so changing the returned Bundle does not affect this action's
      // stored values.
      Bundle __result = new Bundle();
      if (arguments.containsKey("Surah")) {
        String Surah = (String) arguments.get("Surah");
        __result.putString("Surah", Surah);
      }
      if (arguments.containsKey("Chapter")) {
        String Chapter = (String) arguments.get("Chapter");
        __result.putString("Chapter", Chapter);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionQuranLearning;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSurah() {
      return (String) arguments.get("Surah");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getChapter() {
      return (String) arguments.get("Chapter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuranLearning that = (ActionQuranLearning) object;
      // Compares key presence, then value, for both arguments, and finally the action id; a
      // missing key and a null value count as different.
      if (arguments.containsKey("Surah") != that.arguments.containsKey("Surah")) {
        return false;
      }
      if (getSurah() != null ? !getSurah().equals(that.getSurah()) : that.getSurah() != null) {
        return false;
      }
      if (arguments.containsKey("Chapter") != that.arguments.containsKey("Chapter")) {
        return false;
      }
      if (getChapter() != null ? !getChapter().equals(that.getChapter()) : that.getChapter() != null) {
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
      // Folds Surah, Chapter and the action id with the usual factor of 31, the same fields equals
      // compares.
      result = 31 * result + (getSurah() != null ? getSurah().hashCode() : 0);
      result = 31 * result + (getChapter() != null ? getChapter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuranLearning(actionId=" + getActionId() + "){"
          + "Surah=" + getSurah()
          + ", Chapter=" + getChapter()
          + "}";
    }
  }
}
