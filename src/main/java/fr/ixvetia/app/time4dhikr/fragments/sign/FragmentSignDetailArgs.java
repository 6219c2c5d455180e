/*
 * Holds the one required int argument of the sign detail screen, stored in a raw HashMap under the
 * key "chapter", and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw when the key is absent. The Builder fills its own map, and build
 * copies that map into a new instance. Every construction path therefore stores a chapter, which
 * equals, hashCode and toString read back through getChapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.sign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentSignDetailArgs implements NavArgs {
  /**
   * The map holds the chapter as a boxed Integer. getChapter casts it back to int.
   */
  private final HashMap arguments = new HashMap();

  private FragmentSignDetailArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentSignDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentSignDetailArgs __result = new FragmentSignDetailArgs();
    // The class loader is set before any lookup, so that unparcelling the bundle on first access
    // uses this class's loader.
    bundle.setClassLoader(FragmentSignDetailArgs.class.getClassLoader());
    if (bundle.containsKey("chapter")) {
      int chapter;
      // getInt returns 0 if the key holds a value that is not an int, for example a String.
      chapter = bundle.getInt("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      // A missing key is rejected here rather than defaulted, because the argument has no fallback
      // value.
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentSignDetailArgs __result = new FragmentSignDetailArgs();
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      // The stored object is unboxed into chapter, so it must be a non-null Integer.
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
    // This is true for every instance, since each construction path stores the chapter. The Bundle
    // keeps it as an int under the same key that fromBundle reads.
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
    FragmentSignDetailArgs that = (FragmentSignDetailArgs) object;
    // Presence of the key is compared first, then the chapter value. Two instances holding chapter
    // 3 are equal.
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
    // The chapter is folded into a seed of 1. For example, chapter 5 gives 31*1+5 = 36.
    result = 31 * result + (getChapter());
    return result;
  }

  @Override
  public String toString() {
    return "FragmentSignDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The required chapter is stored up front, so build never yields an instance without one.
     */
    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FragmentSignDetailArgs original) {
      // The original's entries are copied, so setChapter on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FragmentSignDetailArgs build() {
      // The private constructor copies the map again, so changing the builder after build does not
      // affect the returned instance.
      FragmentSignDetailArgs result = new FragmentSignDetailArgs(arguments);
      return result;
    }

    @NonNull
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
