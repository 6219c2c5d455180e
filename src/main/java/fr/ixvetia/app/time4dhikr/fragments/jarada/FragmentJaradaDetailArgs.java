/*
 * Holds the JARADA detail screen's single required int argument, chapter. The value can be read
 * from a Bundle or a SavedStateHandle and written back to either, always under the key "chapter".
 * Both readers throw when the key is missing, so every instance they return holds a chapter.
 * Builder copies or sets the value and then builds a new instance from its map. equals, hashCode
 * and toString all go through getChapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.jarada;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentJaradaDetailArgs implements NavArgs {
	@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "SpellCheckingInspection"})
	private final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	private FragmentJaradaDetailArgs() {
	}

	@SuppressWarnings("unchecked")
	private FragmentJaradaDetailArgs(HashMap argumentsMap) {
		// Copies entries rather than keeping the builder's map, so later setChapter calls on the
		// builder do not change args already built.
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public static FragmentJaradaDetailArgs fromBundle(@NonNull Bundle bundle) {
		FragmentJaradaDetailArgs __result = new FragmentJaradaDetailArgs();
		// Sets the class loader on the incoming Bundle before its contents are read.
		bundle.setClassLoader(FragmentJaradaDetailArgs.class.getClassLoader());
		if (bundle.containsKey("chapter")) {
			int chapter;
			// getInt returns the stored int. The key check above separates a missing argument from
			// an explicit 0.
			chapter = bundle.getInt("chapter");
			__result.arguments.put("chapter", chapter);
		} else {
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@NonNull
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public static FragmentJaradaDetailArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
		FragmentJaradaDetailArgs __result = new FragmentJaradaDetailArgs();
		if (savedStateHandle.contains("chapter")) {
			int chapter;
			// The cast to Integer and then unboxing assume the handle holds a non-null Integer
			// under "chapter". Any other type there fails the cast.
			chapter = (Integer) savedStateHandle.get("chapter");
			__result.arguments.put("chapter", chapter);
		} else {
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public int getChapter() {
		// Unboxes the stored Integer. This is only reached after a reader or the builder has put
		// the key.
		return (int) arguments.get("chapter");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Writes nothing if the key is absent. For chapter 5, the result is a Bundle holding the
		// int 5 under "chapter".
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
			// Creates a fresh handle that holds only the chapter entry. The key is the same one
			// fromSavedStateHandle reads.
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
		FragmentJaradaDetailArgs that = (FragmentJaradaDetailArgs) object;
		if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
			return false;
		}
		// Two args are equal when both have the key and hold the same chapter number.
		return getChapter() == that.getChapter();
	}

	@Override
	public int hashCode() {
		int result = 1;
		// The hash matches equals by using only the chapter. For chapter 4 the result is 31 * 1 +
		// 4 = 35.
		result = 31 * result + getChapter();
		return result;
	}

	@Override
	public String toString() {
		return "FragmentJaradaDetailArgs{"
				+ "chapter=" + getChapter()
				+ "}";
	}

	/**
	 * Builds args in code without a Bundle. The chapter is supplied at construction, so build
	 * always yields an instance with the key set.
	 */
	public static final class Builder {
		@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "SpellCheckingInspection"})
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(int chapter) {
			arguments.put("chapter", chapter);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull FragmentJaradaDetailArgs original) {
			// Starts from a copy of an existing instance's map, so setChapter changes only the
			// builder and not the original.
			this.arguments.putAll(original.arguments);
		}

		@NonNull
		public FragmentJaradaDetailArgs build() {
			FragmentJaradaDetailArgs result = new FragmentJaradaDetailArgs(arguments);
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
