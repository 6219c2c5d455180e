/*
 * Carries the single required int argument of the sira detail screen in a raw HashMap keyed
 * "chapter". It reads the argument from a Bundle or SavedStateHandle, throwing when it is absent,
 * and writes it back to either form. Instances come only from those two readers or from the
 * Builder, which copies its map at build. Every instance therefore has a chapter for equals,
 * hashCode and toString.
 */
package fr.ixvetia.app.time4dhikr.fragments.sira;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentSiraDetailArgs implements NavArgs {
  /**
   * The chapter is kept boxed in this map and unboxed by getChapter.
   */
  private final HashMap arguments = new HashMap();

  private FragmentSiraDetailArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentSiraDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSiraDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentSiraDetailArgs __result = new FragmentSiraDetailArgs();
    // The bundle's class loader is set to this class's loader before the containsKey lookup
    // triggers unparcelling.
    bundle.setClassLoader(FragmentSiraDetailArgs.class.getClassLoader());
    if (bundle.containsKey("chapter")) {
      int chapter;
      // If the key holds something other than an int, getInt yields 0.
      chapter = bundle.getInt("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      // There is no default value, so an absent chapter fails here instead of producing a guess.
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSiraDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentSiraDetailArgs __result = new FragmentSiraDetailArgs();
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      // The value is unboxed on assignment, so the handle must hold a non-null Integer under
      // "chapter".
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
    // This always holds for instances of this class. The int is written under the key that
    // fromBundle expects.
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
    FragmentSiraDetailArgs that = (FragmentSiraDetailArgs) object;
    // Key presence is compared, then the chapter. For example, chapters 2 and 4 make two instances
    // unequal.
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
    // Seeded with 1. For example, chapter 7 hashes to 31*1+7 = 38.
    result = 31 * result + (getChapter());
    return result;
  }

  @Override
  public String toString() {
    return "FragmentSiraDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Taking the chapter in the constructor guarantees that build has one to store.
     */
    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FragmentSiraDetailArgs original) {
      // Copying the entries keeps the original immune to later setChapter calls.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FragmentSiraDetailArgs build() {
      // The constructor copies the builder's map, so a later setChapter on the builder does not
      // reach this result.
      FragmentSiraDetailArgs result = new FragmentSiraDetailArgs(arguments);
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
