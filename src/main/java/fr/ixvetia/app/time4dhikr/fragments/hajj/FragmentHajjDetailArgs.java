/*
 * Typed wrapper around one required int navigation argument, "chapter", held in a private map.
 * Instances come from a Bundle, a SavedStateHandle or the Builder, and can be written back to
 * either form. Both static readers throw when the key is absent, so every instance they or the
 * Builder produce holds a chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.hajj;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentHajjDetailArgs implements NavArgs {
    /**
     * Map keyed by argument name; the chapter is stored boxed and unboxed again by each getter.
     */
    private final HashMap arguments = new HashMap();

    private FragmentHajjDetailArgs() {
    }

    @SuppressWarnings("unchecked")
    private FragmentHajjDetailArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FragmentHajjDetailArgs fromBundle(@NonNull Bundle bundle) {
        FragmentHajjDetailArgs __result = new FragmentHajjDetailArgs();
        // Gives the bundle this class's loader to use when it unpacks its stored values.
        bundle.setClassLoader(FragmentHajjDetailArgs.class.getClassLoader());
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
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static FragmentHajjDetailArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FragmentHajjDetailArgs __result = new FragmentHajjDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            // The stored value is unboxed into an int here before it is put into the map.
            chapter = savedStateHandle.get("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getChapter() {
        // Unboxes the stored Integer; every instance built through fromBundle,
        // fromSavedStateHandle or the Builder has this key.
        return (int) arguments.get("chapter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the chapter under the same key that fromBundle reads, so a round trip keeps the
        // value: 4 in gives 4 out.
        if (arguments.containsKey("chapter")) {
            int chapter = (int) arguments.get("chapter");
            __result.putInt("chapter", chapter);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentHajjDetailArgs that = (FragmentHajjDetailArgs) object;
        // Two instances are equal only when both hold a chapter and the values match.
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
        // The hash depends only on the chapter, matching equals: chapter 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        // For chapter 3 this yields FragmentHajjDetailArgs{chapter=3}.
        return "FragmentHajjDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    /**
     * Mutable builder; build() copies the map into a new instance, so later setChapter calls leave
     * args that were already built unchanged.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's values, which can then be overridden with
         * setChapter.
         */
        public Builder(@SuppressWarnings("unused") @NonNull FragmentHajjDetailArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public FragmentHajjDetailArgs build() {
            FragmentHajjDetailArgs result = new FragmentHajjDetailArgs(arguments);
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
