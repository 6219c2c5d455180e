/*
 * Builds the navigation actions that leave the charh nawawi list screen. actionHome gives an
 * argument-free action for R.id.actionHome, while actionCharhNawawiDetail returns a mutable
 * ActionCharhNawawiDetail holding the chapter in a raw HashMap under "chapter". That action
 * reports R.id.actionCharhNawawiDetail as its id and packs the chapter into a Bundle under the
 * same key FragmentCharhNawawiDetailArgs.fromBundle reads, so the detail screen can recover it.
 */
package fr.ixvetia.app.time4dhikr.fragments.charhnawawi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

/**
 * Charh nawawi fragment directions root class.
 */
@SuppressWarnings("unused")
public class FragmentCharhNawawiDirections {

    private FragmentCharhNawawiDirections() {
    }

    @NonNull
    public static NavDirections actionHome() {
        return new ActionOnlyNavDirections(R.id.actionHome);
    }

    @NonNull
    public static ActionCharhNawawiDetail actionCharhNawawiDetail(int chapter) {
        return new ActionCharhNawawiDetail(chapter);
    }

    /**
     * Action charh nawawi detail class.
     */
    @SuppressWarnings("unused")
    public static class ActionCharhNawawiDetail implements NavDirections {

        /**
         * Field associated to the charh nawawi book chapter.
         */
        private final HashMap arguments = new HashMap();

        private ActionCharhNawawiDetail(int chapter) {
            // The constructor stores the chapter and nothing removes it, so getChapter and
            // getArguments always find the key.
            this.arguments.put("chapter", chapter);
        }

        @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
        @NonNull
        public ActionCharhNawawiDetail setChapter(int chapter) {
            // Mutates this action in place and returns it for chaining.
            this.arguments.put("chapter", chapter);
            return this;
        }

        @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes made to a returned Bundle do not
            // touch this action.
            Bundle __resultBundle = new Bundle();
            if (this.arguments.containsKey("chapter")) {
                int chapter = (int) arguments.get("chapter");
                __resultBundle.putInt("chapter", chapter);
            }
            return __resultBundle;
        }

        public int getChapter() {
            return (int) this.arguments.get("chapter");
        }

        @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass())
                return false;
            ActionCharhNawawiDetail that = (ActionCharhNawawiDetail) object;
            if (this.arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
                return false;
            }
            if (getChapter() != that.getChapter()) {
                return false;
            }
            // Two actions with the same chapter are still unequal if their action ids differ.
            if (getActionId() != that.getActionId())
                return false;
            return true;
        }

        @SuppressWarnings("MagicNumber")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getChapter());
            // With chapter 2 this is 31 * (31 + 2) + actionId, that is 1023 + actionId.
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("MagicNumber")
        @Override
        public String toString() {
            return "ActionCharhNawawiDetail(actionId=" + getActionId() + "){" +
                    "chapter=" + getChapter() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.actionCharhNawawiDetail;
        }

    }

}
