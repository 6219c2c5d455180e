/*
 * Holds the single required chapter argument of the miracle detail screen in a map, and converts
 * it to and from a Bundle or a SavedStateHandle. Both constructors are private, so instances come
 * only from the two static readers, which reject a missing chapter, or from Builder.build. The
 * getters, hashCode and toString cast the stored value back to int and rely on the key being
 * present.
 */
package fr.ixvetia.app.time4dhikr.fragments.miracle;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FragmentMiracleDetailArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "chapter" is the only key used, and it holds a boxed
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    private FragmentMiracleDetailArgs() {
    }

    private FragmentMiracleDetailArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later setChapter calls on that builder leave this instance
        // unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static FragmentMiracleDetailArgs fromBundle(Bundle bundle) {
        FragmentMiracleDetailArgs __result = new FragmentMiracleDetailArgs();
        bundle.setClassLoader(FragmentMiracleDetailArgs.class.getClassLoader());
        if (bundle.containsKey("chapter")) {
            int chapter;
            // getInt would return 0 for an absent key, so containsKey is checked first to tell a
            // missing chapter from a real chapter 0.
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static FragmentMiracleDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FragmentMiracleDetailArgs __result = new FragmentMiracleDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            // The stored value is unboxed to int, so a value that is not an Integer throws
            // ClassCastException.
            chapter = savedStateHandle.get("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getChapter() {
        return (int) arguments.get("chapter");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When no chapter is stored, the key is left out rather than written as 0, so a later
        // fromBundle fails instead of reading a wrong chapter.
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.putInt("chapter", chapter);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.set("chapter", chapter);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentMiracleDetailArgs that = (FragmentMiracleDetailArgs) object;
        // A stored chapter and a missing one count as different before values are compared;
        // chapter 3 equals only another chapter 3.
        if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        return getChapter() == that.getChapter();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Equal chapters give equal hashes: chapter 3 gives 31 * 1 + 3 = 34.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        return "FragmentMiracleDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    /**
     * Mutable staging copy: start from existing args or from a chapter, change it with setChapter,
     * then build a fresh args object.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(FragmentMiracleDetailArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        public FragmentMiracleDetailArgs build() {
            FragmentMiracleDetailArgs result = new FragmentMiracleDetailArgs(arguments);
            return result;
        }

        public Builder setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getChapter() {
            return (int) arguments.get("chapter");
        }
    }
}
