/*
 * Builds the NavDirections objects that the IMAN list screen hands to navigate: a home action with
 * no arguments, and a detail action that carries one int chapter. The detail action keeps its
 * argument in a raw HashMap under the key "chapter". getArguments copies it into a Bundle with
 * that same key, which is the one the detail screen parses. The private constructor means the
 * outer class is used only through its static factories.
 */
package fr.ixvetia.app.time4dhikr.fragments.iman;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentImanDirections {
	private FragmentImanDirections() {
	}

	@NonNull
	public static NavDirections actionHome() {
		// Home takes no arguments, so an ActionOnlyNavDirections with just the action id is
		// enough.
		return new ActionOnlyNavDirections(R.id.actionHome);
	}

	@NonNull
	public static ActionImanDetail actionImanDetail(int chapter) {
		return new ActionImanDetail(chapter);
	}

	public static class ActionImanDetail implements NavDirections {
		@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "SpellCheckingInspection"})
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		private ActionImanDetail(int chapter) {
			arguments.put("chapter", chapter);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionImanDetail setChapter(int chapter) {
			this.arguments.put("chapter", chapter);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// The key is always present after construction, so the check always passes. For
			// example, chapter 3 produces a Bundle holding the int 3 under "chapter".
			if (arguments.containsKey("chapter")) {
				int chapter = (int) arguments.get("chapter");
				__result.putInt("chapter", chapter);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.actionImanDetail;
		}

		@SuppressWarnings("unchecked")
		public int getChapter() {
			// Casting to int unboxes the stored Integer. setChapter replaces the same key, so the
			// last value set wins.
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
			ActionImanDetail that = (ActionImanDetail) object;
			// Key presence is compared before the values. Two actions are equal only when chapter
			// and action id both match.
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
			// Hashes the same two fields that equals compares, so equal actions get equal hashes.
			// For chapter 2 the result is (31 + 2) * 31 + the action id.
			result = 31 * result + getChapter();
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionImanDetail(actionId=" + getActionId() + "){"
					+ "chapter=" + getChapter()
					+ "}";
		}
	}
}
