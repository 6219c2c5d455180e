/*
 * Holds the one required int argument "chapter" for the prophets detail screen in a private map,
 * and converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * read it and reject a missing chapter. The Builder collects values and build copies them into a
 * new instance.
 */
package fr.ixvetia.app.time4dhikr.fragments.prophets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentProphetsDetailArgs implements NavArgs {
  /**
   * Keyed by argument name. Both factories and the int Builder constructor always put "chapter",
   * so getChapter has a value to unbox on those instances.
   */
  private final HashMap arguments = new HashMap();

  private FragmentProphetsDetailArgs() {
  }

  private FragmentProphetsDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FragmentProphetsDetailArgs fromBundle(Bundle bundle) {
    FragmentProphetsDetailArgs __result = new FragmentProphetsDetailArgs();
    // Sets the class loader before any lookup, so the bundle unparcels its contents with this
    // app's classes.
    bundle.setClassLoader(FragmentProphetsDetailArgs.class.getClassLoader());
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
  @SuppressWarnings("unchecked")
  public static FragmentProphetsDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentProphetsDetailArgs __result = new FragmentProphetsDetailArgs();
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
    // The value is stored as a boxed Integer under "chapter" and cast back to int here.
    return (int) arguments.get("chapter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check means an instance without "chapter" gives an empty Bundle. For example,
    // chapter 3 becomes the int extra "chapter" = 3.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentProphetsDetailArgs that = (FragmentProphetsDetailArgs) object;
    // Presence of the key is compared first, then the value, so two instances that both hold
    // chapter 5 are equal.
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
    // With one field the hash is 31 + chapter, so chapter 2 gives 33. It matches equals, which
    // compares only the chapter.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  public String toString() {
    return "FragmentProphetsDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  /**
   * Starts either from a chapter or from a copy of an existing instance's map. setChapter
   * overwrites the value and returns the builder so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    public Builder(@NonNull FragmentProphetsDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FragmentProphetsDetailArgs build() {
      // The constructor copies the map with putAll, so later setChapter calls on this Builder
      // leave instances already built unchanged.
      FragmentProphetsDetailArgs result = new FragmentProphetsDetailArgs(arguments);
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
