/*
 * Carries the Ramadhan detail screen's one required argument, the int "chapter", between a Bundle
 * or SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read it, or throw
 * IllegalArgumentException when it is absent. toBundle and toSavedStateHandle write it back under
 * the same key, and the Builder makes or edits instances. The value sits in a private map, and
 * equals, hashCode and toString use only the chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.ramadhan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentRamadhanDetailArgs implements NavArgs {
  /**
   * Every instance that reaches callers has the "chapter" entry: the no-argument constructor is
   * used only by the two readers, which fill it or throw, and both Builder constructors start with
   * it.
   */
  private final HashMap arguments = new HashMap();

  private FragmentRamadhanDetailArgs() {
  }

  private FragmentRamadhanDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FragmentRamadhanDetailArgs fromBundle(Bundle bundle) {
    FragmentRamadhanDetailArgs __result = new FragmentRamadhanDetailArgs();
    // Sets the bundle's class loader before reading; a null bundle fails here with
    // NullPointerException.
    bundle.setClassLoader(FragmentRamadhanDetailArgs.class.getClassLoader());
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
  public static FragmentRamadhanDetailArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FragmentRamadhanDetailArgs __result = new FragmentRamadhanDetailArgs();
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      // The stored value is cast straight to int, so the handle's "chapter" entry must hold an
      // Integer.
      chapter = (int) savedStateHandle.get("chapter");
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentRamadhanDetailArgs that = (FragmentRamadhanDetailArgs) object;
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
    // The hash is 31 plus the chapter, so chapter 5 hashes to 36.
    result = 31 * result + (getChapter());
    return result;
  }

  @Override
  public String toString() {
    return "FragmentRamadhanDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FragmentRamadhanDetailArgs original) {
      // Copies the original's entries into the builder's own map, so later setChapter calls leave
      // the original unchanged; build copies again for the same reason.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @NonNull
    public FragmentRamadhanDetailArgs build() {
      FragmentRamadhanDetailArgs result = new FragmentRamadhanDetailArgs(arguments);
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
