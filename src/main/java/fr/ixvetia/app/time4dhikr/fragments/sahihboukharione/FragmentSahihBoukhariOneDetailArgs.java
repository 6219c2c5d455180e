/*
 * Holds the detail screen's one required int argument, "chapter", and converts it to and from a
 * Bundle or a SavedStateHandle. Every way to get an instance either stores "chapter" or throws, so
 * getChapter's cast always finds a boxed Integer. The Builder seeds its own map, and build()
 * copies that map again, so a later setChapter on the builder leaves instances already built
 * unchanged. Equality, the hash and the text form all depend only on the chapter value.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharione;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class FragmentSahihBoukhariOneDetailArgs implements NavArgs {

    /**
     * Maps argument names to boxed values; the map is a raw type, which is why unchecked warnings
     * are suppressed.
     */
    private final HashMap arguments = new HashMap();

    private FragmentSahihBoukhariOneDetailArgs() {
    }

    private FragmentSahihBoukhariOneDetailArgs(HashMap argumentsMap) {
        // putAll copies the entries, so this instance never shares the builder's map.
        this.arguments.putAll(argumentsMap);
    }

    public static
    @NonNull
    FragmentSahihBoukhariOneDetailArgs fromBundle(@NonNull Bundle bundle) {
        FragmentSahihBoukhariOneDetailArgs __result = new FragmentSahihBoukhariOneDetailArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(FragmentSahihBoukhariOneDetailArgs.class.getClassLoader());
        if (bundle.containsKey("chapter")) {
            int chapter;
            // containsKey has already ruled out a missing key; getInt still yields 0 if the stored
            // value is not an int.
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            // The argument has no default, so navigating without "chapter" fails here rather than
            // later.
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static
    @NonNull
    FragmentSahihBoukhariOneDetailArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FragmentSahihBoukhariOneDetailArgs __result = new FragmentSahihBoukhariOneDetailArgs();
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
        // This is always true for instances from the factories or the Builder; for a map without
        // the key, the Bundle is left empty.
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
        FragmentSahihBoukhariOneDetailArgs that = (FragmentSahihBoukhariOneDetailArgs) object;
        if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        // Both sides hold the key at this point, so equality comes down to equal chapter numbers.
        return getChapter() == that.getChapter();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, chapter 3 gives 31 * 1 + 3 = 34, so equal chapters get equal hashes, as
        // equals requires.
        result = 31 * result + getChapter();
        return result;
    }

    @Override
    public String toString() {
        return "FragmentSahihBoukhariOneDetailArgs{"
                + "chapter=" + getChapter()
                + "}";
    }

    /**
     * A mutable builder, seeded either from an existing instance or from a chapter number.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        public Builder(FragmentSahihBoukhariOneDetailArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        @NonNull
        public FragmentSahihBoukhariOneDetailArgs build() {
            FragmentSahihBoukhariOneDetailArgs result = new FragmentSahihBoukhariOneDetailArgs(arguments);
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
