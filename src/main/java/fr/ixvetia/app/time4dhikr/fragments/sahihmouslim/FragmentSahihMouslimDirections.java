/*
 * Builds the navigation actions out of the Sahih Mouslim list screen: one to home without
 * arguments, and one to the detail screen carrying a chapter number. The detail action keeps its
 * argument in a map and copies it into a Bundle when navigation asks for it. Two detail actions
 * are equal when their chapter and action id match.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihmouslim;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentSahihMouslimDirections {
	private FragmentSahihMouslimDirections() {
	}

	@NonNull
	public static NavDirections actionHome() {
		return new ActionOnlyNavDirections(R.id.actionHome);
	}

	@NonNull
	public static ActionSahihMouslimDetail actionSahihMouslimDetail(int chapter) {
		return new ActionSahihMouslimDetail(chapter);
	}

	public static class ActionSahihMouslimDetail implements NavDirections {
		/**
		 * Always holds the key "chapter", since both the constructor and setChapter put it and
		 * nothing removes it, so getChapter can unbox it directly.
		 */
		private final HashMap arguments = new HashMap();

		private ActionSahihMouslimDetail(int chapter) {
			this.arguments.put("chapter", chapter);
		}

		@NonNull
		public ActionSahihMouslimDetail setChapter(int chapter) {
			this.arguments.put("chapter", chapter);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Only keys present in the map are copied, so an empty map would yield an empty
			// Bundle.
			if (arguments.containsKey("chapter")) {
				int chapter = (int) arguments.get("chapter");
				__result.putInt("chapter", chapter);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.actionSahihMouslimDetail;
		}

		@SuppressWarnings("unchecked")
		public int getChapter() {
			return (int) arguments.get("chapter");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionSahihMouslimDetail that = (ActionSahihMouslimDetail) object;
			if (arguments.containsKey("chapter") != that.arguments.containsKey("chapter")) {
				return false;
			}
			if (getChapter() != that.getChapter()) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			// For chapter 3 this step gives 31 + 3 = 34, and the next step mixes in the action id
			// as 31 * 34 + id.
			result = 31 * result + getChapter();
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionSahihMouslimDetail(actionId=" + getActionId() + "){"
					+ "chapter=" + getChapter()
					+ "}";
		}
	}
}
