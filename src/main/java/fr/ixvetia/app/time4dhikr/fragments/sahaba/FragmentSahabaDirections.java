/*
 * Builds the navigation actions leaving the Sahaba list screen: an argument-free one for
 * R.id.actionHome and ActionSahabaDetail for R.id.actionSahabaDetail. ActionSahabaDetail keeps its
 * chapter in a private map and writes it into a Bundle under "chapter" when navigation asks for
 * arguments, the same key that FragmentSahabaDetailArgs.fromBundle reads on the detail side.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahaba;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentSahabaDirections
{
	private FragmentSahabaDirections()
	{
	}

	@NonNull
	public static NavDirections actionHome()
	{
		return new ActionOnlyNavDirections(R.id.actionHome);
	}

	@SuppressWarnings("all")
	@NonNull
	public static ActionSahabaDetail actionSahabaDetail(int chapter)
	{
		return new ActionSahabaDetail(chapter);
	}

	/**
	 * Mutable: setChapter changes this instance and returns it, so calls can be chained before the
	 * action is handed to navigation.
	 */
	public static class ActionSahabaDetail implements NavDirections
	{
		@SuppressWarnings("all")
		private final HashMap arguments = new HashMap();

		private ActionSahabaDetail(int chapter)
		{
			this.arguments.put("chapter", chapter);
		}

		@SuppressWarnings("all")
		@NonNull
		public ActionSahabaDetail setChapter(int chapter)
		{
			this.arguments.put("chapter", chapter);
			return this;
		}

		@SuppressWarnings("all")
		@Override
		@NonNull
		public Bundle getArguments()
		{
			// A new Bundle is built on each call, so changing the chapter afterwards does not
			// alter a Bundle already returned.
			Bundle __result = new Bundle();
			if (arguments.containsKey("chapter"))
			{
				int chapter = (int) arguments.get("chapter");
				__result.putInt("chapter", chapter);
			}
			return __result;
		}

		@SuppressWarnings("all")
		public int getChapter()
		{
			return (int) arguments.get("chapter");
		}

		@Override
		public int getActionId()
		{
			return R.id.actionSahabaDetail;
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
			ActionSahabaDetail that = (ActionSahabaDetail) object;
			if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter"))
			{
				return false;
			}
			// Chapter and action id are both compared, so two actions to different destinations
			// with the same chapter are not equal.
			if (getChapter() != that.getChapter())
			{
				return false;
			}
			if (getActionId() != that.getActionId())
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
			// For chapter 3 this gives (31 * 1 + 3) * 31 + actionId = 1054 + actionId.
			result = 31 * result + (getChapter());
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString()
		{
			// For chapter 3 this gives "ActionSahabaDetail(actionId=<id>){chapter=3}", with the
			// numeric resource id in place of <id>.
			return "ActionSahabaDetail(actionId=" + getActionId() +"){" +
					"chapter=" + getChapter() +
					"}";
		}
	}
}
