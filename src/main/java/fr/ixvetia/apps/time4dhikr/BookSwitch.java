/*
 * Shows one of 25 numbered books in the activity's list view and remembers reading positions in
 * the default shared preferences. switchTo records the book number, runs that book's query on the
 * shared Time4DhikrDB, wraps the cursor in that book's adapter and scrolls to the saved entry. The
 * saved entry is kept in highlightedSurat and gets a white background whenever rehighlight runs
 * after a switch or a scroll. Books whose query returns null show a download panel instead of a
 * list. Book numbers start at 1 and select covers and titles at index number minus one.
 */
package fr.ixvetia.apps.time4dhikr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.adapter.AsmaAllahCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.CharhNawawiCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.FirdawsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.FondementCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HadithJadaraCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HadithNaabiCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HadithNawawiCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HadithQudsiCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HajjCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.HisnulMuslimCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.KabayrCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.MalaIkaCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.MassihDajjalCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.MouslimCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.MouwattaCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.NawaqidCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.ProphetCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.RabannaCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.RamadanCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.RiyadCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.SahihBukhariTomeOneCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.SahihBukhariTomeTwoCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.SalatCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.SurateCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.YumQiyamaCursorAdapter;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

/**
 * Registers itself as the list's scroll listener, so every scroll repaints row backgrounds around
 * the saved entry.
 */
public class BookSwitch implements AbsListView.OnScrollListener {

	/**
	 * Book numbers run from 1 to 25 with no gaps, and number n picks element n-1 of the cover and
	 * title arrays below, so a new book needs a constant, a cover in both arrays and a title in
	 * all four arrays at the same position.
	 */
	public static final int QURAN = 1;
	public static final int NAWAWI = 2;
	public static final int HUSNIMUSLIM = 3;
	public static final int RABANAS = 4;
	public static final int ASMALLAH = 5;
	public static final int HAJJ = 6;
	public static final int QUDSI = 7;
	public static final int NAABI = 8;
	public static final int ACTE_MERITOIRE = 9;
	public static final int FONDEMENT = 10;
	public static final int KABAYR = 11;
	public static final int RAMADAN = 12;
	public static final int SALAT = 13;
	final public static int RIYAD = 14;
	final public static int PROPHET = 15;
	final public static int MOUSLIM = 16;
	final public static int CHARH_NAWAWI = 17;
	final public static int MOUWATTA = 18;
	final public static int MASSIH_DAJJAL = 19;
	final public static int FIRDAWS = 20;
	final public static int YUM_QIYAMA = 21;
	final public static int MALA_IKA = 22;
	final public static int NAWAQID = 23;
	final public static int SAHIH_BUKHARI_ONE = 24;
	final public static int SAHIH_BUKHARI_TWO = 25;
	
	/**
	 * Covers indexed by book number minus one and read only by the instance getBookCover, which
	 * uses the active book.
	 */
	private static final Integer[] bookCover = {
		R.drawable.main_0_quran, R.drawable.main_0_nawawi,
		R.drawable.main_0_hisnul, R.drawable.main_0_rabbana,R.drawable.main_0_asmallah, R.drawable.main_0_hajj,
        R.drawable.main_0_qudsi, R.drawable.main_0_naabi,
		R.drawable.main_0_meritoire, R.drawable.main_0_fondement, R.drawable.main_0_kabayr,
        R.drawable.main_0_ramadan, R.drawable.main_0_salat, 
        R.drawable.main_0_riyad, R.drawable.main_0_prophetes,
		R.drawable.main_0_mouslim, R.drawable.main_0_charh_nawawi, R.drawable.main_0_mouwatta,
        R.drawable.main_0_massih, R.drawable.main_0_firdaws, R.drawable.main_0_yum_qiyama,
        R.drawable.main_0_malaika, R.drawable.main_0_nawakid, R.drawable.main_0_bukhari_1,
        R.drawable.main_0_bukhari_2
		};
	
	
	/**
	 * Covers for the static accessors; its length is the book count that getNbOfBook reports.
	 */
	public static final Integer[] newBookCover = {
            R.drawable.main_1_quran, R.drawable.main_1_nawawi,
            R.drawable.main_1_hisnul, R.drawable.main_1_rabbana,R.drawable.main_1_asmallah, R.drawable.main_1_hajj,
            R.drawable.main_1_qudsi, R.drawable.main_1_naabi,
            R.drawable.main_1_meritoire, R.drawable.main_1_fondement, R.drawable.main_1_kabayr,
            R.drawable.main_1_ramadan, R.drawable.main_1_salat,
            R.drawable.main_1_riyad, R.drawable.main_1_prophetes,
            R.drawable.main_1_mouslim, R.drawable.main_1_charh_nawawi, R.drawable.main_1_mouwatta,
            R.drawable.main_1_massih, R.drawable.main_1_firdaws, R.drawable.main_1_yum_qiyama,
            R.drawable.main_1_malaika, R.drawable.main_1_nawakid, R.drawable.main_1_bukhari_1,
            R.drawable.main_1_bukhari_2
	};

