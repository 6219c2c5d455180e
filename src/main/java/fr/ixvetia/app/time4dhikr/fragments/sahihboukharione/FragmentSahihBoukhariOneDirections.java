/*
 * Builds the navigation actions that leave the master screen: one without arguments and one detail
 * action that carries a chapter number. The detail action keeps the chapter in a map, turns it
 * into a Bundle with the key "chapter" when getArguments is called, and pairs it with a fixed
 * action id. The detail screen's Args class reads the same key back. Equality and the hash take in
 * both the chapter and the action id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharione;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentSahihBoukhariOneDirections {

    private FragmentSahihBoukhariOneDirections() {
    }

    @NonNull
    public static NavDirections actionHome() {
        return new ActionOnlyNavDirections(R.id.actionHome);
    }

    @NonNull
    public static ActionSahihBoukhariOneDetail actionSahihBoukhariOneDetail(int chapter) {
        return new ActionSahihBoukhariOneDetail(chapter);
    }

    /**
     * Instances come only from actionSahihBoukhariOneDetail, whose constructor always stores
     * "chapter".
     */
    @SuppressWarnings("unused")
	public static class ActionSahihBoukhariOneDetail implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionSahihBoukhariOneDetail(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public ActionSahihBoukhariOneDetail setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so it reflects the latest setChapter.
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
            return R.id.actionSahihBoukhariOneDetail;
        }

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
            ActionSahihBoukhariOneDetail that = (ActionSahihBoukhariOneDetail) object;
            if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
                return false;
            }
            if (getChapter() != that.getChapter()) {
                return false;
            }
            // getActionId returns the same constant for every instance, so once the class and
            // chapter match, this test passes.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, chapter 3 gives 34 after the first step, then 31 * 34 + actionId = 1054
            // + actionId.
            result = 31 * result + getChapter();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSahihBoukhariOneDetail(actionId=" + getActionId() + "){"
                    + "chapter=" + getChapter()
                    + "}";
        }
    }
}
