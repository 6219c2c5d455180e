/*
 * Typed wrapper for the single required integer argument chapter of the FIRDAWS detail
 * destination. Instances are read from a Bundle or SavedStateHandle, which fail when the key is
 * absent, or built through Builder, and can be written back to either container under the same
 * key. Values live in a raw HashMap keyed by argument name; every constructor path in the class
 * stores chapter, so getChapter has a value to unbox. Equality and hashing depend only on chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.firdaws;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentFirdawsDetailArgs implements NavArgs {
    /**
     * Maps argument name to boxed value; the only key used is chapter.
     */
    private final HashMap arguments = new HashMap();

    private FragmentFirdawsDetailArgs() {
    }

    private FragmentFirdawsDetailArgs(HashMap argumentsMap) {
        // Copies the entries, so the new instance does not share the builder's map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentFirdawsDetailArgs fromBundle(@NonNull Bundle bundle) {
        FragmentFirdawsDetailArgs __result = new FragmentFirdawsDetailArgs();
        // Sets the class loader the bundle uses to unparcel its contents before any value is read.
        bundle.setClassLoader(FragmentFirdawsDetailArgs.class.getClassLoader());
        // A missing key is an error because chapter has no default; a present key is read as an
        // int.
        if (bundle.containsKey("chapter")) {
            int chapter;
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressWarnings("unchecked")
    public static FragmentFirdawsDetailArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FragmentFirdawsDetailArgs __result = new FragmentFirdawsDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            chapter = savedStateHandle.get("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getChapter() {
        return (int) arguments.get("chapter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes chapter under the same key fromBundle reads, so fromBundle(args.toBundle())
        // yields an equal instance.
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.putInt("chapter", chapter);
        }
        return __result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @NonNull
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentFirdawsDetailArgs that = (FragmentFirdawsDetailArgs) object;
        // Presence of chapter is compared first, then its value.
        if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        if (getChapter() != that.getChapter()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus chapter, e.g. chapter 5 gives 36, so equal instances hash alike.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        return "FragmentFirdawsDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    /**
     * Mutable builder; build copies its current map into a new instance, so later setChapter calls
     * do not alter results already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(FragmentFirdawsDetailArgs original) {
            // Copies the original's entries, so setChapter on the builder leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public FragmentFirdawsDetailArgs build() {
            FragmentFirdawsDetailArgs result = new FragmentFirdawsDetailArgs(arguments);
            return result;
        }

        @NonNull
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
