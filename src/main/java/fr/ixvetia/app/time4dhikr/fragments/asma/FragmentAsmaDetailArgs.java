/*
 * Typed holder for the single required int argument, chapter, of the Asma detail screen.
 * fromBundle and fromSavedStateHandle read the chapter and throw IllegalArgumentException when it
 * is absent. toBundle and toSavedStateHandle write it back under the same key. The nested Builder
 * keeps a map of the same shape; it can start from an existing instance or from a chapter, and
 * build produces a new instance from it.
 */
package fr.ixvetia.app.time4dhikr.fragments.asma;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentAsmaDetailArgs implements NavArgs {
    /**
     * Maps the argument name to a boxed Integer; every public way of getting an instance leaves
     * "chapter" present in this map.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Called only by the two factory methods, which fill the map or throw before returning.
     */
    private FragmentAsmaDetailArgs() {
    }

    @SuppressWarnings("unchecked")
    private FragmentAsmaDetailArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later setChapter calls on the builder do not alter an
        // instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static FragmentAsmaDetailArgs fromBundle(Bundle bundle) {
        FragmentAsmaDetailArgs __result = new FragmentAsmaDetailArgs();
        // The class loader is set before any read, so that parcelled values in the bundle are
        // unmarshalled with the app's loader.
        bundle.setClassLoader(FragmentAsmaDetailArgs.class.getClassLoader());
        if (bundle.containsKey("chapter")) {
            int chapter;
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static FragmentAsmaDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FragmentAsmaDetailArgs __result = new FragmentAsmaDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            // The generic get result is unboxed to int here; a null stored under the key fails
            // with NullPointerException at this point.
            chapter = savedStateHandle.get("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getChapter() {
        // Never null for instances obtained through the public factories or the Builder, because
        // each of them sets the key.
        return (int) arguments.get("chapter");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.putInt("chapter", chapter);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // The key is always present, so the handle always receives the chapter.
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.set("chapter", chapter);
        }
        return __result;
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
        FragmentAsmaDetailArgs that = (FragmentAsmaDetailArgs) object;
        if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        if (getChapter() != that.getChapter()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // For chapter 7, the hash is 31 * 1 + 7 = 38.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        return "FragmentAsmaDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(FragmentAsmaDetailArgs original) {
            // Copies the original's entries, so setChapter on this builder leaves the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @SuppressWarnings("unchecked")
        public FragmentAsmaDetailArgs build() {
            // Each call returns a new instance holding a copy of the current map, so one builder
            // can produce several independent instances.
            FragmentAsmaDetailArgs result = new FragmentAsmaDetailArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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
