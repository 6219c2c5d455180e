/*
 * Wraps a query cursor and rebuilds the row at a given position as a Chapter or a Text. Columns
 * are read by index, so the cursor's projection order must match.
 */
package fr.ixvetia.app.time4dhikr.helpers.nawawi;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class NawawiEntity extends BookEntity {

	public NawawiEntity(Cursor cursor) {
		super(cursor);
	}

	/**
	 * Reads column 0 as id and column 1 as title, the layout of an _id,title listing.
	 */
	public Chapter getChapter(int i) {
		cursor.moveToPosition(i);
		int id = cursor.getInt(0);
		String title = cursor.getString(1);
		
		Chapter chapter = new Chapter(id, title, null, "1");
		return chapter;
		
	}
	
	/**
	 * Expects columns _id, arabic, latin, fr in that order.
	 */
	public Text getText(int i) {
		cursor.moveToPosition(i);
		int id = cursor.getInt(0);
		String arabic = cursor.getString(1);
		String latin = cursor.getString(2);
		String fr = cursor.getString(3);
		
		Text text = new Text(id, arabic, latin, fr, null, null, 0, 0);
		return text;
	}
}
