/*
 * Creates the navigation actions from the master screen: one without arguments and one detail
 * action holding a chapter number. The detail action stores the chapter in a map and writes it
 * into a fresh Bundle under "chapter" whenever getArguments runs. It always reports the same
 * action id. The detail screen's Args class reads that key back. Equality and the hash combine the
 * chapter with the action id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentSahihBoukhariTwoDirections {

    private FragmentSahihBoukhariTwoDirections() {
    }

    @NonNull
    public static NavDirections actionHome() {
        return new ActionOnlyNavDirections(R.id.actionHome);
    }

    @NonNull
    public static ActionSahihBoukhariTwoDetail actionSahihBoukhariTwoDetail(int chapter) {
        return new ActionSahihBoukhariTwoDetail(chapter);
    }

	/**
	 * The only constructor is private and always stores "chapter", so the factory above is the
	 * single way in.
	 */
	public static class ActionSahihBoukhariTwoDetail implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionSahihBoukhariTwoDetail(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public ActionSahihBoukhariTwoDetail setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so it reflects the latest setChapter.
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
            return R.id.actionSahihBoukhariTwoDetail;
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
            ActionSahihBoukhariTwoDetail that = (ActionSahihBoukhariTwoDetail) object;
            if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
                return false;
            }
            if (getChapter() != that.getChapter()) {
                return false;
            }
            // Every instance reports the same action id, so this test passes once the class and
            // chapter match.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, chapter 5 gives 36 here, then 31 * 36 + actionId = 1116 + actionId.
            result = 31 * result + getChapter();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSahihBoukhariTwoDetail(actionId=" + getActionId() + "){"
                    + "chapter=" + getChapter()
                    + "}";
        }
    }
}
