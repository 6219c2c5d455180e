/*
 * Decides at startup whether the app's data files are installed on external storage; if not, it
 * extracts them from the APK expansion zip or starts the expansion downloader and shows its
 * progress until completion triggers extraction and UI startup. Once the UI runs, a ViewFlipper
 * moves between a front book list, a chapter list and a detail page. The active book index in
 * BookSwitch picks which select handler builds the detail page: Quran surats go into a ListView,
 * and other books go through BookController with a per-book PageBuilder. Quran reading is
 * delegated to Time4DhikrPlayingService through intents whose ResultReceiver codes drive
 * highlighting and surat changes, while a learning mode plays verses locally with repeat and pause
 * counters. Search, bookmarks, copy and share read from Time4DhikrDB and the current page, and
 * shared fields such as position, pageId, highlightedAyat and the DB's shared cursor tie these
 * methods together.
 */
package fr.ixvetia.apps.time4dhikr;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import fr.ixvetia.apps.time4dhikr._widget.BookController;
import fr.ixvetia.apps.time4dhikr._widget.PageBuilder;
import fr.ixvetia.apps.time4dhikr._widget.Paragraphs;
import fr.ixvetia.apps.time4dhikr.adapter.AyatCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.BookmarkCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.BooksGridAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.ImageAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.SearchCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.ShareGridAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.TanzilTranslationEnumAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.AsmaAllahDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.CharhNawawiDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.FirdawsDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.FondementDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HadithJadaraDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HadithNaabiDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HadithNawawiDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HadithQudsiDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HajjDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.HisnulMuslimDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.KabayrDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.MalaIkaDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.MassihDajjalDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.MouslimDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.MouwattaDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.NawaqidDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.ProphetDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.RabannaDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.RamadanDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.RiyadDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.SahihBukhariOneDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.SahihBukhariTwoDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.SalatDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.adapter.details.YumQiyamaDetailsCursorAdapter;
import fr.ixvetia.apps.time4dhikr.audiomanager.UIMediaPlayer;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;
import fr.ixvetia.apps.time4dhikr.services.Time4DhikrPlayingService;
import fr.ixvetia.apps.time4dhikr.utils.ColorFlatUI;
import fr.ixvetia.apps.time4dhikr.utils.ColorHolo;
import fr.ixvetia.apps.time4dhikr.utils.Theme;
import fr.ixvetia.apps.time4dhikr.utils.UI;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.amr.arabic.ArabicUtilities;

/**
 * Implements IDownloaderClient so the expansion-file downloader can report connection, state and
 * progress back to this activity. As an AnimationListener it is attached only to the animation
 * built by inFromRightAnimation, which only goNext uses, so onAnimationEnd follows forward flips
 * of the flipper and not backward ones.
 */
public class Main extends ActionBarActivity implements IDownloaderClient, Animation.AnimationListener {
	
	public static final Theme THEME = new Theme();
	/**
	 * Replaced in startUI by the R.string.lang resource; refreshBookmark passes it to the search
	 * query, and getTranslation picks the French or English default translation by testing whether
	 * it ends with "FRENCH".
	 */
	public static String LANG = "FRENCH"; 
	
	protected AlertDialog alertDialog;
	ImageAdapter imageAdapter;
	View img;
	LinearLayout rotatingButton;
	
	/** Fonts **/
	public Typeface mFace;
	public Typeface mFace2;
	
	/** Application constants**/
	public static final String APP_ROOT    = "/data/time4dhikr/";
	/**
	 * The data counts as installed only when both this database file and the DB_VERSION marker
	 * exist under the external storage root plus APP_ROOT; checkExpansionFile and installFiles
	 * both test the pair.
	 */
	public static final String DB_NAME     = ".time4dhikr";
	public static final String DB_VERSION  = "V20130209DB";
	public static final boolean DEBUG 	   = false;
	public static final String TAG 		   = "Time4Dhikr";
	/** Expansion file constants**/
	public static final int VERSION 	   = 2014101402;
	/**
	 * VERSION is passed as the main expansion file version to Helpers and APKExpansionSupport, and
	 * EXPANSION_SIZE is the byte size Helpers.doesFileExist compares the file on disk against.
	 */
	public static final long EXPANSION_SIZE= 3967153L;
	
	/** UI Lists **/
	private ViewFlipper flipper;
	/**
	 * Drawer panel holding the search box, the bookmark or search result list and the Quran
	 * translation box; the drawer toggle and refreshQuranPreferences switch between these by
	 * visibility.
	 */
	private LinearLayout mDrawerList;
	private DrawerLayout mDrawerLayout;
	private ListView bookmarkList;
	
	/** View management for download and final display **/
	private ViewGroup mainPage4;
	
	/** View components in book **/
	private ImageView mediaCtrl1;
	/**
	 * mediaCtrl1, mediaCtrl2 and mediaCtrl4 exist only after updateView(1) inflates the Quran
	 * pager; selectSurat tags each with the current surat number, and learning mode hides
	 * mediaCtrl2 and mediaCtrl4.
	 */
	private ToggleButton mediaCtrl2;
	private ToggleButton mediaCtrl4;
	
	/** Datas Manager **/
	private Time4DhikrDB time4DhikrDB;
	/**
	 * Created in initialize. Its currentBook field doubles as a pending-book marker that
	 * onAnimationEnd loads and then resets to -1, while getActive gives the book whose pages are
	 * on screen.
	 */
	private BookSwitch bookSwitch;
	private QuranPreferences quranPreferences;
	/**
	 * Assigned only in the non-Quran branch of updateView, so it stays null until a non-Quran book
	 * has been opened; handlers that call it depend on that having happened.
	 */
	private BookController bookPagerController;
	
	/** Surat name used in copied and shared text **/
	private String suratName = "";
	
	/** Current surat **/
	private int surat = 0;
	
	/**
	 * Verse list of the Quran pager, set by updateView(1). Its list positions serve as verse
	 * indexes for the highlight, seek bar, copy and share code.
	 */
	ListView vList3;
	/** Learn mode **/
	private int learnQuranVerseStart;
	/**
	 * Learning range bounds as zero-based list positions. toggleQuranLearnBox resets them to the
	 * whole surat, the seek bars overwrite them, and learnPlaySwitch reads them back from the seek
	 * bars before playing.
	 */
	private int learnQuranVerseEnd;
	/** Spinners for quran **/
	int spinnerPause;
	/**
	 * Counters shown by the plus and minus handlers. The three option values are font sizes copied
	 * into quranPreferences; spinnerRepeatSurat and spinnerRepeatVerse cap the learning-mode
	 * repeat counters; spinnerPause sets the pause length in verse durations. As int fields they
	 * are 0 until a handler or loadQuranPreference sets them.
	 */
	int spinnerQuranOption4;
	int spinnerQuranOption5;
	int spinnerQuranOption6;
	int spinnerRepeatSurat;
	int spinnerRepeatVerse;
	/**
	 * Row count of the verse cursor loaded by selectSurat. It is used as the seek bar maximum, as
	 * the end of the default learning range and as the VERSE_COUNT sent to the playing service.
	 */
	private int suratAyatCount;
	/**
	 * Stays -1 until a reading or learning start is chosen. readAyat and toggleActionBarButton
	 * overwrite it only when it is already above 0, so a plain tap highlights a verse without
	 * changing it.
	 */
	private int selectedAyat = -1;
	/**
	 * Index of the verse drawn as selected. selectSurat restores it from the "surat_N" preference,
	 * readAyat and highlightAyat save it, and rehighlight compares it with each row's llTop tag.
	 */
	private int highlightedAyat = -1;
	
	/**
	 * Flipper page number from 1 to 3. goNext increments it up to 3 and goBack decrements it down
	 * to 1, while selectSearch and selectBookmark set it straight to 3 as they step the flipper to
	 * main_page4.
	 */
	private int position = 1;
	private int pageId = 1;
	boolean isLoadingPages = false;
	int PAGE_CACHE_SIZE = 3;
	/**
	 * Mirrors the mediaCtrl4 toggle; it is sent as AUTO_NEXT with each play request and by
	 * mediaCtrlAutoNext.
	 */
	private boolean autoNext = false;


