/*
 * Stores the required int argument "chapter" for the detail screen and converts it to and from a
 * Bundle or a SavedStateHandle. Both factories throw when "chapter" is missing, and both Builder
 * constructors set it, so every instance holds the key. Since build() copies the builder's map,
 * changing the builder afterwards does not alter instances already built. Equality, hashing and
 * toString look only at the chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class FragmentSahihBoukhariTwoDetailArgs implements NavArgs {

    /**
     * Maps argument names to boxed values; because the map is raw, the class suppresses unchecked
     * warnings.
     */
    private final HashMap arguments = new HashMap();

    private FragmentSahihBoukhariTwoDetailArgs() {
    }

    private FragmentSahihBoukhariTwoDetailArgs(HashMap argumentsMap) {
        // Copies the entries, so the instance and the builder never share one map.
        this.arguments.putAll(argumentsMap);
    }

    public static
    @NonNull
    FragmentSahihBoukhariTwoDetailArgs fromBundle(@NonNull Bundle bundle) {
        FragmentSahihBoukhariTwoDetailArgs __result = new FragmentSahihBoukhariTwoDetailArgs();
        // The class loader is set before reading so that unparceling uses this app's classes.
        bundle.setClassLoader(FragmentSahihBoukhariTwoDetailArgs.class.getClassLoader());
        if (bundle.containsKey("chapter")) {
            int chapter;
            // The key is known to be present here; getInt falls back to 0 only if the value has
            // another type.
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            // Without a default, a missing "chapter" stops construction at this point.
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static
    @NonNull
    FragmentSahihBoukhariTwoDetailArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FragmentSahihBoukhariTwoDetailArgs __result = new FragmentSahihBoukhariTwoDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            // The stored Object is cast and unboxed to int.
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
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance from the factories or the Builder holds the key; without it, an empty
        // Bundle would come back.
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.putInt("chapter", chapter);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
        FragmentSahihBoukhariTwoDetailArgs that = (FragmentSahihBoukhariTwoDetailArgs) object;
        if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        // Key presence on both sides already matches, so only the chapter numbers decide.
        return getChapter() == that.getChapter();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, chapter 5 gives 31 * 1 + 5 = 36, so equal chapters always hash the same.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        return "FragmentSahihBoukhariTwoDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    /**
     * A mutable builder, started from an existing instance or from a chapter number.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        public Builder(FragmentSahihBoukhariTwoDetailArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public FragmentSahihBoukhariTwoDetailArgs build() {
            FragmentSahihBoukhariTwoDetailArgs result = new FragmentSahihBoukhariTwoDetailArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return this;
        }

        public int getChapter() {
            return (int) arguments.get("chapter");
        }
    }
}
