/*
 * Navigation actions leaving the mouwatta list: one with no arguments and one that carries a
 * chapter number to the detail screen. ActionMouwattaDetail keeps the chapter in a map and turns
 * it into the Bundle that the navigation library passes to the destination, where
 * FragmentMouwattaDetailArgs reads it back.
 */
package fr.ixvetia.app.time4dhikr.fragments.mouwatta;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FragmentMouwattaDirections {
    private FragmentMouwattaDirections() {
    }

    public static NavDirections actionHome() {
        return new ActionOnlyNavDirections(R.id.actionHome);
    }

    /**
     * The constructor is private, so this factory is the only way to get the action, and it
     * requires the chapter up front.
     */
    public static ActionMouwattaDetail actionMouwattaDetail(int chapter) {
        return new ActionMouwattaDetail(chapter);
    }

    @SuppressWarnings("unused")
    public static class ActionMouwattaDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMouwattaDetail(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @SuppressWarnings("unchecked")
        public ActionMouwattaDetail setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always sets the key and nothing removes it, so in practice the
            // chapter is always written here.
            if (arguments.containsKey("chapter")) {
                int chapter = (int) arguments.get("chapter");
                __result.putInt("chapter", chapter);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionMouwattaDetail;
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
            ActionMouwattaDetail that = (ActionMouwattaDetail) object;
            if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
                return false;
            }
            if (getChapter() != that.getChapter()) {
                return false;
            }
            // The action id is compared as well as the chapter, but it is a constant here, so in
            // practice the chapter decides equality.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getChapter();
            // For chapter 3 the first step gives 31 * 1 + 3 = 34, then 31 * 34 plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMouwattaDetail(actionId=" + getActionId() + "){"
                    + "chapter=" + getChapter()
                    + "}";
        }
    }
}
