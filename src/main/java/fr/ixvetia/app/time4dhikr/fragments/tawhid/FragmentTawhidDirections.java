/*
 * Navigation actions from the TAWHID list screen. actionHome carries no arguments.
 * actionTawhidDetail returns an ActionTawhidDetail, which holds the chapter and turns it into a
 * Bundle when the navigator calls getArguments. FragmentTawhidDetailArgs then reads that Bundle on
 * the detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.tawhid;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

import java.util.HashMap;

public class FragmentTawhidDirections {
	private FragmentTawhidDirections() {
	}

	public static NavDirections actionHome() {
		return new ActionOnlyNavDirections(R.id.actionHome);
	}

	public static ActionTawhidDetail actionTawhidDetail(int chapter) {
		return new ActionTawhidDetail(chapter);
	}

	public static class ActionTawhidDetail implements NavDirections {
		/**
		 * Raw map from the argument name to a boxed Integer; the constructor always stores
		 * "chapter".
		 */
		private final HashMap arguments = new HashMap();

		private ActionTawhidDetail(int chapter) {
			this.arguments.put("chapter", chapter);
		}

		@SuppressWarnings("unchecked")
		public ActionTawhidDetail setChapter(int chapter) {
			this.arguments.put("chapter", chapter);
			return this;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Bundle getArguments() {
			// A new Bundle is built on each call, under the same "chapter" key that
			// FragmentTawhidDetailArgs.fromBundle reads.
			Bundle _result = new Bundle();
			if (arguments.containsKey("chapter")) {
				int chapter = (int) arguments.get("chapter");
				_result.putInt("chapter", chapter);
			}
			return _result;
		}

		@Override
		public int getActionId() {
			return R.id.actionTawhidDetail;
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
			ActionTawhidDetail that = (ActionTawhidDetail) object;
			// Equality takes in the chapter and the action id, so two actions with the same
			// chapter are equal only if their ids also match.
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
			int _result = 1;
			_result = 31 * _result + (getChapter());
			// For chapter 5 the first step gives 36, and this step gives 36 * 31 + the action id.
			_result = 31 * _result + getActionId();
			return _result;
		}

		@Override
		public String toString() {
			return "ActionTawhidDetail(actionId=" + getActionId() + "){"
					+ "chapter=" + getChapter()
					+ "}";
		}
	}
}
