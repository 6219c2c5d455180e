/*
 * Manages one main SQLite file on external storage, plus extra book and translation databases that
 * are downloaded on demand. init checks that the main files exist. If they are missing it hands
 * off to Main; otherwise it restores a bookmark backup and applies fixed updates, and a failed
 * update deletes the files and starts a download. Downloads show a confirmation dialog when the
 * network is missing or mobile, then run a DBDLTask or ExtraDBDLTask on a Timer thread, and those
 * tasks call back into closeDialog, closeExtraDialog or endSuccess. Readers share two cursor slots
 * and one extraDatabase handle, so each query invalidates the previous cursor in its slot.
 */
package fr.ixvetia.apps.time4dhikr.persistence;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.DBDLTask;
import fr.ixvetia.apps.time4dhikr.ExtraDBDLTask;
import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.TanzilTranslation;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Timer;

/**
 * One instance is bound to a context that is cast to Activity and to Main, so it must be created
 * from that activity.
 */
public class Time4DhikrDBHelper {

	/**
	 * Base download locations. startDownload appends the main file name and ".zip" to
	 * url_database, while the two extra locations go unchanged to ExtraDBDLTask together with a
	 * separate zip name.
	 */
	private final String url_extra_books = "https://downloads.example/time4dhikr/books/";
	private final String url_extra_trans = "https://downloads.example/time4dhikr/translation/";
	private final String url_database = "https://downloads.example/time4dhikr/database/";
	/**
	 * File names under the extra book folder. The queryX methods also reuse extraDatabase when its
	 * path contains one of these names, so a new name must not be a substring of another name.
	 */
	public static final String DB_NAME_SAHIH_MOUSLIM = "mouslim";
	public static final String DB_NAME_CHARH_NAWAWI = "charh_nawawi";
	public static final String DB_NAME_MOUWATTA = "mouwatta";
	public static final String DB_NAME_MASSIH_DAJJAL = "dajjal";
	public static final String DB_NAME_SAHIH_BUKHARI_TWO = "bukhari_t2";
	public static final String DB_NAME_SAHIH_BUKHARI_ONE = "bukhari_t1";
	public static final String DB_NAME_NAWAQID = "nawaqid";
	public static final String DB_NAME_MALA_IKA = "mala_ika";
	public static final String DB_NAME_FIRDAWS = "firdaws";
	public static final String DB_NAME_YUM_QIYAMA = "yum_qiyama";
	/**
	 * The three derived paths below are computed from this value when the instance is built, so
	 * reassigning DB_FOLDER_PATH later does not move them.
	 */
	public String DB_FOLDER_PATH	= Environment.getExternalStorageDirectory()
						.getAbsolutePath()+"/data/time4dhikr/";
	private String DB_EXTRA_BOOK_PATH	= DB_FOLDER_PATH + ".book/";
	private String DB_EXTRA_TRANS_PATH	= DB_FOLDER_PATH + ".trans/";
	/**
	 * The main database opened by every connect and query method; init treats this file and the
	 * versioned file next to it as a pair that must both exist.
	 */
	private String DB_FILE_PATH		= DB_FOLDER_PATH + ".time4dhikr";
	/**
	 * Target file for the current download, reassigned by init, downloadExtraTrans and
	 * downloadExtraBook; startDownload passes it to DBDLTask as the zip to write.
	 */
	private File fileDB;
	private SQLiteDatabase database;
	private SQLiteDatabase writeDatabase;
	/**
	 * Primary result slot, shared by query, rawQuery, createTranslationTable and every extra book
	 * query; each of them closes the previous cursor before refilling the slot.
	 */
	private Cursor cursor;
	/**
	 * Secondary slot used only by query2 and rawQuery2, so a caller can iterate one result while
	 * fetching another.
	 */
	private Cursor cursor2;
	/**
	 * Holds the last translation cursor produced by getTranslations or rawQuery(String,
	 * TanzilTranslation).
	 */
	private Cursor extraCursor;
	private Context context;
	/**
	 * Set true when a main or extra download is requested; cleared by init, closeExtraDialog and
	 * endSuccess.
	 */
	private boolean isDownloading;
	/**
	 * The download box currently in use, either the main one or the extra one; cancelDownload,
	 * startDownload and the close methods act on whichever was assigned last.
	 */
	private View layout;
	private SQLiteDatabase extraDatabase;
	private AlertDialog alertDialog;
	private TanzilTranslation translation;

