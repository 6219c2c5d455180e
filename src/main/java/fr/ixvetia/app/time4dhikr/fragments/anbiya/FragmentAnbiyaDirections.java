/*
 * Navigation actions out of the Anbiya list screen: actionHome carries no arguments, and
 * actionAnbiyaDetail wraps a chapter number in an ActionAnbiyaDetail. That object keeps the
 * chapter in a raw map and turns it into a Bundle under the key "chapter" when its arguments are
 * requested. It reports R.id.actionAnbiyaDetail as its action id. Equality and hashing cover both
 * the chapter and the action id, so two directions for the same chapter compare equal.
 */
package fr.ixvetia.app.time4dhikr.fragments.anbiya;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentAnbiyaDirections {
    private FragmentAnbiyaDirections() {
    }

    @NonNull
    public static NavDirections actionHome() {
        return new ActionOnlyNavDirections(R.id.actionHome);
    }

    @NonNull
    public static ActionAnbiyaDetail actionAnbiyaDetail(int chapter) {
        return new ActionAnbiyaDetail(chapter);
    }

    @SuppressWarnings("unchecked")
    public static class ActionAnbiyaDetail implements NavDirections {
        /**
         * Maps argument names to boxed Integers, so every read casts and unboxes.
         */
        private final HashMap arguments = new HashMap();

        private ActionAnbiyaDetail(int chapter) {
            // The constructor stores the chapter and nothing removes it, so the key "chapter" is
            // present for the whole life of the object.
            this.arguments.put("chapter", chapter);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionAnbiyaDetail setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The check always passes for this class, because the constructor always stores the
            // chapter.
            if (arguments.containsKey("chapter")) {
                int chapter = (int) arguments.get("chapter");
                __result.putInt("chapter", chapter);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionAnbiyaDetail;
        }

        @SuppressWarnings("unchecked")
        public int getChapter() {
            // This never unboxes a null, because the key is set at construction.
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
            ActionAnbiyaDetail that = (ActionAnbiyaDetail) object;
            // Both sides always hold the key, so in practice equality rests on the chapter and the
            // action id.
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
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // For chapter 5, the result becomes 31 * 1 + 5 = 36, and the next line gives 36 * 31 +
            // the action id, that is 1116 plus the resource id.
            result = 31 * result + getChapter();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAnbiyaDetail(actionId=" + getActionId() + "){"
                    + "chapter=" + getChapter()
                    + "}";
        }
    }
}
