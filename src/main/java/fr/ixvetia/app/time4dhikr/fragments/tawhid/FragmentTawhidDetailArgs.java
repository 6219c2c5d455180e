/*
 * Typed holder for the one int "chapter" argument of the TAWHID detail screen. The static
 * factories read it from a Bundle or a SavedStateHandle and throw if it is missing. toBundle and
 * toSavedStateHandle write it back, and the Builder creates or copies instances. Each way of
 * building an instance stores the key, so getChapter can unbox it directly.
 */
package fr.ixvetia.app.time4dhikr.fragments.tawhid;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentTawhidDetailArgs implements NavArgs {
	/**
	 * Raw map from the argument name to a boxed Integer; it is filled only by the factories and
	 * the private constructors.
	 */
	private final HashMap arguments = new HashMap();

	private FragmentTawhidDetailArgs() {
	}

	/**
	 * Copies the map it is given, so an args object does not change when the Builder that made it
	 * is changed later.
	 */
	private FragmentTawhidDetailArgs(HashMap argumentsMap) {
		arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	public static FragmentTawhidDetailArgs fromBundle(Bundle bundle) {
		FragmentTawhidDetailArgs __result = new FragmentTawhidDetailArgs();
		// The class loader must be set before reading so the Bundle can unparcel with this app's
		// classes.
		bundle.setClassLoader(FragmentTawhidDetailArgs.class.getClassLoader());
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
	public static FragmentTawhidDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
		FragmentTawhidDetailArgs __result = new FragmentTawhidDetailArgs();
		if (savedStateHandle.contains("chapter")) {
			int chapter;
			// The SavedStateHandle returns an Object here, which is unboxed into the int.
			chapter = savedStateHandle.get("chapter");
			__result.arguments.put("chapter", chapter);
		} else {
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public int getChapter() {
		// Unboxing is safe only because every instance holds the "chapter" key.
		return (int) arguments.get("chapter");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Guards against an empty map; since the key is always present, a single putInt runs.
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
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		FragmentTawhidDetailArgs that = (FragmentTawhidDetailArgs) object;
		// Instances differ when only one of them holds "chapter", and also when the chapter values
		// differ.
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
		int _result = 1;
		// With chapter 5 the result is 31 * 1 + 5 = 36; equal chapters therefore give equal
		// hashes.
		_result = 31 * _result + (getChapter());
		return _result;
	}

	@Override
	public String toString() {
		return "FragmentTawhidDetailArgs{"
				+ "chapter=" + getChapter()
				+ "}";
	}

	/**
	 * Creates an instance from an int or copies an existing one; build copies the map, so
	 * setChapter after build leaves earlier results unchanged.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		public Builder(int chapter) {
			this.arguments.put("chapter", chapter);
		}

		public Builder(FragmentTawhidDetailArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public FragmentTawhidDetailArgs build() {
			FragmentTawhidDetailArgs _result = new FragmentTawhidDetailArgs(arguments);
			return _result;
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