	/**
	 * The context must be an Activity for the download paths and a Main for init and closeDialog,
	 * because both are reached through casts.
	 */
	public Time4DhikrDBHelper(Context context) {
		this.context = context;
	}

	/**
	 * Check the main database files and apply data fixes
	 * @return true when the database still has to be fetched
	 */
	public boolean init() {
		// Reset at every start, so a download flag left from an earlier run does not persist.
		isDownloading = false;

		// The versioned file and the .time4dhikr file must both be present before the main
		// database is used.
		fileDB = new File(DB_FOLDER_PATH+"V20130209DB");
		File fileNM = new File(DB_FOLDER_PATH+".time4dhikr");
		if (!fileDB.exists() || !fileNM.exists()) {
			((Main)context).checkExpansionFile();
			// true tells the caller the database is not ready yet; Main's expansion-file check
			// takes over from here.
			return true;
		} else {
			// Bookmarks saved by tryBackupBookmarks before a download are reinserted into the new
			// file first, and the backup file is deleted only after that succeeds.
			tryRestaureBookmarks();
			// ?0 is replaced textually rather than bound as an argument, so the inserted text must
			// not contain a single quote.
			String query = "update AYAT set ARABIC='?0' where _id=30 and PARENT_ID=27;";
			query = query.replace("?0", "\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0645\u0650\u0646 \u0633\u064f\u0644\u064e\u064a\u0652\u0645\u064e\u0627\u0646\u064e \u0648\u064e\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650");
			try {
				// This fixed update also serves as a probe: any exception, including a null handle
				// from connectReadWrite, is taken to mean the database is unusable.
				upsert(query);
			} catch (Exception e1) {
				// looks like the file has been deleted
				fileNM.delete();
				fileDB.delete();
				// The download target becomes the zip beside the deleted file; startDownload
				// writes to it and passes its path to DBDLTask.
				fileDB = new File(DB_FOLDER_PATH+"V20130209DB"+".zip");
				downloadDB(context);
				return true;
			}
			// Adds a fixed PROPHET row with id 26.
			query = "insert into PROPHET values (26, 'Mohamed (Paix Bénédiction et Salut sur Lui)',null)";
			// Any failure of this insert is swallowed, so init still reports the database as ready
			// when it fails, for example on a second run.
			try {
				upsert(query);
			} catch (Exception e) {
			}
			return false;
		}
	}