	/**
	 * Titles at index book number minus one, as in the cover arrays; for example KABAYR (11) reads
	 * element 10.
	 */
	public static final String [] title_fr = { "Le Saint Coran", "Les Hadiths de l'Imam Nawawi",
			"La citadelle du musulman", "Les Cinquantes Rabbanas", "Les plus beaux noms d'Allah",
			"Guide du Pélerin","Hadith Sacré",
			"La vie du Prophète", "Hadith Jarada", "Les fondements",
			"70 grands péchés", "Le Ramadan", "La Prière",
			"Le jardin des virtueux", "Les prophètes de l'islam", "L'authentique de l'Imam Mouslim",
			"Explication des Hadiths Nawawi", "Mouwatta", "Le faux messie", "Le paradis", "Le jour du jugement",
			"Les anges", "Ce qui annule l'islam", "L'authentique de l'Imam Bukhari Tome 1", "L'authentique de l'Imam Bukhari Tome 2"
	};
	public static final String [] title_en = { "The Holy Quran", "The Hadith of Imam Nawawi",
			"The citadel of Muslim", "The fifty Rabbanas", "The Most Beautiful Names of Allah",
			"Pilgrim's Guide", "Sacred Hadith",
			"The life of the Prophet", "Hadith Jaradas", "Foundations",
			"70 Majors Sins", "Ramadan", "The Prayer",
			"The Garden of virtuous", "Prophets of Islam", "Authentic of Imam Muslim",
			"Explanation of Hadith Nawawi", "Muwatta", "The False Messiah", "Paradise", "The day of judgment",
			"Angels", "What cancels Islam", "Authentic of Imam Bukhari Volume 1", "Authentic of Imam Bukhari Volume 2"
	};
	public static final String [] title_ar = { "القرآن الكريم", "Les Hadiths de l'Imam Nawawi",
			"La citadelle du musulman", "Les Cinquantes Rabbanas", "Les plus beaux noms d'Allah",
			"Guide du Pélerin","Hadith Qudsi",
			"La vie du Prophète","Hadith Jarada",
			"Les fondements","70 Péchés capitaux","Le Ramadan",
			"La Prière","Le jardin des virtueux",
			"Les prophètes de l'islam", "صحيح مسلم", "Explication des Hadiths Nawawi",
			"Mouwatta", "Le faux messie", "Le paradis", "Le jour du jugement",
			"Les anges", "Nawaqid", "1 صحيح البخاري", "2 صحيح البخاري"
	};

    /**
     * Only this title array is read by getBookTitle, so it is the one that shows up in the
     * download panel.
     */
    public static final String [] title_tr = { "Al Quran Al Karim", "Hadith Nawawi",
            "Hisnul muslim", "50 Rabbana","Asma Allah housna",
            "Hajj","Hadith Qudsi", "Sirat Naabi",
            "Hadith Jarada", "Tawhid", "70 Kabayr",
            "Ramadan", "Salat", "Riyad salihin",
            "An'biya Al Islam", "Sahih Mouslim", "Charh Hadith Nawawi",
            "Mouwatta", "Massih Dajjal", "Firdaws", "Yum Qiyama",
            "El Mala'ika", "Nawaqid", "Sahih Bukhari Tome 1",
            "Sahih Bukhari Tome 2"
    };
	
	protected int currentBook = -1;
	/**
	 * The active book number; it stays -1 until switchTo or setCurrentBook sets it, and title or
	 * cover lookups made while it is -1 read index -2 and throw.
	 */
	private int _book = -1;
	/**
	 * The saved position of the book last opened, compared against each row's tag to decide which
	 * row is drawn white.
	 */
	private int highlightedSurat = -1;
	private Activity _this;
	/**
	 * Holds the cursor from its last getAll query; the switch methods read it back through
	 * getCursor, so the query has to run first.
	 */
	private Time4DhikrDB time4DhikrDB;
	protected final ListView vList2;
	
	public static int getNbOfBook() {
		return newBookCover.length;
	}
	
	/**
	 * Takes a zero-based position, unlike getBookCover(int), which takes a book number: position 0
	 * and book QURAN (1) both return the Quran cover.
	 */
	public static Integer getBookFirstPage(int pos) {
		return newBookCover[pos];
	}
	
