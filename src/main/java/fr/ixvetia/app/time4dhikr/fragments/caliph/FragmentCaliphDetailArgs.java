/*
 * Carries the single int argument "chapter" for the caliph detail screen and converts it to and
 * from a Bundle or a SavedStateHandle. The value sits in a raw HashMap under the key "chapter",
 * boxed as an Integer. The static factories fill the map or throw, and the Builder fills it from
 * its constructor, so getChapter can read it unchecked.
 */
package fr.ixvetia.app.time4dhikr.fragments.caliph;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Caliph detail fragment arguments class.
 */
@SuppressWarnings("unused")
public class FragmentCaliphDetailArgs implements NavArgs {

    /**
     * Field associated to the caliph book chapter.
     */
    private final HashMap arguments = new HashMap();


    /**
     * Leaves the map empty; the static factories that call it add the chapter or throw before
     * returning.
     */
    @SuppressWarnings("ConstantConditions")
    private FragmentCaliphDetailArgs() {
    }

    private FragmentCaliphDetailArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so a Builder's later setChapter does
        // not reach an object it already built.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * From bundle.
     *
     * @param bundle Bundle
     * @return {@link FragmentCaliphDetailArgs}
     */
    @SuppressWarnings("ConstantConditions")
    public static FragmentCaliphDetailArgs fromBundle(Bundle bundle) {
        FragmentCaliphDetailArgs __result = new FragmentCaliphDetailArgs();
        // Lets the bundle unparcel its contents with this app's class loader; a null bundle fails
        // here with NullPointerException.
        bundle.setClassLoader(FragmentCaliphDetailArgs.class.getClassLoader());
        if (bundle.containsKey("chapter")) {
            int chapter;
            // getInt yields 0 when the stored value is not an int, so a wrongly typed chapter
            // becomes 0 rather than an error.
            chapter = bundle.getInt("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Create a {@link FragmentCaliphDetailArgs} from saved state handle.
     *
     * @param savedStateHandle Saved state handle
     * @return {@link FragmentCaliphDetailArgs}
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static FragmentCaliphDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FragmentCaliphDetailArgs __result = new FragmentCaliphDetailArgs();
        if (savedStateHandle.contains("chapter")) {
            int chapter;
            // Assigning the generic result to an int unboxes it, so a stored null throws
            // NullPointerException and a non-Integer value throws ClassCastException.
            chapter = savedStateHandle.get("chapter");
            __result.arguments.put("chapter", chapter);
        } else {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getChapter() {
        // The cast unboxes the stored Integer; if the key were absent the map would return null
        // and this would throw NullPointerException.
        return (int) this.arguments.get("chapter");
    }

    public Bundle toBundle() {
        Bundle __resultBundle = new Bundle();
        if (this.arguments.containsKey("chapter")) {
            int chapter = (int) this.arguments.get("chapter");
            // Written with putInt under the same key fromBundle reads, so fromBundle(toBundle())
            // gives an equal object.
            __resultBundle.putInt("chapter", chapter);
        }
        return __resultBundle;
    }

    @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __resultSavedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("chapter")) {
            int chapter = (int) this.arguments.get("chapter");
            __resultSavedStateHandle.set("chapter", chapter);
        }
        return __resultSavedStateHandle;
    }

    @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        FragmentCaliphDetailArgs that = (FragmentCaliphDetailArgs) object;
        // Objects differ when only one of them holds the chapter; otherwise the int values decide.
        if (this.arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
            return false;
        }
        return getChapter() == that.getChapter();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For chapter 5 this gives 31 * 1 + 5 = 36; equal chapters give equal hashes, as equals
        // requires.
        result = 31 * result + (getChapter());
        return result;
    }

    @Override
    public String toString() {
        return "FragmentCaliphDetailArgs{" +
                "chapter=" + getChapter() +
                "}";
    }


    /**
     * Caliph detail fragment builder class.
     */
    public static final class Builder {

        /**
         * Arguments associated to the caliph book detail fragment.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Constructor.
         *
         * @param chapter Caliph book chapter.
         */
        public Builder(int chapter) {
            this.arguments.put("chapter", chapter);
        }

        /**
         * Constructor from {@link FragmentCaliphDetailArgs}.
         *
         * @param fragmentCaliphDetailArgs {@link FragmentCaliphDetailArgs}
         */
        @SuppressWarnings("CopyConstructorMissesField")
        public Builder(FragmentCaliphDetailArgs fragmentCaliphDetailArgs) {
            this.arguments.putAll(fragmentCaliphDetailArgs.arguments);
        }

        /**
         * Save fragment argument and get {@link FragmentCaliphDetailArgs}.
         *
         * @return {@link FragmentCaliphDetailArgs}
         */
        @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
        public FragmentCaliphDetailArgs build() {
            // Example: new Builder(3).build() holds chapter 3, and a later setChapter(7) on that
            // builder affects only the next build.
            FragmentCaliphDetailArgs __result = new FragmentCaliphDetailArgs(this.arguments);
            return __result;
        }

        @NonNull
        public Builder setChapter(int chapter) {
            this.arguments.put("chapter", chapter);
            return (this);
        }

        public int getChapter() {
            return (int) this.arguments.get("chapter");
        }

    }

}
