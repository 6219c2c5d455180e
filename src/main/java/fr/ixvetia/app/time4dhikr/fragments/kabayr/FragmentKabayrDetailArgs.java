/*
 * Holds the one required int argument, "chapter", for the Kabayr detail screen. Instances come
 * from fromBundle or fromSavedStateHandle, which reject input without the key, or from Builder.
 * toBundle and toSavedStateHandle write the value back under the same key, so a round trip gives
 * an equal object, and equality and hashing look only at the chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.kabayr;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentKabayrDetailArgs implements NavArgs {
  @SuppressWarnings("FieldCanBeLocal")
  private final HashMap arguments = new HashMap();

  private FragmentKabayrDetailArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentKabayrDetailArgs(HashMap _arguments) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(_arguments);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentKabayrDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentKabayrDetailArgs __result = new FragmentKabayrDetailArgs();
    // The class loader is set before any read so the bundle can unparcel values using this app's
    // classes.
    bundle.setClassLoader(FragmentKabayrDetailArgs.class.getClassLoader());
    if (bundle.containsKey("chapter")) {
      int chapter;
      chapter = bundle.getInt("chapter");
      __result.arguments.put("chapter", chapter);
    } else {
      // No default exists, so a bundle without the key fails here instead of getInt quietly
      // returning 0.
      throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentKabayrDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentKabayrDetailArgs __result = new FragmentKabayrDetailArgs();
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
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapter")) {
      int chapter = (int) this.arguments.get("chapter");
      // For example, chapter 3 becomes an int "chapter" of 3 in the Bundle, and fromBundle reads
      // that back as an equal object.
      __result.putInt("chapter", chapter);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chapter")) {
      int chapter = (int) this.arguments.get("chapter");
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
    FragmentKabayrDetailArgs that = (FragmentKabayrDetailArgs) object;
    // Compares key presence first and then the int values: chapter 3 against chapter 3 is equal,
    // while 3 against 4 is not.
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
    // With one field this gives 31 + chapter, so chapter 3 hashes to 34, which agrees with equals.
    result = 31 * result + getChapter();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "FragmentKabayrDetailArgs{"
        + "chapter=" + getChapter()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    @SuppressWarnings("FieldCanBeLocal")
    private final HashMap arguments = new HashMap();

    public Builder(int chapter) {
      // The chapter is required in the constructor, so build() cannot yield an instance without
      // it.
      this.arguments.put("chapter", chapter);
    }

    public Builder(@NonNull FragmentKabayrDetailArgs original) {
      // Copies the original's map, so calling setChapter here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FragmentKabayrDetailArgs build() {
      FragmentKabayrDetailArgs result = new FragmentKabayrDetailArgs(arguments);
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