	public static Integer[] getBooksFirstPage() {
		return newBookCover;
	}
	
	/**
	 * The view lookup happens only once, here, so the activity's content view must already contain
	 * R.id.vList2 when this object is built.
	 */
	public BookSwitch(Activity activity, Time4DhikrDB time4DhikrDB) {
		this._this = activity;
		this.time4DhikrDB = time4DhikrDB;
        this.vList2 = (ListView)_this.findViewById(R.id.vList2);
	}
	
	protected void rehighlight() {
		rehighlight(highlightedSurat);
	}
	
	// Colors the rows around the given offset, marking the last read entry in white
	private void rehighlight(int id) {
        // A non-null tag on the list turns highlighting off entirely.
        if(vList2.getTag() == null) {

			// The window is twenty child rows centred on id and clamped to the rows on screen;
			// with id 3 and 8 children it covers children 0 to 7.
			final int s = Math.max(0, id - 10);
			final int e = Math.min(vList2.getChildCount(), id + 10);
            int s1, e1;
			// When id is so far past the visible rows that the start passes the end, every child
			// is repainted; with id 30 and 8 children, s is 20 and e is 8, so the loop covers 0 to
			// 7.
			if(s > e)
				s1 = 0;
			else
				s1 = s;
			if(s > e)
				e1 = vList2.getChildCount();
			else
				e1 = e;
			
			for(int i = s1; i < e1; ++i) {
				View ll = vList2.getChildAt(i).findViewById(R.id.llTop);
				// The white row is chosen by highlightedSurat, not by id; id only picks which
				// children get checked, and each row's llTop tag must hold an Integer.
				if(highlightedSurat == (Integer)ll.getTag())
					ll.setBackgroundColor(Color.argb(255, 255, 255, 255));
				else
					ll.setBackgroundColor(Color.argb(255, 240, 240, 240));
			}
		}
	}
	
	/**
	 * Builds a key from the active book and the entry; book 2 and entry 7 give "page_2_pos_7", and
	 * a missing key reads as 0.
	 */
	public int loadPagePosition(int id) {
		return loadProgression("page_"+_book+"_pos_"+id);
	}
	
	/**
	 * Same key scheme as loadPagePosition with "_rat_" in place of "_pos_", so the two values are
	 * stored separately for each page.
	 */
	public int loadPageProgession(int id) {
		return loadProgression("page_"+_book+"_rat_"+id);
	}
	
