/*
 * Holds two required string arguments, "Surah" and "Chapter", for a destination and converts them
 * between a Bundle, a SavedStateHandle and a typed object. The fromBundle and fromSavedStateHandle
 * factories validate both keys and throw IllegalArgumentException when either is absent or null.
 * toBundle and toSavedStateHandle write back the same keys, so a round trip reproduces the values.
 * The Builder fills its own map, and build passes that map to the private constructor, which
 * copies it.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentQuranLearningArgs implements NavArgs {
  /**
   * The keys are "Surah" and "Chapter". Objects from either factory, or from a Builder given two
   * strings, hold both with non-null values.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the factories use this empty constructor, and they fill the map themselves.
   */
  private FragmentQuranLearningArgs() {
  }

  private FragmentQuranLearningArgs(HashMap argumentsMap) {
    // putAll copies the entries, so setters called on the Builder after build() do not change an
    // object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentQuranLearningArgs fromBundle(@NonNull Bundle bundle) {
    FragmentQuranLearningArgs __result = new FragmentQuranLearningArgs();
    // Sets the class loader the Bundle uses for its contents before any key is read.
    bundle.setClassLoader(FragmentQuranLearningArgs.class.getClassLoader());
    // Surah is checked before Chapter, so when both are missing the exception names Surah only.
    if (bundle.containsKey("Surah")) {
      String Surah;
      Surah = bundle.getString("Surah");
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Surah", Surah);
    } else {
      throw new IllegalArgumentException("Required argument \"Surah\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("Chapter")) {
      String Chapter;
      Chapter = bundle.getString("Chapter");
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Chapter", Chapter);
    } else {
      throw new IllegalArgumentException("Required argument \"Chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentQuranLearningArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentQuranLearningArgs __result = new FragmentQuranLearningArgs();
    // The same checks run in the same order as fromBundle, here reading from the SavedStateHandle.
    if (savedStateHandle.contains("Surah")) {
      String Surah;
      Surah = savedStateHandle.get("Surah");
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Surah", Surah);
    } else {
      throw new IllegalArgumentException("Required argument \"Surah\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("Chapter")) {
      String Chapter;
      Chapter = savedStateHandle.get("Chapter");
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Chapter", Chapter);
    } else {
      throw new IllegalArgumentException("Required argument \"Chapter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSurah() {
    // This returns null only if the key is absent, which the factories and the two-string Builder
    // rule out.
    return (String) arguments.get("Surah");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChapter() {
    return (String) arguments.get("Chapter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards omit a missing key instead of writing a null entry under it.
    if (arguments.containsKey("Surah")) {
      String Surah = (String) arguments.get("Surah");
      __result.putString("Surah", Surah);
    }
    if (arguments.containsKey("Chapter")) {
      String Chapter = (String) arguments.get("Chapter");
      __result.putString("Chapter", Chapter);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle is returned on each call, filled with the same keys as toBundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Surah")) {
      String Surah = (String) arguments.get("Surah");
      __result.set("Surah", Surah);
    }
    if (arguments.containsKey("Chapter")) {
      String Chapter = (String) arguments.get("Chapter");
      __result.set("Chapter", Chapter);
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
    FragmentQuranLearningArgs that = (FragmentQuranLearningArgs) object;
    // Presence is compared first and then the value, null-safely, for each key in turn.
    if (arguments.containsKey("Surah") != that.arguments.containsKey("Surah")) {
      return false;
    }
    if (getSurah() != null ? !getSurah().equals(that.getSurah()) : that.getSurah() != null) {
      return false;
    }
    if (arguments.containsKey("Chapter") != that.arguments.containsKey("Chapter")) {
      return false;
    }
    if (getChapter() != null ? !getChapter().equals(that.getChapter()) : that.getChapter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // If Surah hashes to s and Chapter to c, the result is 31 * (31 + s) + c, which is 961 + 31s +
    // c.
    result = 31 * result + (getSurah() != null ? getSurah().hashCode() : 0);
    result = 31 * result + (getChapter() != null ? getChapter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentQuranLearningArgs{"
        + "Surah=" + getSurah()
        + ", Chapter=" + getChapter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * This copies the original's map, so builder setters leave the original object unchanged.
     */
    public Builder(FragmentQuranLearningArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String Surah, @NonNull String Chapter) {
      // Surah is stored before Chapter is checked, but a null Chapter still throws before the
      // Builder can be used.
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Chapter", Chapter);
    }

    @NonNull
    public FragmentQuranLearningArgs build() {
      // Each call makes a new object with its own copy of the map, so one Builder can produce
      // several independent instances.
      FragmentQuranLearningArgs result = new FragmentQuranLearningArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSurah(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      // put replaces any earlier value, so repeated calls keep only the last Surah.
      this.arguments.put("Surah", Surah);
      return this;
    }

    @NonNull
    public Builder setChapter(@NonNull String Chapter) {
      if (Chapter == null) {
        throw new IllegalArgumentException("Argument \"Chapter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Chapter", Chapter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSurah() {
      return (String) arguments.get("Surah");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChapter() {
      return (String) arguments.get("Chapter");
    }
  }
}
