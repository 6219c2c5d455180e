/*
 * Carries the single String argument "Surah" for the Quran detail screen. It converts that
 * argument between a Bundle, a SavedStateHandle and a typed object for Navigation. fromBundle and
 * fromSavedStateHandle reject a missing or null value with IllegalArgumentException, and the
 * Builder's constructors and setter also refuse null, so every instance holds a non-null Surah.
 * The nested Builder copies or creates the argument map, and build produces a new instance from
 * it. Equality and hashing go by the Surah value alone.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentQuranDetailArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "Surah" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private FragmentQuranDetailArgs() {
  }

  /**
   * Copies the map, so later setSurah calls on the Builder that built this instance do not change
   * it.
   */
  private FragmentQuranDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentQuranDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentQuranDetailArgs __result = new FragmentQuranDetailArgs();
    bundle.setClassLoader(FragmentQuranDetailArgs.class.getClassLoader());
    if (bundle.containsKey("Surah")) {
      String Surah;
      // Read with the same "Surah" key that toBundle writes, so the two methods round-trip.
      Surah = bundle.getString("Surah");
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Surah", Surah);
    } else {
      throw new IllegalArgumentException("Required argument \"Surah\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentQuranDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentQuranDetailArgs __result = new FragmentQuranDetailArgs();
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSurah() {
    // Unchecked cast; every path that fills the map stores a String under this key.
    return (String) arguments.get("Surah");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps a map without the key from writing a null entry; every instance made by
    // this class has it.
    if (arguments.containsKey("Surah")) {
      String Surah = (String) arguments.get("Surah");
      __result.putString("Surah", Surah);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Surah")) {
      String Surah = (String) arguments.get("Surah");
      __result.set("Surah", Surah);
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
    FragmentQuranDetailArgs that = (FragmentQuranDetailArgs) object;
    // Key presence is compared first, so an absent key differs from a key mapped to null; then the
    // values are compared with equals.
    if (arguments.containsKey("Surah") != that.arguments.containsKey("Surah")) {
      return false;
    }
    if (getSurah() != null ? !getSurah().equals(that.getSurah()) : that.getSurah() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same single value that equals compares, so equal instances hash alike.
    result = 31 * result + (getSurah() != null ? getSurah().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentQuranDetailArgs{"
        + "Surah=" + getSurah()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setSurah on this Builder leaves the original
     * instance unchanged.
     */
    public Builder(FragmentQuranDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
    }

    @NonNull
    public FragmentQuranDetailArgs build() {
      FragmentQuranDetailArgs result = new FragmentQuranDetailArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSurah(@NonNull String Surah) {
      if (Surah == null) {
        throw new IllegalArgumentException("Argument \"Surah\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Surah", Surah);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSurah() {
      return (String) arguments.get("Surah");
    }
  }
}
