/*
 * Holds the one required int argument of the ghayb detail screen, chapter, and converts it between
 * a Bundle, a SavedStateHandle, a Builder and this object. Both static readers throw when the key
 * is absent, and every construction path stores the key, so getChapter can unbox it without a null
 * check. Equality and hashing depend only on the chapter value.
 */
package fr.ixvetia.app.time4dhikr.fragments.ghayb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentGhaybDetailArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  private FragmentGhaybDetailArgs() {
  }

  /**
   * Called only by Builder.build, which passes the builder's map; copying it means later
   * setChapter calls on the builder leave this instance unchanged.
   */
  private FragmentGhaybDetailArgs(@SuppressWarnings("unused") @NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGhaybDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentGhaybDetailArgs __result = new FragmentGhaybDetailArgs();
    bundle.setClassLoader(FragmentGhaybDetailArgs.class.getClassLoader());
    // The argument has no default value, so a missing key is an error rather than a fallback.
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
  public static FragmentGhaybDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentGhaybDetailArgs __result = new FragmentGhaybDetailArgs();
    // Same rule as fromBundle: the handle must already contain chapter, otherwise
    // IllegalArgumentException is thrown.
    if (savedStateHandle.contains("chapter")) {
      int chapter;
      //noinspection ConstantConditions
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
    // If the key were absent the bundle would simply stay empty; the value is written with putInt
    // so that fromBundle can read it back with getInt.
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

  @SuppressWarnings("StringBuilderReplaceableByString")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentGhaybDetailArgs that = (FragmentGhaybDetailArgs) object;
    // Compares presence of the key first and then the value, so two instances both holding chapter
    // 4 are equal.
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
    // For chapter 5 this gives 31 * 1 + 5 = 36.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  public String toString() {
    return "FragmentGhaybDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  /**
   * Mutable builder: start from a chapter or copy an existing args object, change it with
   * setChapter, then call build to get a new instance.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int chapter) {
      this.arguments.put("chapter", chapter);
    }

    public Builder(@NonNull FragmentGhaybDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FragmentGhaybDetailArgs build() {
      FragmentGhaybDetailArgs result = new FragmentGhaybDetailArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setChapter(int chapter) {
      this.arguments.put("chapter", chapter);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getChapter() {
      return (int) arguments.get("chapter");
    }
  }
}
