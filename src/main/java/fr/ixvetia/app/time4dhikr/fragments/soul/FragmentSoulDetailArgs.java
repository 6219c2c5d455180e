/*
 * Typed holder for the single int "chapter" argument of the SOUL detail screen. The static
 * fromBundle and fromSavedStateHandle factories read it and fail if it is absent. toBundle and
 * toSavedStateHandle write it back out. The Builder creates or copies instances. Every way of
 * building an instance stores "chapter", so getChapter can unbox it without a missing-key check.
 */
package fr.ixvetia.app.time4dhikr.fragments.soul;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentSoulDetailArgs implements NavArgs {
	/**
	 * Raw map from the argument name to a boxed Integer; it is final, and only the factories and
	 * the private constructors fill it.
	 */
	private final HashMap arguments = new HashMap();

	private FragmentSoulDetailArgs() {
	}

	/**
	 * Copies the given map rather than keeping it, so later changes made through a Builder do not
	 * affect an args object that was already built.
	 */
	private FragmentSoulDetailArgs(HashMap argumentsMap) {
		arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	public static FragmentSoulDetailArgs fromBundle(Bundle bundle) {
		FragmentSoulDetailArgs __result = new FragmentSoulDetailArgs();
		// Sets the class loader before reading so the Bundle can unparcel its contents with this
		// app's classes.
		bundle.setClassLoader(FragmentSoulDetailArgs.class.getClassLoader());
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
	public static FragmentSoulDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
		FragmentSoulDetailArgs __result = new FragmentSoulDetailArgs();
		if (savedStateHandle.contains("chapter")) {
			int chapter;
			// The value comes back as Object and is unboxed into an int here.
			chapter = savedStateHandle.get("chapter");
			__result.arguments.put("chapter", chapter);
		} else {
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public int getChapter() {
		// Unboxes the stored Integer; this relies on every instance holding the "chapter" key.
		return (int) arguments.get("chapter");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// The key check covers an empty map; in practice "chapter" is always present, so one
		// putInt runs.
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
		FragmentSoulDetailArgs that = (FragmentSoulDetailArgs) object;
		// Two instances are equal only if both hold "chapter" or both lack it, and then only if
		// the values match.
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
		// With chapter 5 this gives 31 * 1 + 5 = 36, which keeps the hash consistent with equals.
		result = 31 * result + (getChapter());
		return result;
	}

	@Override
	public String toString() {
		return "FragmentSoulDetailArgs{"
				+ "chapter=" + getChapter()
				+ "}";
	}

	/**
	 * Builds an instance from an int or from an existing instance; build copies the map, so a
	 * Builder can be reused after build.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		public Builder(int chapter) {
			this.arguments.put("chapter", chapter);
		}

		public Builder(FragmentSoulDetailArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public FragmentSoulDetailArgs build() {
			FragmentSoulDetailArgs result = new FragmentSoulDetailArgs(arguments);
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
