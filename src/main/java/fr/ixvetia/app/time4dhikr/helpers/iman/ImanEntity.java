/*
 * Builds a Chapter or a Text from the row at a given position of the cursor held by the base
 * class, so the cursor must come from a query with the matching column order.
 */
package fr.ixvetia.app.time4dhikr.helpers.iman;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class ImanEntity extends BookEntity {

	public ImanEntity(Cursor c) {
		super(c);
	}

	/**
	 * Reads column 0 as the id and column 1 as the title.
	 */
	public Chapter getChapter(final int position) {
		this.cursor.moveToPosition(position);
		final int id = this.cursor.getInt(0);
		final String title = this.cursor.getString(1);
		return new Chapter(id, title, null, "");
	}

	/**
	 * Reads columns 0 to 3 as the id, arabic, latin and fr values, and fills the remaining Text
	 * fields with empty strings and zeros.
	 */
	public Text getText(final int position) {
		this.cursor.moveToPosition(position);
		int id = this.cursor.getInt(0);
		String arabic = this.cursor.getString(1);
		String latin = this.cursor.getString(2);
		String fr = this.cursor.getString(3);
		return new Text(id, arabic, latin, fr, "", "", 0, 0);
	}

}
