/*
 * Holds the single required int argument "chapter" for the detail screen, kept in a map keyed by
 * name. Instances come from a Bundle or a SavedStateHandle, and both reject a missing key, or they
 * come from Builder. toBundle and toSavedStateHandle write the value back under the same key, so a
 * round trip keeps it.
 */
package fr.ixvetia.app.time4dhikr.fragments.yumqiyama;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentYumQiyamaDetailArgs implements NavArgs {
  @SuppressWarnings("rawtypes")
  private final HashMap arguments = new HashMap();

  private FragmentYumQiyamaDetailArgs() {
  }

  @SuppressWarnings("rawtypes")
  private FragmentYumQiyamaDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentYumQiyamaDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentYumQiyamaDetailArgs __result = new FragmentYumQiyamaDetailArgs();
    // The class loader is set before any value is read, so the bundle unparcels with this app's
    // classes.
    bundle.setClassLoader(FragmentYumQiyamaDetailArgs.class.getClassLoader());
    if (bundle.containsKey("chapter")) {
      int chapter;
      chapter = bundle.getInt("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      // There is no default for chapter, so a bundle without it fails here rather than quietly
      // giving chapter 0 from getInt.
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentYumQiyamaDetailArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FragmentYumQiyamaDetailArgs __result = new FragmentYumQiyamaDetailArgs();
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      // The stored value comes back boxed and is unboxed into an int once the contains check has
      // confirmed the key exists.
      chapter = savedStateHandle.get("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getChapter() {
    // Each factory puts this key, and Builder(int) puts it while Builder(original) copies it, so
    // instances built through them always have it.
    return (int) arguments.get("chapter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only a key that is present is written, so the bundle holds exactly what the map holds.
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
    FragmentYumQiyamaDetailArgs that = (FragmentYumQiyamaDetailArgs) object;
    // Presence must match before the values are compared, so args without chapter never equal args
    // that have it.
    if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
      return false;
    }
    return getChapter() == that.getChapter();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: chapter 5 gives 31 * 1 + 5 = 36, which agrees with equals because both depend only
    // on chapter.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  public String toString() {
    return "FragmentYumQiyamaDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  /**
   * Seeds its own map from an int or copies it from existing args, lets setChapter replace the
   * value, and build copies the map into new args with putAll.
   */
  public static final class Builder {
    @SuppressWarnings("rawtypes")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull FragmentYumQiyamaDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @NonNull
    public FragmentYumQiyamaDetailArgs build() {
      FragmentYumQiyamaDetailArgs result = new FragmentYumQiyamaDetailArgs(arguments);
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
