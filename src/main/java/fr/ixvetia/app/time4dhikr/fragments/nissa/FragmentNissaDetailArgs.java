/*
 * Holds the single required int argument, chapter, for the NISSA detail destination in a map keyed
 * by "chapter", and converts it to and from a Bundle or a SavedStateHandle. Both static readers
 * build an instance and throw when the key is absent. The Builder creates or edits a separate copy
 * until build() is called.
 */
package fr.ixvetia.app.time4dhikr.fragments.nissa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentNissaDetailArgs implements NavArgs {
  /**
   * Values are boxed Integers keyed by argument name, which the int casts in the getters unbox.
   */
  private final HashMap arguments = new HashMap();

  private FragmentNissaDetailArgs() {
  }

  private FragmentNissaDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentNissaDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentNissaDetailArgs __result = new FragmentNissaDetailArgs();
    // The class loader is set before any read so the bundle can unmarshal its contents.
    bundle.setClassLoader(FragmentNissaDetailArgs.class.getClassLoader());
    if (bundle.containsKey("chapter")) {
      int chapter;
      chapter = bundle.getInt("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      // There is no fallback value for chapter, so a missing key fails here instead of opening an
      // undefined chapter.
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentNissaDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentNissaDetailArgs __result = new FragmentNissaDetailArgs();
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      // The stored Object is unboxed to int on assignment.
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
    // An absent key is left out of the bundle rather than written with a default.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentNissaDetailArgs that = (FragmentNissaDetailArgs) object;
    // Presence is compared first, so an instance holding a chapter never equals one without it.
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
    // For example, chapter 5 gives 31 * 1 + 5 = 36, so equal chapters always give equal hashes,
    // which matches equals.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "FragmentNissaDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  /**
   * Edits go to the builder's own map, and build() copies it into a new instance, so calling
   * setChapter later leaves args that were already built unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The original's entries are copied, so setChapter on this builder leaves the original
     * untouched.
     */
    public Builder(FragmentNissaDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @NonNull
    public FragmentNissaDetailArgs build() {
      FragmentNissaDetailArgs result = new FragmentNissaDetailArgs(arguments);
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