	ScrollView sList3;
	LinearLayout vPage3;
	/** On Drag bar action **/
	private View _root;
	/**
	 * Set by updateView to the left bar and the inflated pager of the current book; the drag
	 * listener is attached to _view and invalidates _root after every event.
	 */
	private View _view;
	private RelativeLayout scrollPage2;	
	/**
	 * Lets the user drag the bar vertically by changing its top margin. On release it snaps the
	 * bar fully open or folded and resizes the page content beside it.
	 */
	final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		// _yDelta is the distance between the finger's raw Y and the bar's top margin at
		// touch-down; _yStart is that raw Y, used on release to tell the drag direction.
		private int _yDelta;
		private int _yStart;

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View view, MotionEvent event) {
		    // Raw screen coordinates are used because the bar itself moves while dragged, which
		    // would shift coordinates measured relative to the view.
		    final int Y = (int) event.getRawY();
		    switch (event.getAction() & MotionEvent.ACTION_MASK) {
		        case MotionEvent.ACTION_DOWN: {
		            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		            // Keeping this offset lets MOVE set topMargin = Y - _yDelta so the bar follows
		            // the finger. For example, a bar at -100 touched at 400 gives 500, and moving
		            // the finger to 450 puts the top at -50.
		            _yDelta = Y - lParams.topMargin;
		            _yStart = Y;
		            break;
		        }
		        case MotionEvent.ACTION_UP: {
		        	
		        	// dragged down: the bar is fully shown, otherwise it is folded up leaving 75dp visible
		        	int verticalPosition = 0;
		        	// A release at or above the touch-down point folds the bar up, leaving its
		        	// bottom 75dp showing. With a 300px bar at density 2 the top margin becomes
		        	// -300 + 150 = -150. Any downward drag opens the bar at margin 0.
		        	if (Y - _yStart <= 0) {
		        		verticalPosition = -view.getHeight() + dipsToPixels(75);
		        	}
		        	
		            RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		            barParams.topMargin = verticalPosition;
		            // The bottom margin is set to -250 pixels, not dips, in both the release and
		            // move branches.
		            barParams.bottomMargin = -250;
		            
		            view.setLayoutParams(barParams);
		        	
		        	int barWidth = view.getWidth();
		        	int leftmargin = dipsToPixels(5);
		        	// When the bar is fully shown, the content's right margin reserves the bar
		        	// width plus 5dp. Both branches below shrink it to 5dp when the bar is folded.
		        	int rightmargin = leftmargin + barWidth;
		        	
		        	// The Quran pager has no BookController, so its flipper's layout params are
		        	// changed directly; other books pass the margins to the controller.
		        	if (bookSwitch.isQuran()) {
		               
			            View qrView = findViewById(R.id.quranPager);
			        	View flipper = qrView.findViewById(R.id.main_3_flipper);
			            
			            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flipper.getLayoutParams();
			            layoutParams.topMargin = dipsToPixels(5);
			            layoutParams.bottomMargin = dipsToPixels(5);
			            layoutParams.leftMargin = dipsToPixels(5);
			            
			            if (verticalPosition != 0) {
			            	rightmargin = dipsToPixels(5);
			            }
			            
			            layoutParams.rightMargin = rightmargin;
			            
			    		flipper.setLayoutParams(layoutParams);
			    		flipper.invalidate();
			        
		        	} else {
		        		
		        		if (verticalPosition != 0) {
		        			rightmargin = dipsToPixels(5);
		        		}
		        		bookPagerController.updateMargin(rightmargin, dipsToPixels(5));
		        		
		        	}
		        	
			        break;
		        }
		        case MotionEvent.ACTION_MOVE: {
		            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		            
		            int verticalPosition = Y - _yDelta;

		            // The top margin is clamped between -350dp and 0, so the bar can neither move
		            // below its open position nor more than 350dp upwards.
		            if (verticalPosition < dipsToPixels(-350)) {
		            	verticalPosition = dipsToPixels(-350);
		            }
		            if (verticalPosition > 0) {
		            	verticalPosition = 0;
		            }
		            
		            layoutParams.topMargin = verticalPosition;
		            
		            layoutParams.bottomMargin = -250;
		            view.setLayoutParams(layoutParams);
		            
		            break;
		        }
		        default:
		            break;
		    }
		    _root.invalidate();
		    // Consuming every event, ACTION_DOWN included, is what makes the view keep receiving
		    // the MOVE and UP events of the gesture.
		    return true;
		}
	};
	
	/** Reader **/
    private int pauseAyat;
    /**
     * Learning-mode counters: repeatAyat counts plays of the current verse, repeatSurat counts
     * passes over the range, and pauseAyat counts ticks of the pause timer. learnPlaySwitch resets
     * them to 1, 1 and 0.
     */
    private int repeatAyat;
    private int repeatSurat;
    /**
     * Static, and used only by learning mode and the local play, pause and stop handlers;
     * service-driven reading does not go through it.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Held statically so wakePhone acquires at most one lock and sleepPhone can release it from
     * any instance.
     */
    private static PowerManager.WakeLock wl;
	/**
	 * Set in startUI; loadViewAsync depends on it, so nothing can be inflated through it before
	 * startUI has run.
	 */
	private static LayoutInflater inflater; 
	
	/**
	 * Inflates synchronously on the calling thread. With clearParent it first empties root, and
	 * with attachToRoot true the returned view is root itself, so callers search it for the new
	 * child views.
	 */
	public static View loadViewAsync(int xmlId, ViewGroup root, boolean attachToRoot, boolean clearParent) {
		
		if (clearParent) {
			root.removeAllViews();
			root.invalidate();
		}
		return inflater.inflate(xmlId, root, attachToRoot);
	}
	    
	// Callback for the learning mode player
	private MediaPlayer.OnCompletionListener learnAyaCompletionListener = new MediaPlayer.OnCompletionListener() {
	    @Override
	    public void onCompletion(MediaPlayer mp) {
	    	
			// Runs when a learning verse ends. With spinnerRepeatVerse 2, the first completion
			// moves repeatAyat from 1 to 2 and replays the same verse; the second makes it 3,
			// resets it to 1 and advances selectedAyat. Going past learnQuranVerseEnd or the verse
			// count starts a new pass, and once repeatSurat exceeds spinnerRepeatSurat playback is
			// switched off.
			repeatAyat++;
        	if (repeatAyat > spinnerRepeatVerse ) {
        		repeatAyat = 1;
        		
        		selectedAyat++;
        		if (selectedAyat > learnQuranVerseEnd || selectedAyat > suratAyatCount) {
        			repeatSurat++;
        			
        			if (repeatSurat > spinnerRepeatSurat) {
		    			((ToggleButton)findViewById(R.id.learnPlaySwitch)).setChecked(false);
		    			learnPlaySwitch(null); // stop reading
		    			return;
		    		}
        			
        			//start over            			
        			selectedAyat = learnQuranVerseStart;
        			// Positioning one row before the start makes the moveToNext below land exactly
        			// on learnQuranVerseStart; for a start of 0 the cursor goes to -1 and then to
        			// row 0.
        			time4DhikrDB.getCursor().moveToPosition(selectedAyat - 1);
        		}
        		// Keeps the shared DB cursor in step with selectedAyat as it advances by one.
        		time4DhikrDB.getCursor().moveToNext();
        	}
        	 
        	// Pause between verses.
            if (spinnerPause > 0) {
    			// The pause timer ticks with a period equal to the finished verse's duration, the
    			// first tick at once, and posts learnVerse once the count exceeds spinnerPause.
    			// With spinnerPause 2 and a 4000ms verse, the ticks at 0, 4000 and 8000ms give
    			// counts 1, 2 and 3, so the next verse starts after about 8 seconds.
    			pauseAyat = 0;
    			Timer t = new Timer();
    			t.scheduleAtFixedRate(new TimerTask() {
    			        @Override
						public void run() {
    			            pauseAyat++;
    			            if (pauseAyat > spinnerPause) {
    			            	this.cancel();
    			            }
    			            runOnUiThread(new Runnable() {
       			                @Override
						public void run() {
       			                	// The timer thread may already have counted past the limit, so
       			                	// the check is repeated on the UI thread. Resetting to 0 keeps
       			                	// a later posted runnable from starting another verse.
       			                	if (pauseAyat > spinnerPause) { 
       			                		pauseAyat = 0;
       			                		learnVerse();       			                	
       			                	} 
       			                }
       			            });
    			        }
    			    }, 0, mediaPlayer.getDuration());
    		} else {
    			learnVerse();
    		}
	    }
	};
	    
	/**
	 * mRemoteService is the proxy set when the downloader service connects. mDownloaderClientStub
	 * exists only when checkExpansionFile had to start a download, and expansionFile is the opened
	 * zip that installFiles extracts from.
	 */
	private IDownloaderService mRemoteService;
    private IStub mDownloaderClientStub;
    private static ZipResourceFile expansionFile;
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * 
	 *  LOAD APPLICATION
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before checkExpansionFile because that method looks up the download
		// views. When data is missing, the UI is started later from onDownloadStateChanged
		// instead.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if (checkExpansionFile()) {
			startUI();
		}
	}
	
    /**
     * Disconnect the stub from our service on stop.
     */
    @Override
    protected void onStop() {
    	// The stub is created only when a download was needed, so it is null in the normal case.
    	if (null != mDownloaderClientStub) {
    		mDownloaderClientStub.disconnect(this);
    	}
    	super.onStop();
    }
    /**
     * Reconnect when the user returns
     */
    @Override
    protected void onResume() {
    	// The data check runs again on every resume. The stub is reconnected only while the data
    	// is still missing, so progress callbacks resume after onStop disconnected them.
    	boolean ok = checkExpansionFile();
		if (null != mDownloaderClientStub && !ok) {
			mDownloaderClientStub.connect(this);
		}
    	super.onResume();
    }
    
    /**
     * Returns true when the database and its version marker already exist, or when they could be
     * extracted from an expansion file already on the device. Otherwise it asks the downloader
     * library to start its service. If no download is required it extracts; if one is, it creates
     * the client stub, shows the download box and returns false.
     */
    public boolean checkExpansionFile() {
    	boolean success = true;
    	File SDCardRoot = Environment.getExternalStorageDirectory();
    	
    	String data4Dhikr = SDCardRoot.getAbsolutePath() + APP_ROOT;
		File db =  new File(data4Dhikr + DB_NAME); 
		File vs =  new File(data4Dhikr + DB_VERSION);
		if (!(db.exists() && vs.exists())) {
			
			findViewById(R.id.dbdownload).setVisibility(View.VISIBLE);
			
			// Describes the main expansion file expected at VERSION with EXPANSION_SIZE bytes.
			XAPKFile xf = new XAPKFile(true, VERSION, EXPANSION_SIZE);
			String fileName = Helpers.getExpansionAPKFileName(this, xf.mIsMain, xf.mFileVersion);
		    // Checks that the expansion file is present with the expected size, without deleting a
		    // file whose size does not match.
		    if (Helpers.doesFileExist(this, fileName, xf.mFileSize, false)) {
		    	Helpers.generateSaveFileName(this, fileName);
				try {
					// Patch version 0 means only the main expansion file is opened. On success the
					// method returns the extraction result directly; an IOException falls through
					// to the downloader path.
					expansionFile = APKExpansionSupport.getAPKExpansionZipFile(this, xf.mFileVersion, 0);
					return installFiles();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		    }
		    
	    	// build the intent that launches your main activity
		    Intent notifierIntent = new Intent(this, Main.class);
	    	notifierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

	    	// create the PendingIntent that Android will launch when the user taps the notification
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifierIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Stays -1 if the package lookup throws; -1 is not NO_DOWNLOAD_REQUIRED, so that case
			// takes the stub path below.
			int startResult = -1;

			try {
				startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent, SampleDownloaderService.class);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The downloader reports the file already present, so it is extracted now and the
			// result decides whether onCreate starts the UI.
			if (startResult == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
				success = installFiles();
				
			} else {
				// The stub receives progress and state callbacks once connected in onResume.
				// Returning false keeps onCreate from starting the UI before the data exists.
				mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, SampleDownloaderService.class);
				findViewById(R.id.downloaddbbox).setVisibility(View.VISIBLE);
				success = false;
			}
			
		}
		return success;
	}

	/**
	 * Copies every non-directory entry of expansionFile into the app data directory, keeping each
	 * entry's relative path, but only while the database or marker is missing. The result is a
	 * fresh existence check, so it is false if either file is still absent. Any exception,
	 * including one from a null expansionFile, ends the copy loop and leaves later entries
	 * uncopied.
	 */
	private boolean installFiles() {
		// Get the storage directory in external storage
    	File SDCardRoot = Environment.getExternalStorageDirectory();
    	String data4Dhikr = SDCardRoot.getAbsolutePath() + APP_ROOT;
		File db =  new File(data4Dhikr + DB_NAME);
		File vs =  new File(data4Dhikr + DB_VERSION);
		
		if (!(db.exists() && vs.exists())) {
			// Export App data
			try {
				ZipResourceFile.ZipEntryRO[] entries = expansionFile.getAllEntries();
				for (ZipResourceFile.ZipEntryRO ent : entries) {
					String name = ent.mFileName;
					// Names ending in "/" are directory entries; folders are created from each
					// file's parent path instead.
					if (!name.endsWith("/")) {
						File f = new File(data4Dhikr+name);
						f.getParentFile().mkdirs();
						InputStream inputStream = expansionFile.getInputStream(name);
						DataInputStream dataInputStream = new DataInputStream(inputStream);
						OutputStream outputStream = new FileOutputStream(data4Dhikr+name);
						// Streams the entry in 1 KB chunks until read returns -1.
						byte[] buffer = new byte[1024];
						int len;
						while ((len = dataInputStream.read(buffer)) != -1) outputStream.write(buffer, 0, len);
						outputStream.flush();
						outputStream.close();
						dataInputStream.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (db.exists() && vs.exists());
	}

	@Override
	public void onServiceConnected(Messenger m) {
	      // Wraps the service messenger, allows downloading over mobile data and hands the service
	      // this client's messenger, so state and progress callbacks start arriving.
	      mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
	      mRemoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
	      mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
	      ((TextView)UI.findViewById(findViewById(R.id.dbdownload), R.id.textProgress)).setText("Connected !");
	}
	@Override
	public void onDownloadStateChanged(int newState) {
		((TextView)UI.findViewById(findViewById(R.id.dbdownload), R.id.textProgress)).setText("Connected ["+newState+"]");
	      
		// Once the download completes, the zip is reopened with VERSION as the main version,
		// extracted, and the reading UI started.
		if (newState==IDownloaderClient.STATE_COMPLETED) {
			try {
				expansionFile = APKExpansionSupport.getAPKExpansionZipFile(this, VERSION, 0);
			} catch (IOException e) {
				e.printStackTrace();
			}
			installFiles();
			startUI();
		}
	}
	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
	      View v = findViewById(R.id.dbdownload);
		  ((ProgressBar)UI.findViewById(v, R.id.progressBar)).setMax(100);
	      // mOverallProgress and mOverallTotal are longs, so 100 times the progress is computed
	      // without int overflow before the cast; 1,500,000 of 3,000,000 bytes gives 50.
	      int percent = (int)(100 * progress.mOverallProgress / progress.mOverallTotal);
	      ((ProgressBar)UI.findViewById(v, R.id.progressBar)).setProgress(percent);
	      ((TextView)UI.findViewById(v, R.id.textProgress)).setText("Downloading ("+getString(R.string.kilobytes_per_second, Helpers.getSpeedString(progress.mCurrentSpeed))+")");
	      ((TextView)UI.findViewById(v, R.id.textTime)).setText(getString(R.string.time_remaining, Helpers.getTimeRemaining(progress.mTimeRemaining)));
	      ((TextView)UI.findViewById(v, R.id.textPercent)).setText(""+Integer.toString(percent)+ " %");
	}
	  


	public void startUI() {
		// Hides the download view and sets the static inflater before any layout is inflated
		// through loadViewAsync.
		findViewById(R.id.dbdownload).setVisibility(View.GONE);
		inflater = LayoutInflater.from(Main.this);
		LANG = getString(R.string.lang);
		flipper = (ViewFlipper)findViewById(R.id.details);
		scrollPage2 = (RelativeLayout)findViewById(R.id.scrollPage2);
		// Only mFace is loaded here; mFace2 is not assigned in this class.
		mFace = Typeface.createFromAsset(getAssets(),"fonts/islamic.ttf");
		time4DhikrDB = new Time4DhikrDB();
		// The rest of the UI is wired only when init returns false; the same test gates several
		// book-opening handlers below.
		if (!time4DhikrDB.init(this)) {

			initialize();
		    
			mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
			mDrawerList = (LinearLayout)findViewById(R.id.left_drawer);
			mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
			bookmarkList = (ListView) findViewById(R.id.bookmarkList);
			
		     // Closing the drawer resets it to the search view. Opening it reloads bookmarks or
		     // results when the translation box is hidden, and otherwise hides the search box,
		     // which is the state toggleQuranSettings sets up before the drawer finishes opening.
		     ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
		         this,                  mDrawerLayout,         R.drawable.ic_drawer,  
		         R.string.drawer_open,  R.string.drawer_close) {

		         @Override
		         public void onDrawerClosed(View view) {
			        mDrawerList.findViewById(R.id.left_quranbox).setVisibility(View.GONE);
			        mDrawerList.findViewById(R.id.left_searchbox).setVisibility(View.VISIBLE);
		         }
		         @Override
		         public void onDrawerOpened(View drawerView) {
		 	        if (mDrawerList.findViewById(R.id.left_quranbox).getVisibility() == View.GONE) {
		 	        	refreshBookmark();		        
		 	        } else {
					    mDrawerList.findViewById(R.id.left_searchbox).setVisibility(View.GONE);
		 	        }
		         }
		     };
		     mDrawerLayout.setDrawerListener(mDrawerToggle);
		     
		     ListView booksList = (ListView) findViewById(R.id.booksList);
		     // The tag stores the action bar's current color so toggleMainAbout can restore it
		     // after showing the opaque about panel.
		     findViewById(R.id.actionBar).setTag(Color.argb(50, 192, 57, 43)); // default options
			     booksList.setOnScrollListener(new AbsListView.OnScrollListener() {
				     @Override
				     public void onScrollStateChanged(AbsListView arg0, int arg1) {}

				     @Override
				     public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					     View c = view.getChildAt(0);
					     if (c != null) {
						     // Alpha grows with the approximate scroll offset: half the pixels
						     // plus 50, capped at 255. With first visible item 2, row height 100
						     // and top -30 the offset is 230, giving alpha 165; at the top of the
						     // list it is 50.
						     int alpha = Math.min(255, ((-c.getTop() + view.getFirstVisiblePosition() * c.getHeight()) / 2)+50);
						     int color = Color.argb(alpha, 192, 57, 43);
						     View bar = ((ViewGroup)view.getParent()).findViewById(R.id.actionBar);
						     bar.setBackgroundColor(color);
						     bar.setTag(color);
					     }
				     }
			     }
			);
		}
	}
	
	// P R O G R A M M E  I N I T A L I Z E R
	/**
	 * Start the navigation drawer when clicking on hamburger
	 * @param v View clicked
	 */
	public void toggleDrawer(View v) {
	    // On older platform versions the same call is wrapped so that a failure to open the drawer
	    // is swallowed.
	    if (Build.VERSION.SDK_INT > 11) { 
		   mDrawerLayout.openDrawer(mDrawerList);
	    } else {
	    	try {                   
	            mDrawerLayout.openDrawer(mDrawerList);
	        } catch (Exception e) {

	        }         
	    }
	}
	
	/**
	 * Clicking on share will prepare the intent / datas for sending
	 * @param v View of the button clicked
	 */
	public void openShare(View v) {
		// Expects the clicked grid cell to carry a ResolveInfo tag, and the share box to carry the
		// title, subject and body array stored by share.
		ResolveInfo lrs = (ResolveInfo) v.getTag();
		
		View shareBox = findViewById(R.id.shareBox);
		String[] datas = (String[]) shareBox.getTag();

		String title = datas[0];
		String subject = datas[1];
		String body = datas[2];

	    Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    // Targeting the exact activity sends the text straight to the chosen app without another
	    // chooser.
	    sendIntent.setClassName(lrs.activityInfo.packageName, lrs.activityInfo.name);
	    sendIntent.setType("text/plain");
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	    sendIntent.putExtra(Intent.EXTRA_TEXT, "Time4dhikr,\n "+title+"\n\n"+body);
	    startActivity(sendIntent);
	    shareBox.setVisibility(View.GONE);
	}

	/**
	 * Repeats the drawer and scroll-listener wiring of startUI for the case where the database has
	 * just become ready, then calls time4DhikrDB.endSuccess.
	 */
	public void dbReady(View v) {
		((ViewGroup)findViewById(R.id.maindownloaddbbox)).removeAllViews();
		initialize();

		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		mDrawerList = (LinearLayout)findViewById(R.id.left_drawer);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		bookmarkList = (ListView) findViewById(R.id.bookmarkList);
			
		     ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
		         this,                  mDrawerLayout,         R.drawable.ic_drawer,  
		         R.string.drawer_open,  R.string.drawer_close) {

		         @Override
		         public void onDrawerClosed(View view) {
			        mDrawerList.findViewById(R.id.left_quranbox).setVisibility(View.GONE);
			        mDrawerList.findViewById(R.id.left_searchbox).setVisibility(View.VISIBLE);
		         }
		         @Override
		         public void onDrawerOpened(View drawerView) {
		 	        if (mDrawerList.findViewById(R.id.left_quranbox).getVisibility() == View.GONE) {
		 	        	refreshBookmark();		        
		 	        } else {
					    mDrawerList.findViewById(R.id.left_searchbox).setVisibility(View.GONE);
		 	        }
		         }
		     };
		     mDrawerLayout.setDrawerListener(mDrawerToggle);
		     
		     ListView booksList = (ListView) findViewById(R.id.booksList);
		     findViewById(R.id.actionBar).setTag(Color.argb(50, 192, 57, 43)); // default options
			     booksList.setOnScrollListener(new AbsListView.OnScrollListener() {
				     @Override
				     public void onScrollStateChanged(AbsListView arg0, int arg1) {}

				     @Override
				     public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					     View c = view.getChildAt(0);
					     if (c != null) {
						     int alpha = Math.min(255, ((-c.getTop() + view.getFirstVisiblePosition() * c.getHeight()) / 2)+50);
						     int color = Color.argb(alpha, 192, 57, 43);
						     View bar = ((ViewGroup)view.getParent()).findViewById(R.id.actionBar);
						     bar.setBackgroundColor(color);
						     bar.setTag(color);
					     }
				     }
			     }
			);
		
		time4DhikrDB.endSuccess();
	}
	
	public void dbExtraReady(View v) {
		// A translation download sets that translation's ".dld" preference to true, so
		// refreshQuranPreferences lists it among the downloaded ones; any other tag means a book
		// download, and bookSwitch.switchToCurrentBook is called.
		v.setVisibility(View.GONE);
		findViewById(R.id.downloadextradbbox).setVisibility(View.GONE);
		if (v.getTag() instanceof TanzilTranslation) {
			TanzilTranslation tag = (TanzilTranslation)v.getTag();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(tag.link+".dld", true);
			editor.commit();
			refreshQuranPreferences();
		} else {
			bookSwitch.switchToCurrentBook();
		}
	}
	
	
	/**
	 * Release the wake lock
	 */
	public void sleepPhone() {
		// Release failures are logged and the field is cleared anyway, so wakePhone can acquire a
		// fresh lock later.
		if (wl!=null) {
			try {wl.release();} catch (Exception e) {e.printStackTrace();} 
			wl = null;
		}
	}
	/**
	 * Keep the screen awake
	 */
	public void wakePhone() {
		if (wl==null) {
			// FULL_WAKE_LOCK keeps the screen and keyboard light on, and ACQUIRE_CAUSES_WAKEUP
			// turns the screen on when the lock is acquired.
			wl = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Time4DhikrReading");
			wl.acquire();
		}
	}
	  
	
	// S E T T I N G  U P  M A I N  A C T I V I T Y //
	private void initialize() {
		
		// here we load & set the colour mode
		ColorHolo color = ColorFlatUI.getInstance();
		// Restores the saved color mode, 0 by default, before any page is drawn with ColorFlatUI
		// colors.
		color.setMode( PreferenceManager.getDefaultSharedPreferences(this).getInt("brightness", 0));
		
		
		// Utility to handle multiple scenes & mediaPlayer object
		bookSwitch = new BookSwitch(this, time4DhikrDB);
		
		// bookSwitch is built before loadQuranPreference runs, because that method calls
		// bookSwitch.isQuran. This line makes the hardware volume keys change music volume while
		// this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		/** Fetch user preferences**/
        quranPreferences = loadQuranPreference();
        
		mainPage4 = (ViewGroup) findViewById(R.id.main_page4);

		/** List the books to display in front panel **/
		ListView booksList = (ListView) findViewById(R.id.frontPanel).findViewById(R.id.booksList);
		// The front panel lists the books through BooksGridAdapter.
		booksList.setAdapter(new BooksGridAdapter(this));
		
	}
	    
    /**
     * Converts density-independent pixels to pixels and truncates the result; 75dp gives 150 at
     * density 2.0 and 112 at density 1.5.
     */
    protected final int dipsToPixels(float dips) {
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics);
		return pixels;        
    }   
   
    // Seemless scrolling between page
   
    public void goHome(View v) {
		// Two goBack calls move from the detail page through the chapter list to the front page.
		// From position 2 the second call does nothing, since goBack needs a position of at least
		// 2.
		goBack(v);
		goBack(v);
    }
  
	/**
	 * Opens the surat whose number is the view's tag; it also serves the previous, next and
	 * service-driven surat changes. It stops local playback, loads the surat's names and then its
	 * verses into the shared cursor, restores the last highlighted verse and tags the media
	 * controls with the surat number.
	 */
	public void selectSurat(View v) {
		pageId = (Integer)v.getTag();
		
		bookSwitch.saveBookPosition("quran", pageId);
		
		highlightedAyat = -1;
			
		selectedAyat = -1;
		
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaCtrl2.setChecked(false);
			mediaPlayer.stop();
		}
		
		time4DhikrDB.getSurateCursor(pageId);
		// Columns 3 and 6 are read from the surat cursor before getAyatsForSurateCursor replaces
		// the DB's shared cursor with the verse rows; reversing the order would read verse data
		// instead.
		String ar = time4DhikrDB.getCursor().getString(3);
	    String tr = time4DhikrDB.getCursor().getString(6);
	    
	    suratName = tr;

		((TextView) findViewById(R.id.main_3_page_qindex)).setText(Integer.toString(pageId));
		((TextView) findViewById(R.id.quranActionBarSuratTitle)).setText(ArabicUtilities.arabicNumber("("+pageId+") ")+ArabicUtilities.reshape(ar).replace("\n", ""));
		((TextView) findViewById(R.id.quranActionBarAyatTitle)).setText(tr+" ("+pageId+") ");
		 
		ColorHolo color = ColorFlatUI.getInstance();
		
		View w = findViewById(R.id.quranPager);
		w.setBackgroundColor(color.getBackgrnd());
		w.findViewById(R.id.main_3_top_bar).setBackgroundColor(color.getBackgrnd());
		
		time4DhikrDB.getAyatsForSurateCursor(pageId);
	    ListAdapter adapter = new AyatCursorAdapter(this, time4DhikrDB.getCursor(), quranPreferences);
	    
		vList3.setAdapter(adapter);
		 
		// The saved verse defaults to 0, and setSelectionFromTop places it 200 pixels below the
		// top of the list.
		highlightedAyat = loadAyatPosition(pageId);
		vList3.setSelectionFromTop(highlightedAyat, 200);

		suratAyatCount = time4DhikrDB.getCursor().getCount();
		surat = pageId;
		

		mediaCtrl1.setTag(pageId);
		mediaCtrl2.setTag(pageId);
		mediaCtrl4.setTag(pageId);
		// The comparison is on the exact class. Synthetic TextViews from search, bookmarks and
		// itemNavigation skip the seek bar setup and the flip, because those callers position the
		// page themselves; any subclass, such as a Button, takes this branch.
		if (v.getClass() != TextView.class) {
			SeekBar sb = (SeekBar) findViewById(R.id.quranVerseSeeker);
			sb.setMax(suratAyatCount);
			sb.setProgress(highlightedAyat);
			sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Seek bar progress is used directly as the list position.
					vList3.setSelection(progress);
				};
			});
			
			rehighlight();
			goNext();
		}
	}

	/**
	 * Each book handler follows the same steps. It takes the chapter from the view's tag, saves it
	 * under the book's key through bookSwitch and builds that book's PageBuilder. It then opens
	 * the book through bookPagerController with a fixed first argument per book, and flips forward
	 * unless the caller passed a plain TextView.
	 */
	public void selectHadithNawawi(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("nawawi", pageId);
		
		PageBuilder swipePageView = new HadithNawawiDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(50, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}

	}

	public void selectHajj(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("hajj", pageId);
		
		PageBuilder swipePageView = new HajjDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(33, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectQudsi(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("qudsi", pageId);
		
		PageBuilder swipePageView = new HadithQudsiDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(40, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectNaabi(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("naabi", pageId);
		
		PageBuilder swipePageView = new HadithNaabiDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(77, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectMeritoire(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("meritoire", pageId);
		
		PageBuilder swipePageView = new HadithJadaraDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(60, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectMouslim(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("mouslim", pageId);
		
		PageBuilder swipePageView = new MouslimDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(57, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}
	public void selectProphet(View v) {
		pageId = (Integer)v.getTag();
		// Chapter 26 of this book opens book NAABI instead: the pager is rebuilt for that book and
		// bookSwitch.switchTo is called, without saving a position or flipping forward. The cover
		// is set only when its view has no tag.
		if (pageId == 26) { // this entry opens book 8
			updateView(BookSwitch.NAABI);
			bookSwitch.currentBook = BookSwitch.NAABI;
			bookSwitch.switchTo(BookSwitch.NAABI);

			// check if we have downloaded the book resources
			if (!time4DhikrDB.init(this)) {
				View view = scrollPage2.findViewById(R.id.main_3_cover);
				if (view.getTag() == null) {
					((ImageView)view).setImageResource(BookSwitch.getBookCover(BookSwitch.NAABI));
				}
			}
		} else {
			bookSwitch.saveBookPosition("prophet", pageId);
			
			PageBuilder swipePageView = new ProphetDetailsCursorAdapter(this, time4DhikrDB);
			
			bookPagerController.openBook(25, pageId, swipePageView);

			if (v.getClass() != TextView.class) {
				goNext();
			}
		}
	}

	public void selectKabayr(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("kabayr", pageId);
		
		PageBuilder swipePageView = new KabayrDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(69, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectFondement(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("fondement", pageId);
		
		PageBuilder swipePageView = new FondementDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(22, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectRabanas(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("rabanas", pageId);
		
		PageBuilder swipePageView = new RabannaDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(68, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectCitadelle(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("citadelle", pageId);
		
		PageBuilder swipePageView = new HisnulMuslimDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(132, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectRamadan(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("ramadan", pageId);
		
		PageBuilder swipePageView = new RamadanDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(71, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}
	
	public void selectSalat(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("salat", pageId);
		
		PageBuilder swipePageView = new SalatDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(18, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}
	
	public void selectRiyad(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("riyad", pageId);
		
		PageBuilder swipePageView = new RiyadDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(373, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}
	public void selectAsmaAllah(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("asmaAllah", pageId);
		
		PageBuilder swipePageView = new AsmaAllahDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(99, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectCharhNawawi(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("charh_nawawi", pageId);
		
		PageBuilder swipePageView = new CharhNawawiDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(44, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectFirdaws(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("firdaws", pageId);
		
		PageBuilder swipePageView = new FirdawsDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(10, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectMouwatta(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("mouwatta", pageId);
		
		PageBuilder swipePageView = new MouwattaDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(63, pageId, swipePageView);

		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectMassihDajjal(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("massih_dajjal", pageId);
		
		PageBuilder swipePageView = new MassihDajjalDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(17, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}
	public void selectYumQiyama(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("yum_qiyama", pageId);
		
		PageBuilder swipePageView = new YumQiyamaDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(12, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectNawaqid(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("nawaqid", pageId);
		
		PageBuilder swipePageView = new NawaqidDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(13, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectMalaIka(View v) {
		pageId = (Integer)v.getTag();
		bookSwitch.saveBookPosition("mala_ika", pageId);
		
		PageBuilder swipePageView = new MalaIkaDetailsCursorAdapter(this, time4DhikrDB);
		
		bookPagerController.openBook(5, pageId, swipePageView);
		
		if (v.getClass() != TextView.class) {
			goNext();
		}
	}

	public void selectSahihBukhariTwo(View v) {
		pageId = (Integer)v.getTag();
    	// Negative chapter tags are ignored without saving or opening anything;
    	// selectSahihBukhariOne has the same guard.
    	if (pageId>=0) {
    		bookSwitch.saveBookPosition("sahih_bukhari_two", pageId);
    		
    		PageBuilder swipePageView = new SahihBukhariTwoDetailsCursorAdapter(this, time4DhikrDB);
    		
    		bookPagerController.openBook(2139, pageId, swipePageView);
    		
			if (v.getClass() != TextView.class) {
				goNext();
			}
    	}
	}

	public void selectSahihBukhariOne(View v) {
		pageId = (Integer)v.getTag();
    	if (pageId>=0) {
    		bookSwitch.saveBookPosition("sahih_bukhari_one", pageId);
    		
    		PageBuilder swipePageView = new SahihBukhariOneDetailsCursorAdapter(this, time4DhikrDB);
    		
    		bookPagerController.openBook(813, pageId, swipePageView);
    		
			if (v.getClass() != TextView.class) {
				goNext();
			}
		}
	}

	/**
	 * Rebuilds the pager only when the book differs from currentBook. When goNext's slide ends,
	 * onAnimationEnd loads currentBook and sets it to -1, so a later selection of the same book
	 * still takes the rebuild branch.
	 */
	public void selectBook(View v) {
		int book = (Integer)v.getTag();
		if (book != bookSwitch.currentBook) {
			updateView(book);
		}
		
		bookSwitch.currentBook = book;

		// check if we have downloaded the book resources
		if (!time4DhikrDB.init(this)) {
			View view = scrollPage2.findViewById(R.id.main_3_cover);
			// A cover image already placed, marked by a non-null tag, is left unchanged.
			if (view.getTag() == null) {
				((ImageView)view).setImageResource(BookSwitch.getBookCover(book));
			}
			goNext();
		}
	}
	
	/**
	 * Empties main_page4 and inflates the Quran pager for book 1 or the swipe pager for any other
	 * book, attaching the drag listener to the new left bar in both cases. The Quran branch keeps
	 * the media controls and the verse list; the other branch initialises UIMediaPlayer and
	 * creates a new BookController.
	 */
	private void updateView(int book) {

		mainPage4.removeAllViews();
		mainPage4.invalidate();
		
		if (book == 1) {
			
			View child = loadViewAsync(R.layout.quran_pager, mainPage4, true, true);
			
			mediaCtrl1 = (ImageView) child.findViewById(R.id.mediaCtrl1);
			mediaCtrl2 = (ToggleButton) child.findViewById(R.id.mediaCtrl2);
			mediaCtrl4 = (ToggleButton) child.findViewById(R.id.mediaCtrl4);
			
			vList3 = (ListView) child.findViewById(R.id.vList3);
			
			vList3.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
					rehighlight(scrollState);
				}
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					
					View c = vList3.getChildAt(0);
					int scrollY = 0;
					if (c != null) {
						// Approximate scroll offset in pixels, which assumes equal row heights.
						// The top bar appears beyond 190, hides below it, and stays as it is at
						// exactly 190.
						scrollY = -c.getTop() + vList3.getFirstVisiblePosition() * c.getHeight();
						View v = findViewById(R.id.quranPager).findViewById(R.id.main_3_top_bar);
						if (scrollY > 190 && v.getVisibility() == View.GONE) {
							v.setVisibility(View.VISIBLE);
						} else if (scrollY < 190 && v.getVisibility() == View.VISIBLE) {
							v.setVisibility(View.GONE);
						}
					}
					rehighlight(firstVisibleItem);
					
				} 
		     });
			

			_view = child.findViewById(R.id.main_3_left_bar);
			_view.setOnTouchListener(onTouchListener);
			_root = child;
			
		} else {
			View child = loadViewAsync(R.layout.swipe_pager, mainPage4, true, true);				
			
			_view = child.findViewById(R.id.main_3_left_bar);
			_view.setOnTouchListener(onTouchListener);
			_root = child;
			
			TextView tv = (TextView) child.findViewById(R.id.mediaPageText);
			ToggleButton tb = (ToggleButton) child.findViewById(R.id.mediaPagePlayer);
			ProgressBar pb = (ProgressBar) child.findViewById(R.id.mediaPageProgress);
			UIMediaPlayer.initialize(this,tv,tb,pb);
			
			((TextView) child.findViewById(R.id.page3BookTitle)).setText(BookSwitch.getBookTitle(book));
			
			bookPagerController = new BookController(child, bookSwitch, this);
		}
		
		((TextView) scrollPage2.findViewById(R.id.txtBookTitle)).setText(BookSwitch.getBookTitle(book));
	}
	
	public void loadBook(int book) {
		bookSwitch.setCurrentBook(book);
		scrollPage2.scrollTo(0, 0);
		bookSwitch.switchTo(book);
	}
	
	/**
	 * Maps the active book index to its chapter handler; indexes without a case do nothing.
	 * selectSearch and mediaPagePlayer use the same numbering.
	 */
	public void itemNavigation(View v) {

		switch (bookSwitch.getActive()) {

			case 1:
				selectSurat(v);
				break;
			case 2:
				selectHadithNawawi(v);
				break;
			case 3:
				selectCitadelle(v);
				break;
			case 4:
				selectRabanas(v);
				break;
			case 5:
				selectAsmaAllah(v);
				break;
			case 6:
				selectHajj(v);
				break;
			case 7:
				selectQudsi(v);
				break;
			case 8:
				selectNaabi(v);
				break;
			case 9:
				selectMeritoire(v);
				break;
			case 10:
				selectFondement(v);
				break;
			case 11:
				selectKabayr(v);
				break;
			case 12:
				selectRamadan(v);
				break;
			case 13:
				selectSalat(v);
				break;
			case 14:
				selectRiyad(v);
				break;
			case 15:
				selectProphet(v);
				break;
			case 16:
				selectMouslim(v);
				break;
			case 17:
				selectCharhNawawi(v);
				break;
			case 18:
				selectMouwatta(v);
				break;
			case 19:
				selectMassihDajjal(v);
				break;
			case 20:
				selectFirdaws(v);
				break;
			case 21:
				selectYumQiyama(v);
				break;
			case 22:
				selectMalaIka(v);
				break;
			case 23:
				selectNawaqid(v);
				break;
			case 24:
				selectSahihBukhariOne(v);
				break;
			case 25:
				selectSahihBukhariTwo(v);
				break;					
		}
	}
	
	/**
	 * Holds the parsed book, chapter and position in a field because the delayed runnables in
	 * selectSearch and selectBookmark read it after the method has returned.
	 */
	String[] selectSearchUri;

	public void selectSearch(View v) {
		
		mDrawerLayout.closeDrawer(mDrawerList);
		
		// The row's llTop tag has the form "BOOK,chapter,position"; for example, "CORAN,2,255"
		// gives book 1, chapter 2 and list position 255.
		selectSearchUri = ((String)v.findViewById(R.id.llTop).getTag()).split(",");
		
		// A name not listed keeps book 0, and the code below still runs with that value.
		int book = 0;
		
		if ("CORAN".equals(selectSearchUri[0])) {
			book = 1;
		} else if ("RIYAD AS SALIHIN".equals(selectSearchUri[0])) {
			book = 14;
		} else if ("HISNUL MUSLIM".equals(selectSearchUri[0])) {
			book = 3;
		} else if ("RAMADAN".equals(selectSearchUri[0])) {
			book = 12;
		} else if ("SALAT".equals(selectSearchUri[0])) {
			book = 13;
		} else if ("NAWAWI".equals(selectSearchUri[0])) {
			book = 2;
		} else if ("RABANNA".equals(selectSearchUri[0])) {
			book = 4;
		}
		
		v.setTag(book);
		if (book != bookSwitch.currentBook) {
			updateView(book);
		}
		bookSwitch.currentBook = book;
		
		
		if (!time4DhikrDB.init(this)) {

			// Animations are cleared so the flipper can be stepped straight to main_page4 without
			// triggering onAnimationEnd, and position is set to match that page.
			flipper.setInAnimation(null);
			flipper.setOutAnimation(null);
			position = 3;
			while ( flipper.getCurrentView().getId() != R.id.main_page4 ) {
				flipper.showNext();
			}
			bookSwitch.setCurrentBook(book);
			
			
			// After 100ms the chapter is opened through itemNavigation with a plain TextView, so
			// no flip or seek bar setup happens. After 200ms the page is scrolled to the stored
			// position, which needs the chapter to be open first.
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					TextView tv = new TextView(Main.this);
					tv.setTag(Integer.parseInt(selectSearchUri[1]));
					itemNavigation(tv);
				}
			},100);
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (bookSwitch.isQuran()) {
						vList3.setSelection(Integer.parseInt(selectSearchUri[2]));
						((SeekBar)findViewById(R.id.quranVerseSeeker)).setProgress(Integer.parseInt(selectSearchUri[2]));
					} else {
						bookPagerController.scrollTo(Integer.parseInt(selectSearchUri[2]));
					}
				}
			},200);
		}
	}

	public void searchPanelAction(View v) {
		// Tag codes: 0 searches with the typed text after hiding the keyboard, but only when the
		// text has at least 3 characters; 1 and 11 refresh the list; 12 rewrites the tag to "0"
		// and re-enters this method. Other codes do nothing.
		int tag = Integer.parseInt((String)v.getTag());
		
		if (!time4DhikrDB.init(this)) {
			
			String txt = "";
			switch (tag) {
				case 1: //text search
					refreshBookmark();
					break;
				case 0:
					EditText et = (EditText)findViewById(R.id.searchPanelText); 
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
				    txt = et.getText().toString();
					if (txt.length()>=3) {
						refreshBookmark();
					}
					break;
				case 12: //text search
					v.setTag("0");
					searchPanelAction(v);
					break;
				case 11: //text search
					refreshBookmark();
					break;
			}
		}
	}



	public void hideSearch(View v) {
		((EditText)findViewById(R.id.searchPanelText)).setText("");
		findViewById(R.id.noResult).setVisibility(View.GONE);
		refreshBookmark();
	}

	/**
	 * Reinstalls the editor listener on each call. It then shows search results when the trimmed
	 * text has more than two characters and the bookmark list otherwise; "  ab " trims to "ab" and
	 * shows bookmarks.
	 */
	public void refreshBookmark() {
		EditText searchPanelText = (EditText)UI.findViewById(mDrawerList, R.id.searchPanelText);
		
		
		searchPanelText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || 
	            	(actionId == EditorInfo.IME_ACTION_DONE)   ||
	            	(actionId == EditorInfo.IME_NULL)){
	            	v.setTag("0");
            		searchPanelAction(v);
	                return true;
	            }
	            return false;
	        }
	    });
		
		
		String txt = searchPanelText.getText().toString();
		txt = txt.trim();
		
		if (txt.length()>2) {
			// Single quotes are doubled, which is how SQL escapes them inside string literals,
			// before the text reaches the query.
			txt = txt.replace("'", "''");
			((TextView)UI.findViewById(this, R.id.leftPanelTitle)).setText("Résultat");
			Cursor cursor = time4DhikrDB.getSearchCursor(txt, LANG, quranPreferences.translation);
			ListAdapter adapter = new SearchCursorAdapter(this, cursor, txt);
			bookmarkList.setAdapter(adapter);
			
			if (adapter.getCount()==0) {
				findViewById(R.id.noResult).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.noResult).setVisibility(View.GONE);
			}
			findViewById(R.id.searchClose).setVisibility(View.VISIBLE);
		} else {
			((TextView)UI.findViewById(this, R.id.leftPanelTitle)).setText("Bookmark");
			findViewById(R.id.searchClose).setVisibility(View.INVISIBLE);
			Cursor cursor = time4DhikrDB.getAllBookmark();
			ListAdapter adapter = new BookmarkCursorAdapter(this, cursor);
			bookmarkList.setAdapter(adapter);
		}
	}
	
	
	/**
	 * Advances at most to page 3; at page 3 the call does nothing, so flows already on the detail
	 * page can call it without effect.
	 */
	private void goNext() {
		if (position<=2) {
			position++;
			
			flipper.setInAnimation(inFromRightAnimation());
			flipper.setOutAnimation(outToLeftAnimation());
			flipper.showNext();
			
		}
	}
		
	/**
	 * Leaving the detail page for the chapter list saves the reading progress of a non-Quran book
	 * and calls bookSwitch.switchToCurrentBook. Going from page 2 to page 1 only flips, and on
	 * page 1 nothing happens. The view argument is not used.
	 */
	public void goBack(View v) {
		
		flipper.setBackgroundResource(R.drawable.flipper_bg);
		
		if (position>=2) {
			position--;
			if(position==2) {
				if (!bookSwitch.isQuran()) {
					bookPagerController.saveCurrentPageProgression();
				}
				bookSwitch.switchToCurrentBook();
			}
			flipper.setInAnimation(inFromLeftAnimation());
			flipper.setOutAnimation(outToRightAnimation());    	
			flipper.showPrevious();
		}
	}
	
	private Animation inFromRightAnimation() {
		// Slides in from one parent width to the right over 200ms. It is the only animation with
		// this activity as its listener, which is why onAnimationEnd follows forward flips only.
		Animation inFromRight = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		inFromRight.setDuration(200);
		inFromRight.setAnimationListener(this);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		outtoLeft.setDuration(200);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}
	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,-1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		inFromLeft.setDuration(200);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}
	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		outtoRight.setDuration(200);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	// programme that you may be interested in
	public void toggleView(View v) {
		// Launches a fixed activity of another package; if that throws, for example because the
		// app is not installed, a store page for it is opened instead.
		try   {              
		   Intent intent = new Intent(Intent.ACTION_MAIN);
		   intent.setComponent(new ComponentName("fr.ixvetia.apps.android", "fr.ixvetia.apps.android.Main"));  
		   startActivity(intent);

		} catch (Exception e) {
		   Uri marketUri = Uri.parse("https://market.android.com/details?id=fr.ixvetia.apps.android");
		   startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		}
	}

	/********* PLAYER ********/

	public void readAyat(View v) {
		// Highlights and saves the tapped verse, then asks the playing service to play it with
		// MODE 0. The ResultReceiver carries the service's callbacks back to UpdateUI.
		v.setSelected(true);
		int verse = (Integer)v.getTag();
		/**
		 * Get previous read position (learning mode)
		 */
		if (selectedAyat > 0) {
			selectedAyat = verse;
		}
		
		highlightedAyat = verse;
		
		saveAyatPosition(surat, highlightedAyat);
		rehighlight();

		Intent intent = new Intent(this, Time4DhikrPlayingService.class);
		// With a null handler, onReceiveResult runs on whatever thread delivers the result, which
		// is why MyResultReceiver posts its work to the UI thread.
		intent.putExtra("receiver", new MyResultReceiver(null));
		intent.putExtra("ACTION", 1);
		intent.putExtra("MODE", 0);		
		intent.putExtra("AUTO_NEXT", autoNext);
		intent.putExtra("SURAT", surat);
		intent.putExtra("VERSE", verse);
		intent.putExtra("VERSE_COUNT", suratAyatCount);
		intent.putExtra("RECITER", quranPreferences.quranReciter);
		 
		startService(intent);
		
	}
	
	private void readSurat() {
		
		// Reading starts from the highlighted verse, and selectedAyat takes that value, so later
		// taps in readAyat update it whenever it is above 0.
		selectedAyat = highlightedAyat;
		
		Intent intent = new Intent(this, Time4DhikrPlayingService.class);
		intent.putExtra("receiver", new MyResultReceiver(null));
		intent.putExtra("ACTION", 1);
		intent.putExtra("MODE", 1);		
		intent.putExtra("AUTO_NEXT", autoNext);
		intent.putExtra("SURAT", surat);
		intent.putExtra("VERSE", selectedAyat);
		intent.putExtra("VERSE_COUNT", suratAyatCount);
		intent.putExtra("RECITER", quranPreferences.quranReciter);
		 
		startService(intent);
	}

	private void playAyat(String verse) {
		
		highlightAyat(verse);

		Intent intent = new Intent(this, Time4DhikrPlayingService.class);
		intent.putExtra("receiver", new MyResultReceiver(null));
		intent.putExtra("ACTION", 1);
		intent.putExtra("MODE", 0);		
		intent.putExtra("AUTO_NEXT", autoNext);
		intent.putExtra("SURAT", surat);
		intent.putExtra("VERSE", verse);
		intent.putExtra("VERSE_COUNT", suratAyatCount);
		intent.putExtra("RECITER", quranPreferences.quranReciter);
		 
		startService(intent);
	}
	
	
	
	public void spinnerQuranOption4(View v) {
		if (v != null) {
			// Tag "1" increments, wrapping from above 99 back to 10; any other tag decrements,
			// stopping at 10. A null view only refreshes the label. The value is applied in memory
			// and saved by mediaCtrlOptionHide; the two handlers below follow the same rule for
			// translation and transliteration sizes.
			if (Integer.parseInt((String)v.getTag()) == 1) {
				spinnerQuranOption4++;
				if (spinnerQuranOption4 > 99) {
					spinnerQuranOption4 = 10;
				}
			} else {
				if (spinnerQuranOption4 > 10) {
					spinnerQuranOption4--;
				}
			}
		}
		((TextView)findViewById(R.id.quranOption4)).setText(""+spinnerQuranOption4);
		quranPreferences.sizeQArabic = spinnerQuranOption4;
	}
	
	public void spinnerQuranOption5(View v) {
		if (v != null) {

			if (Integer.parseInt((String)v.getTag()) == 1) {
				spinnerQuranOption5++;
				if (spinnerQuranOption5 > 99) {
					spinnerQuranOption5 = 10;
				}
			} else {
				if (spinnerQuranOption5 > 10) {
					spinnerQuranOption5--;
				}
			}
		}
		((TextView)findViewById(R.id.quranOption5)).setText(""+spinnerQuranOption5);
		quranPreferences.sizeQTranslation = spinnerQuranOption5;
	}
	
	public void spinnerQuranOption6(View v) {
		if (v != null) {
			if (Integer.parseInt((String)v.getTag()) == 1) {
				spinnerQuranOption6++;
				if (spinnerQuranOption6 > 99) {
					spinnerQuranOption6 = 10;
				}
			} else {
				if (spinnerQuranOption6 > 10) {
					spinnerQuranOption6--;
				}
			}
		}
		((TextView)findViewById(R.id.quranOption6)).setText(""+spinnerQuranOption6);
		quranPreferences.sizeQTransliteration = spinnerQuranOption6;
	}
	
	public void mediaCtrlOptionHide(View v) {
		findViewById(R.id.mediaCtrlOptionPanel).setVisibility(View.GONE);
		// save config and refresh the ayat list
		quranPreferences.quranReciter = ((Spinner)findViewById(R.id.quranOption0)).getSelectedItemPosition();
		// The widgets are read back into quranPreferences and saved under the same keys
		// loadQuranPreference reads. The verse list is then rebuilt on the current cursor so new
		// sizes and visibility take effect.
		quranPreferences.showQArabic = ((ToggleButton)findViewById(R.id.quranOption1)).isChecked();
		quranPreferences.showQTranslation = ((ToggleButton)findViewById(R.id.quranOption2)).isChecked();
		quranPreferences.showQTransliteration = ((ToggleButton)findViewById(R.id.quranOption3)).isChecked();
		
		quranPreferences.sizeQArabic = Integer.parseInt(((TextView)findViewById(R.id.quranOption4)).getText().toString());
		quranPreferences.sizeQTranslation =  Integer.parseInt(((TextView)findViewById(R.id.quranOption5)).getText().toString());
		quranPreferences.sizeQTransliteration = Integer.parseInt(((TextView)findViewById(R.id.quranOption6)).getText().toString());
								 
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt("quranReciter", quranPreferences.quranReciter);
		editor.putInt("sizeQArabic", quranPreferences.sizeQArabic);
		editor.putInt("sizeQTranslation", quranPreferences.sizeQTranslation);
		editor.putInt("sizeQTransliteration", quranPreferences.sizeQTransliteration);
		
    	editor.putBoolean("showQArabic", quranPreferences.showQArabic);
    	editor.putBoolean("showQTranslation", quranPreferences.showQTranslation);
    	editor.putBoolean("showQTransliteration", quranPreferences.showQTransliteration);
    	editor.commit();

    	
		// A new adapter on the existing cursor redraws every row; the selection and highlight are
		// restored after it.
		ListAdapter adapter = new AyatCursorAdapter(this, time4DhikrDB.getCursor(), quranPreferences);
		vList3.setAdapter(adapter);
		vList3.setSelection(highlightedAyat);
		rehighlight();
		
	}
	
	public void mediaCtrlOptionShow(View v) {
		View w = findViewById(R.id.mediaCtrlOptionPanel);
		if (w.getVisibility() == View.VISIBLE) {
			mediaCtrlOptionHide(v);
		} else {
			// Refreshes the option widgets from saved preferences. The returned object is
			// discarded, so quranPreferences changes only when the panel is hidden.
			loadQuranPreference();
			w.setVisibility(View.VISIBLE);
			flipper.setBackgroundResource(R.drawable.flipper_bg);
		}
	}
	
	public void mediaCtrlPlay(View v) {
		// The check concerns only the local learning player. Otherwise the play button is checked
		// and missing recordings are downloaded before reading starts.
		if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
			mediaCtrl2.setChecked(false);
			mediaPlayer.stop();
		} else {
			mediaCtrl2.setChecked(true);
			downloadMissingFiles();
		}
	}
	
	public void callbackMediaCtrlPlay(boolean single) {

		// Work is posted to the UI thread so this can be called from any thread. With single the
		// highlighted verse is played; otherwise the whole surat is read from it. In both cases
		// the download bar is hidden first.
		if (single) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					View v = findViewById(R.id.downloaderBar);
					if (v != null) {
						v.setVisibility(View.GONE);
					}
					playAyat(highlightedAyat+"");
				}
			});			
		} else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					View v = findViewById(R.id.downloaderBar);
					if (v != null) {
						v.setVisibility(View.GONE);
					}
					readSurat();
				}
			});
		}
	}
	
	private void downloadMissingFiles() {
		int total = time4DhikrDB.getCursor().getCount();
		String s = ArabicUtilities.threeDigit(surat);
		// If the cached recordings for this reciter number at least the surat's rows, reading
		// starts at once. Otherwise a DLTask covering verses 0 to the verse count is scheduled
		// 10ms later on a Timer thread, and only when DLTask reports that it is available.
		int totalCache = QuranReciter.getCacheSize(s, quranPreferences.quranReciter);
		
		if (totalCache >= total) {
			// all verses of the surat are already cached
			readSurat();
		} else {
			if (DLTask.isAvailable()) {
				LinearLayout layout = (LinearLayout) findViewById(R.id.downloaderBar);
				TextView textProgress = (TextView) layout.findViewById(R.id.downloaderTitle);
				ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.downloaderProgress);
				DLTask task = new DLTask(s, quranPreferences.quranReciter, progressBar, 0, total, textProgress, this);
				
				new Timer().schedule(task, 10);
				layout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Previous and next do the same thing; the target surat comes from the clicked view's tag.
	 */
	public void mediaCtrlPrev(View v)  {
		selectSurat(v);
		readSurat();
	}
	
	public void mediaCtrlNext(View v) {
		selectSurat(v);
		readSurat();
	}
	
	public void mediaCtrlNext(View v, int verse) {
		
		// Called for service code 200 with a plain View, so selectSurat also runs its seek bar
		// setup and its flip, the flip being a no-op on page 3. Reading then starts at the given
		// verse.
		selectSurat(v);
		highlightedAyat = verse;
		highlightAyat(verse);
		readSurat();
	
	}
	
	public void mediaCtrlPause(View v) {
		if (mediaPlayer!=null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
			}
		}
	}
	
	public void mediaCtrlAutoNext(View v) {
		autoNext = mediaCtrl4.isChecked();
		Intent intent = new Intent(this, Time4DhikrPlayingService.class);		 
		// ACTION 7 sends only the new auto-next setting to the playing service.
		intent.putExtra("ACTION", 7);
		intent.putExtra("AUTO_NEXT", autoNext);
		startService(intent);
	}

	/* HIGHTLIGHT THE AYAT */ 
	
	private void highlightAyat(String verse) {
		// Null verses are ignored; a non-numeric string would throw from parseInt.
		if (verse!=null) {
			highlightAyat(Integer.parseInt(verse));
		}
	}
	private void highlightAyat(int verse) {

		highlightedAyat = verse;
		// Posting the scroll defers it until the list has handled pending layout, such as a new
		// adapter.
		vList3.post(new Runnable() {
			    @Override
				public void run() {
			        vList3.setSelectionFromTop(highlightedAyat, 200);
			    }
			});
		((SeekBar)findViewById(R.id.quranVerseSeeker)).setProgress(highlightedAyat);
		saveAyatPosition(surat, highlightedAyat);
		rehighlight();

	}
	
	private void rehighlight() {
		rehighlight(vList3.getSelectedItemPosition());
	}
	private void rehighlight(int offset) {
		if (bookSwitch.getActive() == 1) {
			// Only child views within five of the offset are updated, bounded by the child count,
			// and each row is marked selected when its llTop tag equals highlightedAyat. With
			// offset 3 and 8 children, children 0 to 7 are checked.
			int start = Math.max(0, offset-5);
			int end   = Math.min(vList3.getChildCount(), offset+5);
			for (int i= start; i < end; i++) {
				View v = vList3.getChildAt(i);
				v = v.findViewById(R.id.llTop);
				v.setSelected(highlightedAyat ==  (Integer) v.getTag());
			}
		}
	}

	
	@Override
	public void onAnimationEnd(Animation animation) {
		// After 100ms on a Timer thread, the pending book in currentBook is loaded on the UI
		// thread and the marker is cleared to -1; a value of 0 or below loads nothing.
		Timer timer = new Timer("endingAnimation");
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bookSwitch.currentBook>0) {
							loadBook(bookSwitch.currentBook);
						}
						bookSwitch.currentBook = -1;
					}
				});
			}
		},100);
	}


	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation)  {}
	
	private static class XAPKFile {
		public final boolean mIsMain;
		public final int mFileVersion;
		public final long mFileSize;
		XAPKFile(boolean isMain, int fileVersion, long fileSize) {
			mIsMain = isMain;
			mFileVersion = fileVersion;
			mFileSize = fileSize;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The menu key is consumed. While the DB is downloading, keys are reported unhandled
		// without reaching super. Back finishes the activity on the front panel, uses the default
		// handling on the drawer, and otherwise steps back a page.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
		    return true;
		}
		
		if (time4DhikrDB != null && time4DhikrDB.isDownloading()) {
			return false;
		}
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if (flipper.getCurrentView().getId() == R.id.frontPanel) {
				finish();
				return true;
			} else if (flipper.getCurrentView().getId() == R.id.left_drawer) {
				return super.onKeyDown(keyCode, event);
			}
	    	goBack(new View(this));
	    	return false;
	  }
		
		return super.onKeyDown(keyCode, event);
	}
	
	// Q U R A N  R E L A T E D
	
	QuranPreferences loadQuranPreference() {
		// Reads the Quran display preferences with these defaults: reciter 0, all three text kinds
		// shown, sizes 32, 16 and 16. "translation" set to -1 gives the default translation, any
		// other value that enum ordinal. When the Quran is active, the values are also pushed into
		// the option widgets and the size counters.
		QuranPreferences qPref = new QuranPreferences();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	qPref.quranReciter = prefs.getInt("quranReciter", 0);
    	qPref.showQArabic = prefs.getBoolean("showQArabic", true);
    	qPref.showQTranslation = prefs.getBoolean("showQTranslation", true);
    	qPref.showQTransliteration = prefs.getBoolean("showQTransliteration", true);
    	
    	qPref.sizeQArabic = prefs.getInt("sizeQArabic", 32);
    	qPref.sizeQTranslation = prefs.getInt("sizeQTranslation", 16);
    	qPref.sizeQTransliteration = prefs.getInt("sizeQTransliteration", 16);
    	
      	final int tr = prefs.getInt("translation", -1);
      	qPref.translation = tr == -1 ? TanzilTranslation.fr_hamidullah : TanzilTranslation.values()[tr];

		if (bookSwitch.isQuran()) {
			((Spinner)findViewById(R.id.quranOption0)).setSelection(qPref.quranReciter);
			((ToggleButton)findViewById(R.id.quranOption1)).setChecked(qPref.showQArabic);
			((ToggleButton)findViewById(R.id.quranOption2)).setChecked(qPref.showQTranslation);
			((ToggleButton)findViewById(R.id.quranOption3)).setChecked(qPref.showQTransliteration);
			
			spinnerQuranOption4 = qPref.sizeQArabic;
			spinnerQuranOption5 = qPref.sizeQTranslation;
			spinnerQuranOption6 = qPref.sizeQTransliteration;
			
			((TextView)findViewById(R.id.quranOption4)).setText(""+spinnerQuranOption4);
			((TextView)findViewById(R.id.quranOption5)).setText(""+spinnerQuranOption5);
			((TextView)findViewById(R.id.quranOption6)).setText(""+spinnerQuranOption6);
		}
		
		return qPref;
	}
	
	/**
	 * One key per surat: surat 18 at verse 10 is stored as "surat_18" = 10.
	 */
	void saveAyatPosition(int surat, int verse) {
		
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	SharedPreferences.Editor editor = prefs.edit();
    	
    	editor.putInt("surat_"+surat, verse);
    	editor.commit();

	}
	
	public int loadAyatPosition(int surat) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	return prefs.getInt("surat_"+surat, 0);
	}

	class MyResultReceiver extends ResultReceiver{
		public MyResultReceiver(Handler handler) {
			super(handler);
		}
		@Override
		protected void onReceiveResult(int resultCode, final Bundle resultData) {
			// A missing "param" reads as 0.
			runOnUiThread(new UpdateUI(resultCode, resultData.getInt("param")));
		}
	}
	/**
	 * Result codes not listed in the switch are ignored.
	 */
	class UpdateUI implements Runnable {
		int resultCode, param;
		public UpdateUI(int resultCode, int param) {
			this.resultCode = resultCode;
			this.param = param;
		}
		@Override
		public void run() {
			switch (resultCode) {
				case 300: // playback stopped
					mediaCtrl2.setChecked(false);
					break;
				case 100: // a verse started playing
					highlightAyat(param);
					break;
				case 200: // go on with the next surat
					View v = new View(Main.this);
					v.setTag(param);
					mediaCtrlNext(v, 0);
					break;
			}
		}
	}

	/***
	 * ***********************************************
	 * **  QURAN BOOKMARK BOX
	 * ***********************************************
	 */

	public void actionBarBookmark(View v) {
		// Fills the bookmark box for the current book. The Quran box gets the surat title, number
		// and verse, the verse defaulting to selectedAyat or 1 when the button has no tag. Other
		// books get the page title, the view's String tag and the controller's scroll position.
		// bookmarkboxAction reads these fields back.
		flipper.setBackgroundResource(R.drawable.flipper_bg); 
		String bookName =  bookSwitch.getBookTitle();
		int bookRes =  bookSwitch.getBookCover();
		if (bookSwitch.isQuran()) {
			if (v.getTag() == null) { 
				v.setTag(""+(selectedAyat>-1?selectedAyat:1) );
			}
			LinearLayout layout = (LinearLayout) findViewById(R.id.quranBookmarkBox);
			layout.setVisibility(View.VISIBLE);
			((ImageView)layout.findViewById(R.id.im0)).setBackgroundResource(bookRes);
			((TextView)layout.findViewById(R.id.tv1)).setText(bookName);
			((TextView)layout.findViewById(R.id.tv2)).setText(((TextView)findViewById(R.id.quranActionBarAyatTitle)).getText());
			((TextView)layout.findViewById(R.id.tv3)).setText(Integer.toString(surat));
			((TextView)layout.findViewById(R.id.tv4)).setText(v.getTag().toString()); 	
		} else {
			LinearLayout layout = (LinearLayout) findViewById(R.id.bookmarkbox);
			layout.setVisibility(View.VISIBLE);
			((ImageView)layout.findViewById(R.id.im0)).setBackgroundResource(bookRes);
			((TextView)layout.findViewById(R.id.tv1)).setText(bookName);
			((TextView)layout.findViewById(R.id.tv2)).setText(((TextView)findViewById(R.id.page3Title)).getText());
			((TextView)layout.findViewById(R.id.tv3)).setText((String)v.getTag());
			((TextView)layout.findViewById(R.id.tv4)).setText(Integer.toString(bookPagerController.getScrollPos())); 
		}
	}
	
	public void actionBarSpeak(View v) {
		Toast.makeText(this,"Text 2 Speech coming soon...", Toast.LENGTH_LONG).show();
	}
	
	public void actionBarCopy(View v) {
		
		String bookName =  bookSwitch.getBookTitle();
		String text = "";
		if (bookSwitch.isQuran()) {
			if (v.getTag() == null) { 
				// The verse defaults to the highlighted one, or to 1 when none is highlighted; the
				// tag then stays on the button for later presses.
				v.setTag(highlightedAyat>-1?highlightedAyat:1);
			}
			bookName = bookName+"\n "+suratName+"  verset "+v.getTag()+"\n";
			// getItemAtPosition returns the adapter's cursor moved to that row, so the tag is used
			// as a list position.
			Cursor cursor = (Cursor) vList3.getItemAtPosition(Integer.parseInt(v.getTag().toString()));
			text = cursor2text(cursor);
		} else {
			// Non-Quran text is taken from the controller's current view through Layout2text.
			View llTop = bookPagerController.getView();
			bookName = bookName+" ( "+llTop.getTag()+" )\n";
			text = Layout2text(llTop);
		}
		ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); 
		clipboard.setText("Time4dhikr,\n "+bookName+"\n\n"+text); 
		Toast.makeText(this,"texte copié dans le presse papier", Toast.LENGTH_LONG).show();

	}
	
	public void actionBarShare(View v) {
		flipper.setBackgroundResource(R.drawable.flipper_bg); 
		String bookName =  bookSwitch.getBookTitle();
		String text = "";
		if (bookSwitch.isQuran()) {
			if (v.getTag() == null) { 
				v.setTag(highlightedAyat>-1?highlightedAyat:1);
			}
			bookName += "\n "+suratName+"  verset "+v.getTag()+"\n";
			Cursor cursor = (Cursor) vList3.getItemAtPosition(Integer.parseInt(v.getTag().toString()));
			text = cursor2text(cursor);
		} else {
			Paragraphs p = bookPagerController.getcurrentPage();
			String title = p.title.replace("¤", "");
			// After the HTML is converted to plain text, markers made of "¤", a capital letter,
			// "¤", digits and "¤", such as "¤A¤12¤", are removed, along with "#" and "$".
			text = Html.fromHtml(p.content).toString().replaceAll("¤[A-Z]¤[0-9]+¤", "").replace("#", "").replace("$", "");
			text = title+"\n\n"+text;
		}
		share(bookName, bookName, text);
	}
	
	public void bookmarkboxAction(View v) {
		// Tag "1" saves the bookmark and any other tag cancels; an empty name shows a toast and
		// leaves the box open. Quotes are doubled for SQL in the name and chapter, and the box is
		// cleared and hidden after both saving and cancelling.
		String tag = (String)v.getTag();
		View layout;
		if (bookSwitch.isQuran()) {
			layout = findViewById(R.id.quranBookmarkBox);
		} else {
			layout = findViewById(R.id.bookmarkbox);
		}
		
		String bkName = ((EditText)layout.findViewById(R.id.et5)).getText().toString();
		if (Integer.parseInt(tag) ==1) {
			if (bkName.length() < 1) {
				Toast.makeText(this,getString(R.string.invalidBookmarkName), Toast.LENGTH_LONG).show();
				return;
			}
			String chapter = ((TextView)layout.findViewById(R.id.tv2)).getText().toString();
			String page = ((TextView)layout.findViewById(R.id.tv3)).getText().toString();
			String position = ((TextView)layout.findViewById(R.id.tv4)).getText().toString();
			
			time4DhikrDB.createBookmark(bkName.replaceAll("'", "''"), bookSwitch.getActive(), chapter.replaceAll("'", "''"), page, position);
		}
		
		EditText e = ((EditText)layout.findViewById(R.id.et5));
		e.setText("");
		layout.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
	}
	
	
	public void deleteBookmark(View v) {
		// The tag is the bookmark's database id; the list is reloaded afterwards.
		Integer tag = (Integer)v.getTag();
		time4DhikrDB.deleteBookmark(tag);
		refreshBookmark();
	}
	
	public void selectBookmark(View v) {
		// Follows the same route as selectSearch, but reads the chapter and position from the
		// row's tv4 and tv5 text and the book from tv2's tag.
		mDrawerLayout.closeDrawer(mDrawerList);
		selectSearchUri = new String[3];
		selectSearchUri[0] = "BOOKMARK";
		selectSearchUri[1] = ((TextView)v.findViewById(R.id.tv4)).getText().toString();
		selectSearchUri[2] = ((TextView)v.findViewById(R.id.tv5)).getText().toString();
		
		int book = (Integer)  v.findViewById(R.id.tv2).getTag();
		if (book != bookSwitch.currentBook) {
			updateView(book);
		}
		
		bookSwitch.currentBook = book;

		// check if we have downloaded the book resources
		if (!time4DhikrDB.init(this)) {
			
			flipper.setInAnimation(null);
			flipper.setOutAnimation(null);
			position = 3;
			while ( flipper.getCurrentView().getId() != R.id.main_page4 ) {
			   flipper.showNext();
			}

			bookSwitch.setCurrentBook(book);
			
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					TextView tv = new TextView(Main.this);
					tv.setTag(Integer.parseInt(selectSearchUri[1]));
					itemNavigation(tv);
				}
			},100);
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (bookSwitch.isQuran()) {
						vList3.setSelection(Integer.parseInt(selectSearchUri[2]));
						((SeekBar)findViewById(R.id.quranVerseSeeker)).setProgress(Integer.parseInt(selectSearchUri[2]));
					} else {
						bookPagerController.scrollTo(Integer.parseInt(selectSearchUri[2]));
					}
				}
			},200);
		}
		
	}
	
	/**
	 * Collects the text of tv1 to tv8, skipping ids missing from the layout: findViewById returns
	 * null there, and the getText call on null throws a NullPointerException that is caught. If
	 * none exist, it uses the TextView children of llTop that do not contain "§". It strips "N -"
	 * numbering, quotes and square brackets, replaces "(saws)" with a French phrase, and turns
	 * parentheses and colons into commas.
	 */
	public String Layout2text(View v) {
		String[] t = new String[8];
		
		try { t[0] = ((TextView)v.findViewById(R.id.tv1)).getText().toString(); } catch (NullPointerException e) {}
		try { t[1] = ((TextView)v.findViewById(R.id.tv2)).getText().toString(); } catch (NullPointerException e) {}
		try { t[2] = ((TextView)v.findViewById(R.id.tv3)).getText().toString(); } catch (NullPointerException e) {}
		try { t[3] = ((TextView)v.findViewById(R.id.tv4)).getText().toString(); } catch (NullPointerException e) {}
		try { t[4] = ((TextView)v.findViewById(R.id.tv5)).getText().toString(); } catch (NullPointerException e) {}
		try { t[5] = ((TextView)v.findViewById(R.id.tv6)).getText().toString(); } catch (NullPointerException e) {}
		try { t[6] = ((TextView)v.findViewById(R.id.tv7)).getText().toString(); } catch (NullPointerException e) {}
		try { t[7] = ((TextView)v.findViewById(R.id.tv8)).getText().toString(); } catch (NullPointerException e) {}
				
		StringBuffer tmp = new StringBuffer();
		for (String s : t) {
			if (s != null) {
				tmp.append(s).append("\n");
			}
		}
		
		// no tvN fields: collect the text views of the page instead
		if (tmp.length() == 0) {
	    	LinearLayout llt = (LinearLayout) v.findViewById(R.id.llTop);
	    	if (llt != null) {
		    	for (int i = 0; i < llt.getChildCount(); i++) {
		    		v = llt.getChildAt(i);
		    		if (v instanceof TextView) {
		    			String s = ((TextView)v).getText().toString();
		    			if (!s.contains("§")) {
							s = s.replaceAll("[0-9]+ -"," ").replaceAll("\"", " ").replaceAll(" \\(saws\\)",",qu'Allah lui accorde sa Grâce et sa Paix,").replaceAll("\\(",",").replaceAll("\\)",",").replaceAll(":",",").replaceAll("\\[", " ").replaceAll("\\]", " ");
							tmp.append(s).append("\n");
						}
		        	}
		    	}
	    	}
		}
		return tmp.toString();
	}
	
	public String cursor2text(Cursor cursor) {
	 	// Values are read from the cursor's current row. The translation comes from getTranslation
	 	// for the current surat, and tags are stripped from the transliteration with a non-greedy
	 	// pattern, so "<b>bi</b>smi" becomes "bismi".
	 	int id = cursor.getInt(cursor.getColumnIndex("_id"));
	 	String arabic = cursor.getString(cursor.getColumnIndex("ARABIC"));
		String translation = getTranslation(id);
		String transliteration = cursor.getString(cursor.getColumnIndex("TRANSLITERATION")).replaceAll("\\<.*?\\>", "");
		return arabic+"\n"+translation+"\n"+transliteration;

		
	}
	

	public void share(String title, String subject, String text) {
		
		View shareBox = findViewById(R.id.shareBox);
		((TextView)shareBox.findViewById(R.id.tv1)).setText(title);
		((TextView)shareBox.findViewById(R.id.tv2)).setText(subject);
		
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // Text containing "<P>" is queried as HTML so that apps handling that type are listed;
        // anything else is queried as plain text. The data array stored on the box is what
        // openShare sends.
        if ( text.contains("<P>") ) {
        	sendIntent.setType("text/html");
        } else {
        	sendIntent.setType("text/plain");
        }

		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(sendIntent, 0);
		GridView gv = (GridView) shareBox.findViewById(R.id.shareBoxGrid);
		gv.setAdapter(new ShareGridAdapter(this, resolveInfos));
		

		String[] datas = new String[] { title, subject, text };
		shareBox.setTag(datas);
		shareBox.setVisibility(View.VISIBLE);
	}
	
	public BookSwitch getBookSwitch() {
		return bookSwitch;
	}
	
	public void toggleMainAbout(View v) {
		ViewGroup mainAbout =  (ViewGroup)findViewById(R.id.mainAbout);
		View actionBar = findViewById(R.id.actionBar);
		
		if (mainAbout.getVisibility() == View.VISIBLE) {
			mainAbout.setVisibility(View.GONE);
			mainAbout.removeAllViews();
			
			// Restores the color the scroll listener last stored in the tag.
			actionBar.setBackgroundColor((Integer)actionBar.getTag());
		} else {
			mainAbout.setVisibility(View.VISIBLE);
			loadViewAsync(R.layout.main_view_0_panel_about, mainAbout, true, true);
			actionBar.setBackgroundColor(Color.rgb(192, 57, 43));
			
		}
	}
	
	/**
	 * Opens a chooser to send an email with a preset recipient and subject.
	 */
	public void mailMe(View view) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@devstudio.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Time4Dhikr");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public void rateMe(View view) {
		Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=fr.ixvetia.apps.time4dhikr");
		startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
	}
	
	public void goTwitter(View view) {
		Uri marketUri = Uri.parse("https://twitter.com/devstudio");
		startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
	}
	public void goPlayStore(View view) {
		Uri marketUri = Uri.parse("https://play.google.com/store/search?q=devstudio&c=apps");
		startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
	}
	
	public void toggleActionBarButton(View v) {
		// Copies the verse tag to the bookmark, copy and share buttons so they act on this verse;
		// selectedAyat follows only when it is already above 0, as in readAyat.
		String tag = (String)v.getTag();
		View abb = findViewById(R.id.main_3_left_bar); 
		abb.setVisibility(View.VISIBLE);
		abb.findViewById(R.id.quranBookmarkButton).setTag(tag);
		abb.findViewById(R.id.quranCopyButton).setTag(tag);
		abb.findViewById(R.id.quranShareButton).setTag(tag);
		if (selectedAyat > 0) {
			selectedAyat = Integer.parseInt(tag);
		}
		highlightAyat(tag);
		
	}
	
	/**
	 * Only active books 2, 3, 4 and 17 have page audio; for any other book a toast is shown and
	 * the toggle is unchecked.
	 */
	public void mediaPagePlayer(View v) {
		// only these books have audio
		if (bookSwitch.getActive() != 2 &&
			bookSwitch.getActive() != 4 &&
			bookSwitch.getActive() != 3 &&
			bookSwitch.getActive() != 17 ) {
			Toast.makeText(this,getString(R.string.noresource), Toast.LENGTH_LONG).show();
				((ToggleButton)v).setChecked(false);
		} else {
			UIMediaPlayer.actionPlay(bookSwitch.getActive(), (String)v.getTag());
		}
	}
	
	public void toggleMainSettings(View v) {

		View topbar = findViewById(R.id.mainSettings);
		if (topbar.getVisibility() == View.VISIBLE) {
			topbar.setVisibility(View.GONE);
		} else {
			topbar.setVisibility(View.VISIBLE);
		}
	}
		
	public void toggleQuranBottomBar(View v) {
		
		View bar = findViewById(R.id.quranBottomToolbar);
		if (bar.getVisibility() == View.VISIBLE) {
			hideQuranActionbar(0, 0);
		} else {
			bar.setVisibility(View.VISIBLE);
			// Slides in from one width of its own to the right over 150ms; fillAfter keeps the
			// final position after the animation ends.
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			slide.setDuration(150);
			slide.setFillAfter(true);
			slide.setInterpolator(new AccelerateDecelerateInterpolator());
			slide.setAnimationListener(new Animation.AnimationListener() {
			    @Override public void onAnimationStart(Animation animation) {}
			    @Override public void onAnimationRepeat(Animation animation) {}
			    @Override public void onAnimationEnd(Animation animation) {
			    }
			});
			bar.startAnimation(slide);   
		}
	
	}
	
	private void hideQuranActionbar(int duration, int delay) {
		// The duration is raised to at least 150ms and the delay to at least 0. The bar is set to
		// GONE only when the slide ends, so it stays visible while moving out. hideBottomBar does
		// the same with a 100ms floor.
		duration = Math.max(150, duration);
		delay = Math.max(0, delay);
		View bar = findViewById(R.id.quranBottomToolbar);
		if (bar.getVisibility() == View.VISIBLE) {
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			slide.setDuration(duration);
			slide.setStartOffset(delay);
			slide.setInterpolator(new AccelerateDecelerateInterpolator());
			slide.setAnimationListener(
				new Animation.AnimationListener() {
	   			@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationRepeat(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation) {
					findViewById(R.id.quranBottomToolbar).setVisibility(View.GONE);
				}
			});
			bar.startAnimation(slide);   
		}
	}
	
	public void hideQuranOption(View v) {
		findViewById(R.id.mediaCtrlOptionPanel).setVisibility(View.GONE);
	}
	public void hideLearningMode(View v) {
		findViewById(R.id.QuranLearnBox).setVisibility(View.GONE);
	}
	
	public void toggleBottomBar(View v) {
		
		View bar = findViewById(R.id.bottomToolbar);
		if (bar.getVisibility() == View.VISIBLE) {
			hideBottomBar(0, 0);
		} else {
			bar.setVisibility(View.VISIBLE);
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			slide.setDuration(100);
			slide.setFillAfter(true);
			slide.setInterpolator(new AccelerateDecelerateInterpolator());
			slide.setAnimationListener(new Animation.AnimationListener() {
			    @Override public void onAnimationStart(Animation animation) {}
			    @Override public void onAnimationRepeat(Animation animation) {}
			    @Override public void onAnimationEnd(Animation animation) {
			    }
			});
			bar.startAnimation(slide);   
		}
	
	}
	
	private void hideBottomBar(int duration, int delay) {
		duration = Math.max(100, duration);
		delay = Math.max(0, delay);
		View bar = findViewById(R.id.bottomToolbar);
		if (bar.getVisibility() == View.VISIBLE) {
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			slide.setDuration(duration);
			slide.setStartOffset(delay);
			slide.setInterpolator(new AccelerateDecelerateInterpolator());
			slide.setAnimationListener(
				new Animation.AnimationListener() {
	   			@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationRepeat(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation) {
					findViewById(R.id.bottomToolbar).setVisibility(View.GONE);
				}
			});
			bar.startAnimation(slide);   
		}
	}
	
	/**
	 * Returns the local path of a verse recording, or starts its download
	 * and returns null when it is not on the device yet.
	 */
	private String getResource(String suratAndVerse, int reciter) { 
		// Looks up the recording under the reciter's folder and a subfolder named by the first
		// three characters of the key; "002255" maps to ".../002/002255.mp3". A missing file has
		// length 0, so files of 0 or 1 bytes count as absent.
		File SDCardRoot = Environment.getExternalStorageDirectory();
		String subdir = suratAndVerse.substring(0,3);
		String path = SDCardRoot.getAbsolutePath() + "/data/time4dhikr/"+QuranReciter.RECITERS_FOLDER[reciter]+ "/" + subdir;
		
		File file = new File(path + "/" + suratAndVerse + ".mp3");
		if (file.length() > 1) {
			return file.getAbsolutePath();
		}
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.downloaderBar);
		TextView textProgress = (TextView) layout.findViewById(R.id.downloaderTitle);
		ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.downloaderProgress);
		
		String s = ArabicUtilities.threeDigit(surat);
	
		// When the file is absent, a one-verse download of selectedAyat starts and null is
		// returned, so learnVerse plays nothing on this call.
		DLTask task = new DLTask(s, quranPreferences.quranReciter, progressBar, selectedAyat, selectedAyat,  textProgress, this);
		new Timer().schedule(task, 10);
		layout.setVisibility(View.VISIBLE);
		
		return null;
	}

	
	public int getSurat() {
		// Returns the last chapter tag selected in any book, not only a surat.
		return pageId;
	}
	
	public void closeShareBox(View v) {
		((View)v.getParent()).setVisibility(View.GONE);
	}


	public void toggleQuranSettings(View v) {
		
		// The translation box is made visible right after openDrawer is called and before the open
		// callback runs, so that callback hides the search box instead of reloading bookmarks.
		mDrawerLayout.openDrawer(mDrawerList);
		refreshQuranPreferences();
	}

	public void downloadExtraFile(View v) {
		View layout = findViewById(R.id.downloadextradbbox);
		layout.findViewById(R.id.dlChoice).setVisibility(View.GONE);
		if (bookSwitch.isQuran()) {
			TanzilTranslation tag = (TanzilTranslation)v.getTag();
			
			// Storing the translation on the close button lets dbExtraReady tell a translation
			// download from a book download.
			layout.findViewById(R.id.closeDLDialog).setTag(tag); 
			time4DhikrDB.getTanzilTranslation(tag);
		} else {
			time4DhikrDB.downloadExtraBook(bookSwitch.getActive(), bookSwitch.getBookTitle());
		}
	}
	public void showQuranTanzilTranslationDownloadBox(View v) {
		ViewGroup layout = (ViewGroup)findViewById(R.id.downloadextradbbox);
		loadViewAsync(R.layout.main_view_2_panel_download, layout, true, true);
		layout.setVisibility(View.VISIBLE);
		layout.findViewById(R.id.dlChoice).setVisibility(View.VISIBLE);
		((TextView)layout.findViewById(R.id.textTitle)).setText(((TanzilTranslation)v.getTag()).getText());
		
		// The yes button carries the translation so that downloadExtraFile knows which one to
		// fetch.
		layout.findViewById(R.id.dlChoiceYes).setTag(v.getTag());
		
	}
	

	public void cancelDownloadExtraFile(View v) {
		ViewGroup layout = (ViewGroup)findViewById(R.id.downloadextradbbox);
		layout.setVisibility(View.GONE);
		layout.removeAllViews();
		layout.invalidate();
	}

	public void selectQuranTranslation(View v) {
		TanzilTranslation tag = (TanzilTranslation)v.getTag();
		int position = (Integer)v.findViewById(R.id.tv0).getTag();
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A translation missing from the DB is marked as not downloaded and the download box is
		// offered. A present one is stored as the selected list row, the adapter choice and the
		// active "translation" ordinal, which loadQuranPreference reads.
		if (!time4DhikrDB.hasTranslation(tag.link)) {
	    	SharedPreferences.Editor editor = prefs.edit();
	    	editor.putBoolean(tag.link+".dld", false);
			showQuranTanzilTranslationDownloadBox(v);
			editor.commit();
		} else {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("translation_selection", position);
	    	editor.putInt("translation_choice", tag.ordinal());
	    	editor.putBoolean(tag.link+".dld", true);
	    	editor.putInt("translation", tag.ordinal());
			editor.commit();
			refreshQuranPreferences();		
		}
	}

	public String getTranslation(int id) {
		// When no translation is set, the language picks French or English, both defaults are
		// marked as downloaded and the choice is saved. Every call sets the DB's translation
		// before fetching the text for the current surat.
		if (quranPreferences.translation == null) {
			quranPreferences.translation = LANG.endsWith("FRENCH") ? TanzilTranslation.fr_hamidullah : TanzilTranslation.en_sahih;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefs.edit();
			
			
	    	editor.putBoolean(TanzilTranslation.fr_hamidullah.link+".dld", true); // auto dld for default
	    	editor.putBoolean(TanzilTranslation.en_sahih.link+".dld", true);
	    	editor.putBoolean(quranPreferences.translation.link+".dld", true);
	    	editor.putInt("translation_choice", quranPreferences.translation.ordinal());
	    	editor.commit();
		}
		time4DhikrDB.setTranslation(quranPreferences.translation);
		return time4DhikrDB.getStringTranslation(surat, id);
	}
	
	public void refreshQuranPreferences() {
		// Splits all translations into those whose ".dld" preference is true and the rest, and
		// shows them in two lists, passing the saved choice to both adapters. It then reloads
		// quranPreferences so a new choice takes effect.
		mDrawerList.findViewById(R.id.left_quranbox).setVisibility(View.VISIBLE);
		final ListView l1 = (ListView) UI.findViewById(this, R.id.translationlist1);
		final ListView l2 = (ListView) UI.findViewById(this, R.id.translationlist2);
		
		List<TanzilTranslation> data1 = new ArrayList<TanzilTranslation>();
		List<TanzilTranslation> data2 = new ArrayList<TanzilTranslation>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		for (TanzilTranslation t : TanzilTranslation.values()) {
			boolean dld = prefs.getBoolean(t.link+".dld", false);
			if (dld) {
				data1.add(t);
			} else {
				data2.add(t);
			}
		}

    	int selection = prefs.getInt("translation_choice", TanzilTranslation.fr_hamidullah.ordinal());
    	int selected = prefs.getInt("translation_selection", 0);
		TanzilTranslationEnumAdapter ttea = new TanzilTranslationEnumAdapter(
			this,
            R.layout.quran_trans_dl_row,
            data1,
            true,
            selection
        );
		l1.setAdapter(ttea);
		l1.setTag(1);
		
    	l2.setAdapter(new TanzilTranslationEnumAdapter(this, R.layout.quran_trans_dl_row, data2, false, selection));
    	l2.setTag(1);
		
		l1.setSelection(selected);
		quranPreferences = loadQuranPreference();
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only shows a toast naming the new orientation; no layout is changed here.
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			 Toast.makeText(this,"landscape", Toast.LENGTH_SHORT).show();
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
		    Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
		}
	}

	
	public void toggleQuranLearnBox(View v) {
		View topbar = findViewById(R.id.QuranLearnBox);
		if (topbar.getVisibility() == View.VISIBLE) {
			topbar.setVisibility(View.GONE);
		} else {
			// Opening the box resets the range to the whole surat: with 7 verses, start is 0 and
			// end is 6, both seek bars run to 6, and their labels update as they move.
			learnQuranVerseStart = 0;
			learnQuranVerseEnd = suratAyatCount-1;
				
			SeekBar sb2 = (SeekBar) findViewById(R.id.learnQuranVerseSeekStart); // 0 -> suratAyatCount
			sb2.setMax(suratAyatCount-1);
			sb2.setProgress(0);
			((TextView)findViewById(R.id.learnQuranVerseStart)).setText(Integer.toString(learnQuranVerseStart)); 
			sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					learnQuranVerseStart = progress;
					((TextView)findViewById(R.id.learnQuranVerseStart)).setText(Integer.toString(learnQuranVerseStart)); 
				};
			});
			
			SeekBar sb3 = (SeekBar) findViewById(R.id.learnQuranVerseSeekEnd);
			sb3.setMax(learnQuranVerseEnd);
			sb3.setProgress(learnQuranVerseEnd);
			((TextView)findViewById(R.id.learnQuranVerseEnd)).setText(Integer.toString(learnQuranVerseEnd)); 
			sb3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					learnQuranVerseEnd = progress;
					((TextView)findViewById(R.id.learnQuranVerseEnd)).setText(Integer.toString(learnQuranVerseEnd)); 
				};
			});
			topbar.setVisibility(View.VISIBLE);
			flipper.setBackgroundResource(R.drawable.flipper_bg);
		}
	}
	
	public void spinnerRepeatSurat(View v) {
		if (v != null) {
			// Tag "1" increments without an upper limit and any other tag decrements, stopping at
			// 1. spinnerRepeatVerse follows the same rule, while spinnerPause stops at 0.
			int i = Integer.parseInt((String)v.getTag());
			if (i == 1) {
				spinnerRepeatSurat++;
			} else {
				if (spinnerRepeatSurat > 1) {
					spinnerRepeatSurat--;
				}
			}
		}
		((TextView)findViewById(R.id.spinnerRepeatSurat)).setText(""+spinnerRepeatSurat);
	}
	
	public void spinnerRepeatVerse(View v) {
		if (v != null) {
			int i = Integer.parseInt((String)v.getTag());
			if (i == 1) {
				spinnerRepeatVerse++;
			} else {
				if (spinnerRepeatVerse > 1) {
					spinnerRepeatVerse--;
				}
			}
		}
		((TextView)findViewById(R.id.spinnerRepeatVerse)).setText(""+spinnerRepeatVerse);
	}
	
	public void spinnerPause(View v) {
		if (v != null) {
			if (Integer.parseInt((String)v.getTag()) == 1) {
				spinnerPause++;
			} else {
				if (spinnerPause > 0) {
					spinnerPause--;
				}
			}
		}
		((TextView)findViewById(R.id.spinnerPause)).setText(""+spinnerPause);
	}
	
	public void learnPlaySwitch(View v) {
		// Starting learning hides the learn box, swaps the icon, hides the reading controls, reads
		// the range from the seek bars, resets the counters and moves the cursor to the first
		// verse. Stopping restores the controls and stops the local player. The completion
		// listener calls this with null after unchecking the switch.
		ToggleButton p = (ToggleButton) findViewById(R.id.learnPlaySwitch);
		if (p.isChecked()) {
			
			this.toggleQuranLearnBox(null);
			
			((ImageView)findViewById(R.id.quranLearnMode)).setImageResource(R.drawable.btn_learn_b); 

			mediaCtrl2.setClickable(false);
			mediaCtrl2.setVisibility(View.INVISIBLE);
			mediaCtrl4.setClickable(false);
			mediaCtrl4.setVisibility(View.INVISIBLE);
			
			learnQuranVerseStart = ((ProgressBar)findViewById(R.id.learnQuranVerseSeekStart)).getProgress();
			learnQuranVerseEnd = ((ProgressBar)findViewById(R.id.learnQuranVerseSeekEnd)).getProgress();
			
			selectedAyat = learnQuranVerseStart;
    		repeatSurat = 1;
    		repeatAyat = 1;
    		pauseAyat = 0;

			time4DhikrDB.getCursor().moveToPosition(selectedAyat);
			
			learnVerse();
		} else {

			((ImageView)findViewById(R.id.quranLearnMode)).setImageResource(R.drawable.btn_learn_w); 

			mediaCtrl2.setClickable(true);
			mediaCtrl2.setVisibility(View.VISIBLE);
			mediaCtrl4.setClickable(true);
			mediaCtrl4.setVisibility(View.VISIBLE);
			
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		}
	}
	
	private void learnVerse() {
		// The file key joins ArabicUtilities.threeDigit of the surat and of the verse; getResource
		// uses its first three characters as the folder name.
		String suratAndVerse = ArabicUtilities.threeDigit(surat) + ArabicUtilities.threeDigit(selectedAyat+"");
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			// The old player is released before a new one is made, and the completion listener is
			// set on each new player so that repeats continue.
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(learnAyaCompletionListener);
			
	 	final String PATH_TO_FILE = getResource(suratAndVerse, quranPreferences.quranReciter);
	 	// A null path means a download was started. Nothing plays, and with no completion event,
	 	// learning does not advance until it is restarted.
	 	if (PATH_TO_FILE!=null) {
	        try {
				mediaPlayer.setDataSource(PATH_TO_FILE);
				mediaPlayer.prepare();
				mediaPlayer.start();
				vList3.setSelectionFromTop(selectedAyat, 200);
				highlightedAyat = selectedAyat;
				((SeekBar)findViewById(R.id.quranVerseSeeker)).setProgress(highlightedAyat);
				rehighlight();
			} catch (Exception e) {
				// Preparation or start failures show the reciter folder and the key in a network
				// error toast.
				e.printStackTrace();
				Toast.makeText(this,"\n "+getString(R.string.networkerror)+"\n"+QuranReciter.RECITERS_FOLDER[quranPreferences.quranReciter]+" "+suratAndVerse, Toast.LENGTH_LONG).show();
			}
	 	}
	}
	
	public void toggleBrightness(View v) {
		// Toggles and saves the color mode, then redraws the verse list or lets the controller
		// redraw its pages, and repaints the pager and top bar backgrounds.
		ColorHolo color = ColorFlatUI.getInstance();
		
		color.toggleMode();
		
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt("brightness", color.getMode());
		editor.commit();
		
		View view; 
		if (bookSwitch.isQuran()) {
			view = findViewById(R.id.quranPager);
			((BaseAdapter)vList3.getAdapter()).notifyDataSetChanged();
		} else {
			view = findViewById(R.id.swipePager);
			bookPagerController.toggleBrightness();
		}
		
		view.setBackgroundColor(color.getBackgrnd());
		view.findViewById(R.id.main_3_top_bar).setBackgroundColor(color.getBackgrnd());
	}
	
	public void scaleTextDown(View v) {
		// Text scaling goes through bookPagerController, so these handlers need a non-Quran book
		// to have been opened.
		bookPagerController.scaleText(-1);
	}
	public void scaleTextUp(View v) {
		bookPagerController.scaleText(1);
	}
	
}
