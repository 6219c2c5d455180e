/*
 * Lists the navigation actions leaving the ghayb list screen: actionHome carries no arguments,
 * while actionGhaybDetail returns an ActionGhaybDetail that packs the chapter id into the Bundle
 * passed to the detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.ghayb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentGhaybDirections {
  private FragmentGhaybDirections() {
  }

  @NonNull
  public static NavDirections actionHome() {
    return new ActionOnlyNavDirections(R.id.actionHome);
  }

  @NonNull
  public static ActionGhaybDetail actionGhaybDetail(int chapter) {
    return new ActionGhaybDetail(chapter);
  }

  /**
   * Keeps the chapter in a map and exposes it through getArguments and getActionId, which the
   * NavController reads when navigating.
   */
  public static class ActionGhaybDetail implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private ActionGhaybDetail(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @NonNull
    public ActionGhaybDetail setChapter(int chapter) {
      this.arguments.put("chapter", chapter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapter")) {
        int chapter = (int) arguments.get("chapter");
        // Stored under the same key and type that FragmentGhaybDetailArgs.fromBundle reads with
        // getInt.
        __result.putInt("chapter", chapter);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionGhaybDetail;
    }

    @SuppressWarnings("unchecked")
    public int getChapter() {
      return (int) arguments.get("chapter");
    }

    @SuppressWarnings("StringBuilderReplaceableByString")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGhaybDetail that = (ActionGhaybDetail) object;
      if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
        return false;
      }
      if (getChapter() != that.getChapter()) {
        return false;
      }
      // The action id is fixed for this class, so once the classes match this check never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For chapter 3: 31 * 1 + 3 = 34, then 34 * 31 + action id = 1054 + action id.
      result = 31 * result + getChapter();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGhaybDetail(actionId=" + getActionId() + "){"
          + "chapter=" + getChapter()
          + "}";
    }
  }
}
