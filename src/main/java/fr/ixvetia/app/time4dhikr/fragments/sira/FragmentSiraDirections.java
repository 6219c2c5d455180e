/*
 * Builds the NavDirections that leave the sira list. actionSiraDetail carries a chapter, and
 * actionHome carries no arguments. ActionSiraDetail keeps the chapter in a HashMap, copies it into
 * the Bundle that getArguments returns under the "chapter" key read by
 * FragmentSiraDetailArgs.fromBundle, and pairs it with the fixed R.id.actionSiraDetail action id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sira;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentSiraDirections {
  private FragmentSiraDirections() {
  }

  @NonNull
  public static ActionSiraDetail actionSiraDetail(int chapter) {
    // Each call returns a new action holding the given chapter.
    return new ActionSiraDetail(chapter);
  }

  @NonNull
  public static NavDirections actionHome() {
    return new ActionOnlyNavDirections(R.id.actionHome);
  }

  public static class ActionSiraDetail implements NavDirections {
    /**
     * The constructor always stores the chapter here, so getChapter's cast finds a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSiraDetail(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSiraDetail setChapter(int chapter) {
      // This replaces the chapter and returns the same action, so calls can be chained.
      this.arguments.put("chapter", chapter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not affect this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapter")) {
        int chapter = (int) arguments.get("chapter");
        __result.putInt("chapter", chapter);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id is the same for every chapter. Only the bundle varies.
      return R.id.actionSiraDetail;
    }

    @SuppressWarnings("unchecked")
    public int getChapter() {
      return (int) arguments.get("chapter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSiraDetail that = (ActionSiraDetail) object;
      // Two actions match only if key presence, chapter and action id all agree.
      if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
        return false;
      }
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
      result = 31 * result + (getChapter());
      // The chapter is folded in first, then the action id. For example, chapter 2 gives
      // (31*1+2)*31 + actionId = 1023 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The result shows the numeric action id and the chapter, for example
      // "ActionSiraDetail(actionId=…){chapter=2}".
      return "ActionSiraDetail(actionId=" + getActionId() + "){"
          + "chapter=" + getChapter()
          + "}";
    }
  }
}