	/**
	 * Inflates the main download box into maindownloaddbbox. The user is then either asked to
	 * confirm or the download starts directly, depending on connectivity.
	 */
	private void downloadDB(Context context) {
		isDownloading = true;
		layout = ((Activity)context).findViewById(R.id.maindownloaddbbox);
		Main.loadViewAsync(R.layout.downloaddbbox, 
					(ViewGroup) layout, true, true);
		layout.setTag(alertDialog);

		ConnectivityManager conMan = (ConnectivityManager) 
				((Activity)context).getSystemService(Context.CONNECTIVITY_SERVICE);
		// Confirmation is required when there is no connectivity service, no active network, or a
		// mobile network; any other active network type starts at once.
		if (conMan == null || conMan.getActiveNetworkInfo() == null 
				|| conMan.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE)
			new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.warning_internet_title)
				.setMessage(R.string.warning_internet_body)
				.setPositiveButton(R.string.warning_internet_continue, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Continue runs the same path as the direct case; Cancel only hides
							// the box.
							startDownload();
						}
					})
				.setNegativeButton(R.string.warning_internet_cancel, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelDownload();
						}
					})
				.show();
		else 
			startDownload();
	}

	/**
	 * Creates the translation folder if needed, then delegates to downloadExtraDB; path is the
	 * file path without ".zip".
	 */
	private void downloadExtraTrans(String bookname, String path, String title) {
		File dir = new File(DB_EXTRA_TRANS_PATH);
		if (!dir.exists())
			dir.mkdirs();
		fileDB = new File(path+".zip");

		downloadExtraDB(url_extra_trans, bookname, title, DB_EXTRA_TRANS_PATH, context);
	}
	
	/**
	 * Uses the same connectivity rule as downloadDB, but the box is looked up rather than
	 * inflated. The dialog goes through Box so the listener can carry the four arguments.
	 */
	private void downloadExtraDB(String url, String bookname, String title,
					String rootPath, Context context) {
		isDownloading = true;
		layout = ((Activity)context).findViewById(R.id.downloadextradbbox);
		layout.setTag(alertDialog);
		
		ConnectivityManager conMan = (ConnectivityManager) 
				((Activity)context).getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMan == null || conMan.getActiveNetworkInfo() == null
				|| conMan.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE)
			new Box(url, bookname, title, rootPath, context);
		else 
			startExtraDownload(url, bookname, title, rootPath);
	}
	

	/**
	 * Holds the download arguments so the dialog's Continue button can start the matching extra
	 * download; constructing a Box shows the dialog straight away.
	 */
	class Box {
		Context context;
		String url, bookname, title, rootPath;

		public Box(String url, String bookname, String title,
					String rootPath, Context context) {
			this.url = url;
			this.bookname = bookname;
			this.title = title;
			this.rootPath = rootPath;
			this.context = context;
			start();
		}
		
		private void start() {
			new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.warning_internet_title)
				.setMessage(R.string.warning_internet_body)
				.setPositiveButton(R.string.warning_internet_continue, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startExtraDownload(url, bookname, title, rootPath);
						}
					})
				.setNegativeButton(R.string.warning_internet_cancel, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelDownload();
						}
					})
				.show();
		}
		
	}



	/**
	 * Only hides the box; the download flag is left as it was.
	 */
	private void cancelDownload() {
		layout.setVisibility(View.GONE);
	}



	/**
	 * Shows the box and schedules DBDLTask 10 ms later on a new Timer, so the transfer runs off
	 * the UI thread and reports back through this helper.
	 */
	private void startDownload() {
		layout.setVisibility(View.VISIBLE);
		// Bookmarks must be copied out of the current database before the download replaces it;
		// init restores them afterwards.
		tryBackupBookmarks();
		ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);

		DBDLTask task = new DBDLTask(url_database+"V20130209DB"+".zip", fileDB, 
				progressBar, context, this, fileDB.getAbsolutePath(), DB_FOLDER_PATH);
		new Timer().schedule(task, 10);
	}
	


	/**
	 * Each line of the backup is one SQL value list. For example, the line 'Fav',3,'12','4',250
	 * becomes insert into BOOKMARK (NAME,BOOK,CHAPTER,PAGE,POSITION) values
	 * ('Fav',3,'12','4',250);.
	 */
	private void tryRestaureBookmarks() {
		File myFile = new File(DB_FOLDER_PATH+".bookmarks");
		if (!myFile.exists())
			return;
		try {
			FileInputStream fstream = new FileInputStream(myFile);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br= new BufferedReader(new InputStreamReader(in));
			String strLine;
			String query;
			while ( (strLine = br.readLine()) != null) {
				query = "insert into BOOKMARK (NAME,BOOK,CHAPTER,PAGE,POSITION) values ("+strLine+");";
				upsert(query);
			}
			br.close();
			in.close();
			fstream.close();
			// Deletion happens only after every line has been inserted; any exception skips it, so
			// the backup stays on disk and is retried on the next init.
			myFile.delete();
		} catch (Exception e) {			
		}
	}

	/**
	 * Serialises every bookmark, ordered by _id, as a line that tryRestaureBookmarks can paste
	 * into an INSERT. Text columns are quoted with inner quotes doubled, while BOOK and POSITION
	 * are written bare.
	 */
	private void tryBackupBookmarks() {
		Cursor c;
		try {
			c = query("BOOKMARK", 
				new String[]{"NAME","BOOK","CHAPTER","PAGE","POSITION"},
				null, "_id");
			StringBuilder sb = new StringBuilder();  
			while (c.moveToNext()) {
				// A NAME of O'Brien is written as 'O''Brien'. A null NAME, CHAPTER or PAGE throws
				// at replaceAll, and the catch then skips writing the file.
				sb.append("'")
				.append(c.getString(0).replaceAll("'", "''"))
				.append("',")
				.append(c.getString(1))
				.append(",'")
				.append(c.getString(2).replaceAll("'", "''"))
				.append("','")
				.append(c.getString(3).replaceAll("'", "''"))
				.append("',")
				.append(c.getString(4))
				.append("\n")
				;
			}

			File myFile = new File(DB_FOLDER_PATH+".bookmarks");
			myFile.createNewFile();
			// Opening a FileOutputStream truncates any earlier backup, so only the latest snapshot
			// is kept.
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(sb.toString());
			myOutWriter.close();
			fOut.close();
		} catch (Exception e) {
		}
	}


	/**
	 * Shows the extra download box titled with the book or translation name, then schedules
	 * ExtraDBDLTask 10 ms later; the task receives the zip name and the folder to unpack into.
	 */
	private void startExtraDownload(String url, String bookname, String title, String rootPath) {
		layout.setVisibility(View.VISIBLE);
		ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
		TextView textTitle = (TextView) layout.findViewById(R.id.textTitle);
		textTitle.setText(title);
		ExtraDBDLTask task = new ExtraDBDLTask(url, 
				progressBar, context, this, bookname+".zip", rootPath);
		new Timer().schedule(task, 10);
	}
	
	/**
	 * Reveals the box's close button instead of hiding the box, and clears the download flag.
	 */
	public void closeExtraDialog() {
		View v;
		if ((v = layout.findViewById(R.id.closeDLDialog)) != null)
			v.setVisibility(View.VISIBLE);
		isDownloading = false;
	}

	/**
	 * Hides the main download box and notifies Main that the database is ready, passing the box
	 * along.
	 */
	public void closeDialog() {
		layout.setVisibility(View.GONE);
		((Main)context).dbReady(layout);
	}
	
	/**
	 * Closes only the read-only handle; writeDatabase and extraDatabase are not touched here.
	 */
	public void closeDatabase() {
		if (database != null)
			database.close();
	}

	public void closeCursor() {
		if (cursor != null)
			cursor.close();
	}


	public void closeCursor2() {
		if (cursor2 != null)
			cursor2.close();
	}
	
	/**
	 * Open connection with main database
	 * @return main database
	 */
	public SQLiteDatabase connectReadOnly() {
		// Opens the read-only handle lazily, once, and caches it in database for later calls.
		try {
			if (database == null)
				database = SQLiteDatabase.openDatabase(DB_FILE_PATH, null, 
						SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// happens on corrupted DB
			if (e.getMessage().contains("no such table: android_metadata")) {
				File fileDB = new File(DB_FOLDER_PATH+"V20130209DB");
				fileDB.delete();
				File fileNM = new File(DB_FOLDER_PATH+".time4dhikr");
				fileNM.delete();
				System.exit(0);
			}
		}
		return database;
	}

	
	/**
	 * Open connection with main database
	 * @return main database
	 */
	public SQLiteDatabase connectReadWrite() {
		// Same lazy caching as connectReadOnly, but for writes, and it catches every Exception
		// instead of only SQLiteException.
		try {
			if (writeDatabase == null)
				writeDatabase = SQLiteDatabase.openDatabase(DB_FILE_PATH, null, 
						SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			// happens on corrupted DB
			if (e.getMessage().contains("no such table: android_metadata")) {
				File fileDB = new File(DB_FOLDER_PATH+"V20130209DB");
				fileDB.delete();
				File fileNM = new File(DB_FOLDER_PATH+".time4dhikr");
				fileNM.delete();
				System.exit(0);
			}
		}
		return writeDatabase;
	}


	/**
	 * Query database for given value
	 * @param tableName
	 * @param columns
	 * @param selection
	 */
	public Cursor query(String tableName, String[] columns, String selection) {
		// Shortcut with no selection arguments, grouping, having or ordering.
		return query(tableName, columns, selection, 
				null, null, null, null);
	}

	
	/**
	 * Query database for given value
	 * @param tableName
	 * @param columns
	 * @param selection
	 * @param orderBy
	 */
	public Cursor query(String tableName, String[] columns, String selection,
						String orderBy) {
		return query(tableName, columns, selection, 
				null, null, null, orderBy);
	}
	
	/**
	 * Query database for given values
	 * @param tableName
	 * @param columns
	 * @param selection
	 * @param selectionArgs
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @return the result of request
	 */
	public Cursor query(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		// Closing first means any cursor previously returned from this slot, including one from an
		// extra book query, becomes unusable after this call.
		closeCursor();
		SQLiteDatabase tmp = connectReadOnly();
		// When the cached open failed without exiting, a fresh uncached handle is tried, and its
		// errors reach the caller.
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		cursor = tmp.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}
	

	/**
	 * Query database for given value, using the secondary cursor
	 * @param tableName
	 * @param columns
	 * @param selection
	 * @param orderBy
	 */
	public Cursor query2(String tableName, String[] columns, String selection,
						String orderBy) {
		return query2(tableName, columns, selection, 
				null, null, null, orderBy);
	}
	
	/**
	 * Query database for given values, using the secondary cursor
	 * @param tableName
	 * @param columns
	 * @param selection
	 * @param selectionArgs
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @return the result of request
	 */
	public Cursor query2(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		// Same as query but uses the secondary slot, so a cursor from query stays valid.
		closeCursor2();
		SQLiteDatabase tmp = connectReadOnly();
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		cursor2 = tmp.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor2;
	}

	
	
	/**
	 * Runs literal SQL with no bound arguments into the primary slot.
	 */
	public Cursor rawQuery(String query) {
		closeCursor();
		SQLiteDatabase tmp = connectReadOnly();
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		cursor = tmp.rawQuery(query, null);
		return cursor;
	}


	/**
	 * Like rawQuery, but fills the secondary slot.
	 */
	public Cursor rawQuery2(String query) {
		closeCursor2();
		SQLiteDatabase tmp = connectReadOnly();
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		cursor2 = tmp.rawQuery(query, null);
		return cursor2;
	}


	/**
	 * Insert query in database
	 * @param query
	 */
	public void upsert(String query) {
		// Runs one statement through the cached write handle. A null handle ends in a
		// NullPointerException, which init relies on catching.
		connectReadWrite().execSQL(query);
	}
	

	public Cursor getCursor() {
		return cursor;
	}


	/**
	 * Dismisses the stored dialog only when one is set.
	 */
	public void tryLater() {
		if (alertDialog != null)
			alertDialog.dismiss();
	}

	public void endSuccess() {
		isDownloading = false;
	}
	
	public boolean isDownloading() {
		return isDownloading;
	}



	/**
	 * Replaces the named table with an empty one inside a transaction. The name is concatenated,
	 * so it must be a valid SQL identifier.
	 */
	public void createTranslationTable(String tablename) {
		closeCursor();
		SQLiteDatabase tmp = connectReadWrite();
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READWRITE);
		tmp.beginTransaction();
		// execSQL runs a single statement only
		tmp.execSQL("DROP TABLE IF EXISTS "+tablename+";");
		tmp.execSQL("CREATE TABLE "+tablename+" (_id INTEGER, PARENT_ID INTEGER, TRANSLATION TEXT);");
		tmp.setTransactionSuccessful();
		tmp.endTransaction();
	}

	
	/**
	 * Open connection with main database
	 * @return main database
	 */
	public SQLiteDatabase getDatabase() {
		// Returns the cached write handle, falling back to an uncached read-write open when the
		// cached one could not be opened.
		SQLiteDatabase tmp = connectReadWrite();
		if (tmp == null)
			tmp = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READWRITE);
		return tmp;
	}
	
	/**
	 * Open connection with an extra database
	 * @return extra database, or null when it holds no table
	 */
	private SQLiteDatabase getExtraDatabase(String path) {
		// Opens a downloaded file read-only and lists its tables through sqlite_master. A file
		// with no tables, or a failing probe, gives null; an error from the open itself
		// propagates.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, 
				SQLiteDatabase.OPEN_READONLY);
		Cursor cr = null;
		try {
			String query = "select name from sqlite_master where type = 'table'";
			cr = db.rawQuery(query, null); // get all tables from database
			if (cr == null || cr.getCount() < 1)
				db = null;
		} catch (Exception e) {
			db = null;
		} finally {
			if (cr != null && !cr.isClosed())
				cr.close();
		}
		return db;
	}
	
	/**
	 * Creates the main folder, records the zip target, and starts the download into the extra book
	 * folder.
	 */
	private void downloadExtraBook(String bookname, String title, String path) {
		File dir = new File(DB_FOLDER_PATH);
		if (!dir.exists())
			dir.mkdirs();
		fileDB = new File(path+".zip");

		downloadExtraDB(url_extra_books, bookname, title, DB_EXTRA_BOOK_PATH, context);
	}
	



	public Cursor queryMouslim(String tableName, String[] columns, String selection) {
		return queryMouslim(tableName, columns, selection, 
				null, null, null, null);
	}


	public Cursor queryMouslim(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryMouslim(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	/**
	 * Reads from the Sahih Mouslim file in the extra book folder. The result goes into the primary
	 * slot, and null is returned when the file is missing or holds no tables.
	 */
	public Cursor queryMouslim(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_SAHIH_MOUSLIM;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		// extraDatabase is shared by every book and translation reader; it is reopened only when
		// its path lacks this book's name.
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_SAHIH_MOUSLIM))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		try {
			cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		} catch (SQLiteDatabaseCorruptException e) {
			// happens on corrupted DB
			extraDatabase.close();
			extraDatabase = null;
			new File(path).delete();
			new File(path+".zip").delete();
			return queryMouslim(tableName, columns, selection, 
						selectionArgs, groupBy, having, 
						orderBy);
		}
		return cursor;
	}

	
	public Cursor queryCharhNawawi(String tableName, String[] columns, String selection) {
		return queryCharhNawawi(tableName, columns, selection, 
				null, null, null, null);
	}
	
	
	public Cursor queryCharhNawawi(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryCharhNawawi(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	/**
	 * Same pattern as queryMouslim for the Charh Nawawi file, without the corruption retry, so
	 * SQLite errors reach the caller.
	 */
	public Cursor queryCharhNawawi(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_CHARH_NAWAWI;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_CHARH_NAWAWI))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor queryMouwatta(String tableName, String[] columns, String selection) {
		return queryMouwatta(tableName, columns, selection, 
				null, null, null, null);
	}
	
	
	public Cursor queryMouwatta(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryMouwatta(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	/**
	 * Same pattern for the Mouwatta file; errors from the query propagate.
	 */
	public Cursor queryMouwatta(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_MOUWATTA;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_MOUWATTA))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor queryMassihDajjal(String tableName, String[] columns, String selection) {
		return queryMassihDajjal(tableName, columns, selection, 
				null, null, null, null);
	}
	
	
	public Cursor queryMassihDajjal(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryMassihDajjal(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	/**
	 * Same pattern for the Massih Dajjal file; returns null when the file is missing or has no
	 * tables.
	 */
	public Cursor queryMassihDajjal(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_MASSIH_DAJJAL;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_MASSIH_DAJJAL))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor querySahihBukhariTomeTwo(String tableName, String[] columns, String selection,
			String orderBy) {
		return querySahihBukhariTomeTwo(tableName, columns, selection, 
				null, null, null, orderBy);
	}


	public Cursor querySahihBukhariTomeTwo(String tableName, String[] columns, String selection) {
		return querySahihBukhariTomeTwo(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for volume two of Bukhari. Its name differs from volume one only in its last
	 * character, and the substring match keeps the two apart.
	 */
	public Cursor querySahihBukhariTomeTwo(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_SAHIH_BUKHARI_TWO;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_SAHIH_BUKHARI_TWO))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;

		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor querySahihBukhariTomeOne(String tableName, String[] columns, String selection,
			String orderBy) {
		return querySahihBukhariTomeOne(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	
	public Cursor querySahihBukhariTomeOne(String tableName, String[] columns, String selection) {
		return querySahihBukhariTomeOne(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for volume one of Bukhari, using the primary slot.
	 */
	public Cursor querySahihBukhariTomeOne(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_SAHIH_BUKHARI_ONE;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_SAHIH_BUKHARI_ONE))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor queryNawaqid(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryNawaqid(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	
	public Cursor queryNawaqid(String tableName, String[] columns, String selection) {
		return queryNawaqid(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for the Nawaqid file.
	 */
	public Cursor queryNawaqid(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_NAWAQID;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_NAWAQID))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}


	public Cursor queryMalaIka(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryMalaIka(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	
	public Cursor queryMalaIka(String tableName, String[] columns, String selection) {
		return queryMalaIka(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for the Mala Ika file.
	 */
	public Cursor queryMalaIka(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_MALA_IKA;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_MALA_IKA))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	
	public Cursor queryFirdaws(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryFirdaws(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	
	public Cursor queryFirdaws(String tableName, String[] columns, String selection) {
		return queryFirdaws(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for the Firdaws file.
	 */
	public Cursor queryFirdaws(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_FIRDAWS;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_FIRDAWS))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}


	public Cursor queryYumQiyama(String tableName, String[] columns, String selection,
			String orderBy) {
		return queryYumQiyama(tableName, columns, selection, 
				null, null, null, orderBy);
	}

	
	public Cursor queryYumQiyama(String tableName, String[] columns, String selection) {
		return queryYumQiyama(tableName, columns, selection, 
				null, null, null, null);
	}

	/**
	 * Same pattern for the Yum Qiyama file; it is also the last of the extra book readers.
	 */
	public Cursor queryYumQiyama(String tableName, String[] columns, String selection, 
						String[] selectionArgs, String groupBy, String having, 
						String orderBy) {
		closeCursor();
		String path = DB_EXTRA_BOOK_PATH+DB_NAME_YUM_QIYAMA;
		File file = new File(path);
		if (!file.exists()) {
			Log.e("Time4Dhikr", "extraDatabase NOT YET DOWNLOADED");
			return null;
		}
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(DB_NAME_YUM_QIYAMA))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		cursor = extraDatabase.query(tableName, columns, 
								selection, selectionArgs, 
								groupBy, having, orderBy
					);
		return cursor;
	}

	


	/**
	 * The translation's link serves as both the download name and the local file name; the box
	 * title is "name, autor".
	 */
	public void getTanzilTranslation(TanzilTranslation tr) {
		downloadExtraTrans(tr.link, tr.link, tr.name+", "+tr.autor);
	}

	/**
	 * Maps active codes 16 to 25 onto the book file names; codes outside that range match no case.
	 * For example, active 24 gives bukhari_t1, saved as .book/bukhari_t1 from bukhari_t1.zip.
	 */
	public void downloadExtraBook(int active, String name) {
		File dir = new File(DB_EXTRA_BOOK_PATH);
		if (!dir.exists())
			dir.mkdirs();
		String file_name = "";
		switch (active) {
		case 16 : file_name = DB_NAME_SAHIH_MOUSLIM; break;
		case 17 : file_name = DB_NAME_CHARH_NAWAWI; break;
		case 18 : file_name = DB_NAME_MOUWATTA; break;
		case 19 : file_name = DB_NAME_MASSIH_DAJJAL; break;
		case 20 : file_name = DB_NAME_FIRDAWS; break;
		case 21 : file_name = DB_NAME_YUM_QIYAMA; break;
		case 22 : file_name = DB_NAME_MALA_IKA; break;
		case 23 : file_name = DB_NAME_NAWAQID; break;
		case 24 : file_name = DB_NAME_SAHIH_BUKHARI_ONE; break;
		case 25 : file_name = DB_NAME_SAHIH_BUKHARI_TWO; break;
		}
		downloadExtraBook(file_name, name, DB_EXTRA_BOOK_PATH+file_name);
	}

	/**
	 * File.length is 0 for a missing file, so this is true only for an existing file longer than
	 * one byte. The translation folder is created as a side effect.
	 */
	public boolean hasTranslation(String text) {
		File dir = new File(DB_EXTRA_TRANS_PATH);
		if (!dir.exists())
			dir.mkdirs();
		String path = DB_EXTRA_TRANS_PATH+text;
		File file = new File(path);
		return file.length() > 1;
	}


	/**
	 * Must be called before getTranslation or getStringTranslation, which read the stored
	 * translation's link.
	 */
	public void setTranslation(TanzilTranslation tr) {
		translation = tr;
	}



	/**
	 * Returns every TAFSEER row whose PARENT_ID equals surat, ordered by _id and already
	 * positioned on the first row; for surat 2 the filter is PARENT_ID=2. It also records tr as
	 * the current translation.
	 */
	public Cursor getTranslations(TanzilTranslation tr, int surat) {
		String path = DB_EXTRA_TRANS_PATH+tr.link;
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(tr.link))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		extraCursor = extraDatabase.query(
				"TAFSEER", new String[]{"_id", "TRANSLATION"}, 
				"PARENT_ID="+surat, 
				null, null, null, "_id");
		extraCursor.moveToFirst();
		translation = tr;
		return extraCursor;
	}
	



	/**
	 * Fetches the single row for surat and id from the current translation, positioned on it. The
	 * cursor is not kept in any field, so the caller owns it.
	 */
	public Cursor getTranslation(int surat, int id) {
		Cursor c = null;
		String path = DB_EXTRA_TRANS_PATH+translation.link;
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(translation.link))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase == null)
			return null;
		c = extraDatabase.query(
				"TAFSEER", new String[]{"_id", "TRANSLATION"}, 
				"PARENT_ID="+surat+" AND _id="+id, 
				null, null, null, "_id");
		c.moveToFirst();
		return c;
	}


	public String getStringTranslation(int surat, int id) {
		// Reads column 1, TRANSLATION. When no row matches, moveToFirst has failed and getString
		// throws.
		return getTranslation(surat, id).getString(1);
	}
	

    /**
     * Searches TAFSEER text with a bound LIKE argument wrapped in percent signs, so "mercy"
     * becomes %mercy%. Results are ordered by surat then _id, and null is returned when the file
     * cannot be opened.
     */
    public Cursor searchOnQuran(String str, TanzilTranslation tr) {
    	Cursor cursor = null;
		String path = DB_EXTRA_TRANS_PATH+tr.link;
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(tr.link))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase != null)
			cursor = extraDatabase.query("TAFSEER", 
                    new String[] {"PARENT_ID", "_id", 
                    "TRANSLATION"}, 
                    "TRANSLATION like ?", 
                    new String[] {"%" + str + "%"}, null, null, "PARENT_ID, _id");
    	return cursor;
	}


	/**
	 * Runs literal SQL against the given translation file; the result is also stored in
	 * extraCursor, and null is returned when the file cannot be opened.
	 */
	public Cursor rawQuery(String query, TanzilTranslation tr) {
    	Cursor cursor = null;
		String path = DB_EXTRA_TRANS_PATH+tr.link;
		if (extraDatabase == null || 
				!extraDatabase.getPath().contains(tr.link))
			extraDatabase = getExtraDatabase(path);
		if (extraDatabase != null)
			cursor = extraCursor = extraDatabase.rawQuery(query, null);
    	return cursor;
	}
}