	/**
	 * Reads an int from the application's default preferences, giving 0 when the key was never
	 * saved; the key names used by the switch methods must match those passed to saveBookPosition.
	 */
	public int loadProgression(final String book) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this._this.getApplicationContext());
		return preferences.getInt(book, 0);
	}

    /**
     * All books that are always present follow this pattern: query, wrap getCursor in the book's
     * adapter, set it on the list, then scroll so the saved entry sits five rows below the
     * selection.
     */
    private void switchRamadan() {
        time4DhikrDB.getAllRamadanCursor();
        ListAdapter adapter = new RamadanCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("ramadan");
        // Subtracting 5 leaves a few earlier rows in view above the saved entry; with saved
        // position 12 the list is positioned at row 7.
        vList2.setSelection(id-5);
        // highlightedSurat is updated here so that the rehighlight at the end of switchTo marks
        // this book's saved entry rather than the previous book's.
        highlightedSurat = id;
    }

    private void switchSalat() {
        time4DhikrDB.getAllSalatCursor();
        ListAdapter adapter = new SalatCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("salat");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchRiyad() {
        time4DhikrDB.getAllRiyadCursor();
        ListAdapter adapter = new RiyadCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("riyad");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchNaabi() {
        time4DhikrDB.getAllHadithNaabiCursor();
        ListAdapter adapter = new HadithNaabiCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("naabi");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchActeMeritoire() {
        time4DhikrDB.getAllHadithJadaraCursor();
        ListAdapter adapter = new HadithJadaraCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("meritoire");
        vList2.setSelection(id - 5);
        highlightedSurat = id;
    }

    /**
     * Downloadable books check the query's result, because a null cursor means the book's data is
     * absent; in that case the list keeps its previous adapter and highlightedSurat is left
     * unchanged.
     */
    private void switchMouslim() {
        if(time4DhikrDB.getAllHadithMouslimCursor() == null) {
            showDownloadExtraBook();
        } else {
            ListAdapter adapter = new MouslimCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("mouslim");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchProphet() {
        time4DhikrDB.getAllProphetCursor();
        ListAdapter adapter = new ProphetCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("prophet");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchKabayr() {
        time4DhikrDB.getAllKabayrCursor();
        ListAdapter adapter = new KabayrCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("kabayr");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchFondement() {
        time4DhikrDB.getAllFondementCursor();
        ListAdapter adapter = new FondementCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("fondement");
        vList2.setSelection(id - 5);
        highlightedSurat = id;
    }

    private void switchQudsi() {
        time4DhikrDB.getAllHadithQudsiCursor();
        ListAdapter adapter = new HadithQudsiCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("qudsi");
        vList2.setSelection(id - 5);
        highlightedSurat = id;
    }

    private void switchHajj() {
        time4DhikrDB.getAllHajjCursor();
        ListAdapter adapter = new HajjCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("hajj");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchAsmaAllah() {
        time4DhikrDB.getAllAsmaAllahCursor();
        ListAdapter adapter = new AsmaAllahCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("asmaAllah");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchRabannah() {
        time4DhikrDB.getAllRabannasCursor();
        ListAdapter adapter = new RabannaCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("rabanas");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchHisnulMuslim() {
        time4DhikrDB.getAllHisnulMuslimCursor();
        ListAdapter adapter = new HisnulMuslimCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("citadelle");
        vList2.setSelection(id-5);
        highlightedSurat = id;
    }

    private void switchQuran() {
       	// The saved position is read before the query here, unlike the other books, but the two
       	// steps do not depend on each other.
       	final int id = loadProgression("quran");
        time4DhikrDB.getAllSuratesCursor();
        ListAdapter adapter = new SurateCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        vList2.setSelection(id - 5);
        highlightedSurat = id;
    }

    private void switchHadithNawawi() {
        time4DhikrDB.getAllHadithNawawiCursor();
        ListAdapter adapter = new HadithNawawiCursorAdapter(_this, time4DhikrDB.getCursor());
        vList2.setAdapter(adapter);
        final int id = loadProgression("nawawi");
        vList2.setSelection(id - 5);
        highlightedSurat = id;
    }

    private void switchCharhNawawi() {
        if(time4DhikrDB.getAllCharhNawawiCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new CharhNawawiCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("charh_nawawi");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    /**
     * Fills the download box from a layout, shows it together with its choice panel, puts the
     * active book's title in it, and stores the book number as the tag of the yes button so that
     * whatever reads the tag knows which book was asked for.
     */
    private void showDownloadExtraBook() {
        final ViewGroup vDLBox = (ViewGroup)_this.findViewById(R.id.downloadextradbbox);
        // Loaded asynchronously, so the finds that follow depend on those views being available in
        // vDLBox once this call returns.
        Main.loadViewAsync(R.layout.main_view_2_panel_download, vDLBox, true, true);
        vDLBox.setVisibility(View.VISIBLE);
        vDLBox.findViewById(R.id.dlChoice).setVisibility(View.VISIBLE);
        ((TextView)vDLBox.findViewById(R.id.textTitle)).setText(getBookTitle());
        // Uses getActive, which switchTo has already set to the requested book before it reaches
        // this point.
        vDLBox.findViewById(R.id.dlChoiceYes).setTag(Integer.valueOf(getActive()));
    }

    private void switchMouwatta() {
        if(time4DhikrDB.getAllMouwattaCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new MouwattaCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            // The key "muwata" is spelled differently from the book's name and must be used as
            // written when saving this book's position.
            final int id = loadProgression("muwata");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchMassihDajjal() {
        if(time4DhikrDB.getAllMassihDajjalCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new MassihDajjalCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("massih_dajjal");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchSahihBukhariTomeTwo() {
        if(time4DhikrDB.getAllSahihBukhariTomeTwoCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new SahihBukhariTomeTwoCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("sahih_bukhari_two");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchSahihBukhariTomeOne() {
        if(time4DhikrDB.getAllSahihBukhariTomeOneCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new SahihBukhariTomeOneCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("sahih_bukhari_one");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchNawaqid() {
        if(time4DhikrDB.getAllNawaqidCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new NawaqidCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("nawaqid");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchMalaIka() {
        if(time4DhikrDB.getAllMalaIkaCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new MalaIkaCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("mala_ika");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchYumQiyama() {
        if(time4DhikrDB.getAllYumQiyamaCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new YumQiyamaCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("yum_qiyama");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }

    private void switchFirdaws() {
        if(time4DhikrDB.getAllFirdawsCursor() == null) {
            showDownloadExtraBook();
        }
        else {
            ListAdapter adapter = new FirdawsCursorAdapter(_this, time4DhikrDB.getCursor());
            vList2.setAdapter(adapter);
            final int id = loadProgression("firdaws");
            vList2.setSelection(id - 5);
            highlightedSurat = id;
        }
    }
	
	/**
	 * The book number is stored before anything else so that isQuran, getBookTitle and getActive
	 * report the new book while it loads, including from the download panel.
	 */
	public void switchTo(int book) {		
		_book = book;
		// The translate icon in the action bar is shown only for the Quran and removed from the
		// layout for every other book.
		_this.findViewById(R.id.imgActionBarTranslate).setVisibility(isQuran() ? View.VISIBLE : View.GONE);
		// The scroll listener is detached while the adapter changes and reattached afterwards, so
		// scroll callbacks only run after the new highlightedSurat is in place.
		vList2.setOnScrollListener(null);
		
		// A number with no case leaves the list as it was and still reattaches the listener and
		// repaints.
		switch (book) {
			case BookSwitch.NAWAWI:
				switchHadithNawawi();
				break;
			case BookSwitch.HUSNIMUSLIM:
				switchHisnulMuslim();
				break;
			case BookSwitch.RABANAS:
				switchRabannah();
				break;
			case BookSwitch.ASMALLAH:
				switchAsmaAllah();
				break;
			case BookSwitch.HAJJ:
				switchHajj();
				break;
			case BookSwitch.QUDSI:
				switchQudsi();
				break;
			case BookSwitch.NAABI:
				switchNaabi();
				break;
			case BookSwitch.ACTE_MERITOIRE:
				switchActeMeritoire();
				break;
			case BookSwitch.FONDEMENT:
				switchFondement();
				break;
			case BookSwitch.KABAYR:
				switchKabayr();
				break;
			case BookSwitch.RAMADAN:
				switchRamadan();
				break;
			case BookSwitch.SALAT:
				switchSalat();
				break;
			case BookSwitch.RIYAD:
				switchRiyad();
				break;
			case BookSwitch.PROPHET:
				switchProphet();
				break;
            case BookSwitch.MOUSLIM:
                switchMouslim();
                break;
            case BookSwitch.QURAN:
                switchQuran();
                break;
            case BookSwitch.CHARH_NAWAWI:
                switchCharhNawawi();
                break;
            case BookSwitch.MOUWATTA:
                switchMouwatta();
                break;
            case BookSwitch.MASSIH_DAJJAL:
                switchMassihDajjal();
                break;
            case BookSwitch.FIRDAWS:
                switchFirdaws();
                break;
            case BookSwitch.YUM_QIYAMA:
                switchYumQiyama();
                break;
            case BookSwitch.MALA_IKA:
                switchMalaIka();
                break;
            case BookSwitch.NAWAQID:
                switchNawaqid();
                break;
            case BookSwitch.SAHIH_BUKHARI_ONE:
                switchSahihBukhariTomeOne();
                break;
            case BookSwitch.SAHIH_BUKHARI_TWO:
                switchSahihBukhariTomeTwo();
                break;
		}
        vList2.setOnScrollListener(this);
        // Repaints once right away, because a list that does not scroll would otherwise keep the
        // old backgrounds.
        rehighlight();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The scroll state constant is passed where rehighlight expects a row offset, so it acts
        // as the centre of the repainted window.
        rehighlight(scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        // Centres the repainted window on the first visible adapter position.
        rehighlight(firstVisibleItem);
	}

    /**
     * Takes a one-based book number; SAHIH_BUKHARI_TWO (25) reads newBookCover[24], the last
     * element.
     */
    public static int getBookCover(int bookRes) {
        return newBookCover[bookRes-1];
    }

    /**
     * Changes only the stored number, without loading anything; switchToCurrentBook does the
     * loading.
     */
    public void setCurrentBook(int bookNum) {
        _book = bookNum;
    }

    public int getActive() {
        return _book;
    }

    public void switchToCurrentBook() {
        switchTo(_book);
    }

    /**
     * Takes a one-based book number, like getBookCover(int).
     */
    public static String getBookTitle(int position) {
        return title_tr[position-1];
    }

    public String getBookTitle() {
        return title_tr[_book-1];
    }

    /**
     * Reads from bookCover, not newBookCover, so the active book's cover comes from the other
     * image set than the static accessors use.
     */
    public int getBookCover() {
        return bookCover[_book-1];
    }

    public boolean isQuran() {
        return _book == QURAN;
    }

    /**
     * The key has to match the one that the book's switch method loads, such as "quran" or
     * "page_2_pos_7"; commit writes synchronously and its boolean result is ignored.
     */
    public void saveBookPosition(String book, int id) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_this.getApplicationContext());
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(book, id);
        editor.commit();
    }
}
