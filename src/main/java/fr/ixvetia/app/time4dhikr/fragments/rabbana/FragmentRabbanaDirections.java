/*
 * Builds the navigation actions that leave the Rabbana chapter list: an action home with no
 * arguments, and an action to the detail screen that carries a chapter number. The detail action
 * keeps its argument in a map and turns it into a Bundle under the key "chapter" when navigation
 * asks for arguments. It compares and hashes by chapter and action id.
 */
package fr.ixvetia.app.time4dhikr.fragments.rabbana;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentRabbanaDirections {
  private FragmentRabbanaDirections() {
  }

  @NonNull
  public static NavDirections actionHome() {
    return new ActionOnlyNavDirections(R.id.actionHome);
  }

  @NonNull
  public static ActionRabbanaDetail actionRabbanaDetail(int chapter) {
    return new ActionRabbanaDetail(chapter);
  }

  public static class ActionRabbanaDetail implements NavDirections {
    /**
     * Holds the "chapter" entry; the constructor and setChapter both write it, so it is always
     * present and getChapter never unboxes a missing value.
     */
    private final HashMap arguments = new HashMap();

    private ActionRabbanaDetail(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @NonNull
    public ActionRabbanaDetail setChapter(int chapter) {
      this.arguments.put("chapter", chapter);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapter")) {
        int chapter = (int) arguments.get("chapter");
        __result.putInt("chapter", chapter);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionRabbanaDetail;
    }

    @SuppressWarnings("unchecked")
    public int getChapter() {
      return (int) arguments.get("chapter");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRabbanaDetail that = (ActionRabbanaDetail) object;
      if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
        return false;
      }
      // Actions are equal only when both chapter and action id match, so chapter 2 and chapter 3
      // differ.
      if (getChapter() != that.getChapter()) {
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
      // Mixes chapter then action id with the multiplier 31: chapter 2 gives 31*(31+2)+actionId,
      // that is 1023+actionId.
      result = 31 * result + (getChapter());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRabbanaDetail(actionId=" + getActionId() + "){"
          + "chapter=" + getChapter()
          + "}";
    }
  }
}
