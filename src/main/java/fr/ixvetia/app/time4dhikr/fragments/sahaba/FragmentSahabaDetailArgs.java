/*
 * Holds the single required int argument "chapter" for the Sahaba detail screen in a private map
 * and converts it between Bundle, SavedStateHandle and this object. Both readers, fromBundle and
 * fromSavedStateHandle, reject input lacking "chapter", and the Builder constructors always put
 * it, so every instance carries a chapter. toBundle and toSavedStateHandle write the same key
 * back, so a round trip keeps the value.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahaba;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentSahabaDetailArgs implements NavArgs
{
	@SuppressWarnings("all")
	private final HashMap arguments = new HashMap();

	private FragmentSahabaDetailArgs()
	{
	}

	private FragmentSahabaDetailArgs(HashMap argumentsMap)
	{
		// Copies the entries rather than keeping the caller's map, so later changes to a Builder
		// do not reach an instance it already built.
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("all")
	public static FragmentSahabaDetailArgs fromBundle(@NonNull Bundle bundle)
	{
		FragmentSahabaDetailArgs __result = new FragmentSahabaDetailArgs();
		// Sets the class loader before reading so that any Parcelable values in the bundle can be
		// unpacked with the app's classes.
		bundle.setClassLoader(FragmentSahabaDetailArgs.class.getClassLoader());
		if (bundle.containsKey("chapter"))
		{
			int chapter;
			chapter = bundle.getInt("chapter");
			__result.arguments.put("chapter", chapter);
		}
		else
		{
			// There is no fallback value: a missing chapter is an error rather than a default such
			// as 0.
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@NonNull
	@SuppressWarnings("all")
	public static FragmentSahabaDetailArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle)
	{
		FragmentSahabaDetailArgs __result = new FragmentSahabaDetailArgs();
		if (savedStateHandle.contains("chapter"))
		{
			int chapter;
			chapter = savedStateHandle.get("chapter");
			__result.arguments.put("chapter", chapter);
		}
		else
		{
			throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("all")
	public int getChapter()
	{
		// The cast unboxes the stored Integer; the key is always present because every way of
		// building an instance puts it.
		return (int) arguments.get("chapter");
	}

	@SuppressWarnings("all")
	@NonNull
	public Bundle toBundle()
	{
		Bundle __result = new Bundle();
		// Skipping a missing key yields an empty Bundle instead of failing.
		if (arguments.containsKey("chapter"))
		{
			int chapter = (int) arguments.get("chapter");
			__result.putInt("chapter", chapter);
		}
		return __result;
	}

	@SuppressWarnings("all")
	@NonNull
	public SavedStateHandle toSavedStateHandle()
	{
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("chapter"))
		{
			int chapter = (int) arguments.get("chapter");
			__result.set("chapter", chapter);
		}
		return __result;
	}

	@SuppressWarnings("all")
	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || getClass() != object.getClass())
		{
			return false;
		}
		FragmentSahabaDetailArgs that = (FragmentSahabaDetailArgs) object;
		// Key presence is compared before the values, so two instances that both lack the key
		// would count as equal without unboxing anything.
		if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter"))
		{
			return false;
		}
		if (getChapter() != that.getChapter())
		{
			return false;
		}
		return true;
	}

	@SuppressWarnings("all")
	@Override
	public int hashCode()
	{
		int result = 1;
		// For chapter 5 the hash is 31 * 1 + 5 = 36.
		result = 31 * result + (getChapter());
		return result;
	}

	@SuppressWarnings("all")
	@Override
	public String toString()
	{
		// For chapter 5 this gives "FragmentSahabaDetailArgs{chapter=5}".
		return "FragmentSahabaDetailArgs{" +
				"chapter=" + getChapter() +
		"}";
	}

	/**
	 * Lets callers start from a chapter or an existing instance, change the chapter, and build a
	 * new immutable args object.
	 */
	@SuppressWarnings("unused")
	@SuppressLint("RestrictedApi")
	public static final class Builder
	{
		@SuppressWarnings("all")
		private final HashMap arguments = new HashMap();

		public Builder(int chapter)
		{
			this.arguments.put("chapter", chapter);
		}

		public Builder(FragmentSahabaDetailArgs original)
		{
			// Copies the original's entries, so setChapter on the builder leaves the original
			// unchanged.
			this.arguments.putAll(original.arguments);
		}

		@NonNull
		public FragmentSahabaDetailArgs build()
		{
			FragmentSahabaDetailArgs result = new FragmentSahabaDetailArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setChapter(int chapter)
		{
			this.arguments.put("chapter", chapter);
			return this;
		}

		@SuppressWarnings("all")
		public int getChapter()
		{
			return (int) arguments.get("chapter");
		}
	}
}
