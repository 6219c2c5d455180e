/*
 * Carries the one required chapter argument of the Death detail screen, kept in a map and
 * converted to and from a Bundle or a SavedStateHandle. Both readers throw when the chapter is
 * absent, while both writers copy it only when the map holds it. The Builder starts from an
 * existing instance or a chapter value and produces new instances.
 */
package fr.ixvetia.app.time4dhikr.fragments.death;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentDeathDetailArgs implements NavArgs {
  /**
   * Keyed by the name "chapter" with a boxed Integer value that each getter unboxes by cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FragmentDeathDetailArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentDeathDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FragmentDeathDetailArgs fromBundle(Bundle bundle) {
    FragmentDeathDetailArgs __result = new FragmentDeathDetailArgs();
    bundle.setClassLoader(FragmentDeathDetailArgs.class.getClassLoader());
    // A missing key is an error, not a default, because the argument declares no default value; a
    // present key, say 3, is stored as Integer 3.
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
  public static FragmentDeathDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FragmentDeathDetailArgs __result = new FragmentDeathDetailArgs();
    // Same rule as fromBundle, but the value is fetched as an object and unboxed into the int.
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writing only a present entry means fromBundle followed by toBundle yields a bundle with the
    // same chapter.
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
    FragmentDeathDetailArgs that = (FragmentDeathDetailArgs) object;
    // Equality needs the same presence of the chapter key and then the same chapter value.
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
    // With chapter 4 the hash is 31 * 1 + 4 = 35, so equal args hash alike.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  public String toString() {
    return "FragmentDeathDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FragmentDeathDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    public FragmentDeathDetailArgs build() {
      // The constructor copies the builder's map, so later setChapter calls don't alter args
      // already built.
      FragmentDeathDetailArgs result = new FragmentDeathDetailArgs(arguments);
      return result;
    }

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
