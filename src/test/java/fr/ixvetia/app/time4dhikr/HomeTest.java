/*
 * Robolectric tests of the home screen and what it opens. They cover book navigation, search
 * across books, bookmarks with swipe actions, and the settings panel with theme recreation. Each
 * test starts MainActivity through TestApp and seeds book rows straight into its SQLite tables. It
 * then drives the UI the way a user would: keyboard action keys on the filter, touch events
 * dispatched to the window's decor view, and popup rows picked by position. The main looper's
 * clock is advanced by hand so animations finish before the assertions read views, visibility or
 * saved preferences.
 */
package fr.ixvetia.app.time4dhikr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Font;
import fr.ixvetia.app.time4dhikr.fragments.FragmentHome;
import fr.ixvetia.app.time4dhikr.fragments.firdaws.FragmentFirdawsDetail;
import fr.ixvetia.app.time4dhikr.fragments.firdaws.FragmentFirdawsDetailArgs;
import fr.ixvetia.app.time4dhikr.fragments.nawawi.FragmentNawawi;
import fr.ixvetia.app.time4dhikr.fragments.nawawi.FragmentNawawiDetail;
import fr.ixvetia.app.time4dhikr.fragments.nawawi.FragmentNawawiDetailArgs;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Row 1 of the book list holds the book_items_11 entry that opens FragmentNawawi; the backHome
     * burger then returns to FragmentHome.
     */
    @Test
    public void aBookOpensItsChapterListAndItsBurgerComesBackHome() {
        MainActivity main = TestApp.start();

        row(main.findViewById(R.id.books), 1).findViewById(R.id.book_items_11).performClick();
        TestApp.idle();
        assertTrue(TestApp.shown(main) instanceof FragmentNawawi);

        main.findViewById(R.id.backHome).performClick();
        TestApp.idle();
        assertTrue(TestApp.shown(main) instanceof FragmentHome);
    }

    /**
     * Short queries are rejected before searching: "acte" has four characters and gets the
     * five-character toast. "introuvable" matches nothing. "intentions" matches only chapter two
     * seeded by nawawi(), so one result is counted.
     */
    @Test
    public void searchInAllBooksOpensTheChapterOfAHitAndBackStaysOnItsBook() {
        MainActivity main = TestApp.start();
        nawawi(main);

        search(main, "acte");
        assertEquals("Error : 5 char min", ShadowToast.getTextOfLatestToast());
        search(main, "introuvable");
        assertEquals("No Result", ShadowToast.getTextOfLatestToast());

        search(main, "intentions");
        View list = main.findViewById(R.id.searchList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("1 resultats trouvés", text(list, R.id.bookmark_list_title));
        // closed, then searched again while it slides away: it stays shown
        animate();
        // With the choreographer paused, the close animation is left mid-slide while 300 ms pass
        // in 10 ms steps, so the second search lands during the slide.
        ShadowChoreographer.setPaused(true);
        list.findViewById(R.id.bookmark_list_close).performClick();
        for (int t = 0; t < 300; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        search(main, "intentions");
        ShadowChoreographer.setPaused(false);
        animate();
        assertEquals(View.VISIBLE, list.getVisibility());
        View hit = row(list.findViewById(R.id.bookmark_list_items), 0);
        assertEquals("Chapitre deux", text(hit, R.id.bookmark_item_chapter));

        // The hit is tapped with real touch events, so the tap goes through the same touch
        // handling that swipes use.
        tap(main, hit.findViewById(R.id.bookmark_item_content));
        assertOnChapter(main, 2);
        // Back from the chapter leaves the user on the book's chapter list, not on the home
        // screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestApp.idle();
        assertTrue(TestApp.shown(main) instanceof FragmentNawawi);
    }

    /**
     * The firdaws rows are stored with ids 0 and 1; the hit found in the row with id 0 must open
     * the detail screen with chapter argument 1.
     */
    @Test
    public void aHitInChapterZeroOfABookCountedFromZeroOpensThatChapter() {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO firdaws VALUES (0, 'Chapitre 0', 'ar', 'lat', 'La patience est une lumière'),"
                + " (1, 'Chapitre 1', 'ar', 'lat', 'Un autre texte')");

        search(main, "patience");
        View hits = main.findViewById(R.id.searchList).findViewById(R.id.bookmark_list_items);
        tap(main, row((RecyclerView) hits, 0).findViewById(R.id.bookmark_item_content));
        Fragment shown = TestApp.shown(main);
        assertTrue(shown instanceof FragmentFirdawsDetail);
        assertEquals(1, FragmentFirdawsDetailArgs.fromBundle(shown.getArguments()).getChapter());
    }

    /**
     * A query with parentheses must still match, the hit text must show unchanged, and exactly one
     * underline marks the searched words.
     */
    @Test
    public void aHitShowsItsTextAsWrittenWithTheSearchedWordsMarked() {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO riyad VALUES (1, 'La patience', 'ar', 'lat', 'Allah (exalté) aime les patients')");

        search(main, "(exalté)");
        tap(main, row(main.findViewById(R.id.searchList).findViewById(R.id.bookmark_list_items), 0).findViewById(R.id.bookmark_item_content));
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager can have two pages laid out; the one whose left edge equals the scroll offset
        // is the page on screen.
        View page = pager.getChildAt(0).getLeft() == pager.getScrollX() ? pager.getChildAt(0) : pager.getChildAt(1);
        TextView text = row(page.findViewById(R.id.page), 0).findViewById(R.id.translation);
        assertEquals("Allah (exalté) aime les patients", text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), UnderlineSpan.class).length);
    }

    /**
     * A bookmark added through UserPreferences must appear in the list and open its chapter. A
     * half-width left swipe must slide the content by the toolbar's width within half a pixel,
     * uncovering edit and delete. Delete removes the bookmark from both the preferences and the
     * list adapter.
     */
    @Test
    public void bookmarksOpenAndASwipeUncoversEditAndDelete() {
        MainActivity main = TestApp.start();
        nawawi(main);
        UserPreferences prefs = main.getUserPreferences();
        prefs.addBookmark("Ma note", Book.NAWAWI.id, "Chapitre deux", 2, 4);
        long id = prefs.listBookmark()[0].id;

        View row = bookmarks(main);
        assertEquals("Ma note", text(row, R.id.bookmark_item_note));
        tap(main, row.findViewById(R.id.bookmark_item_content));
        assertOnChapter(main, 2);

        // Back returns to the book, and backHome to the home screen, where the bookmark list is
        // opened afresh.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestApp.idle();
        main.findViewById(R.id.backHome).performClick();
        TestApp.idle();
        row = bookmarks(main);
        View content = row.findViewById(R.id.bookmark_item_content);
        swipe(main, content);
        assertEquals(-row.findViewById(R.id.bookmark_item_toolbar).getWidth(), content.getTranslationX(), 0.5f);
        tap(main, row.findViewById(R.id.bookmark_item_edit));
        assertEquals("Edit " + id + " Not yet Available", ShadowToast.getTextOfLatestToast());

        swipe(main, content);
        tap(main, row.findViewById(R.id.bookmark_item_delete));
        assertEquals("Bookmark supprimé", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.listBookmark().length);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.bookmark_list_items)).getAdapter().getItemCount());
    }

    /**
     * Opening settings turns the burger to -90 degrees. Changing the theme, the Arabic face, the
     * size and transliteration visibility, then closing the panel, must dismiss the still-open
     * face popup and save every choice. Saving DAY also writes its id under "theme" in the default
     * SharedPreferences. The theme change destroys the activity, so the new resumed MainActivity
     * is looked up through the lifecycle registry and must paint the DAY background.
     */
    @Test
    public void settingsAreSavedWhenClosedAndANewThemeRecreatesTheScreen() {
        MainActivity main = TestApp.start();
        View home = main.findViewById(R.id.home);
        home.findViewById(R.id.backHome).performClick();
        animate();
        assertEquals(-90, home.getRotation(), 0);

        pick(main, R.id.theme_picker, Themizer.DAY.id);
        pick(main, R.id.arabic_face_picker, Font.ALQURAN.id);
        // The third child of the size control is the increase button; a single press takes the
        // saved size to 25.
        View up = ((ViewGroup) main.findViewById(R.id.arabic_size)).getChildAt(2);
        // Down and up are separate events with an idle between, so work posted on press runs
        // before the release.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TestApp.idle();
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        main.findViewById(R.id.translit_show).performClick();
        main.findViewById(R.id.translat_face_picker).performClick();
        PopupWindow open = shadowOf(main.getApplication()).getLatestPopupWindow();

        main.findViewById(R.id.setting).findViewById(R.id.backHome).performClick();
        animate();
        assertFalse(open.isShowing());
        UserPreferences prefs = UserPreferences.getInstance(main);
        assertEquals(Themizer.DAY, prefs.theme);
        assertEquals(Font.ALQURAN, prefs.arabicText.font);
        assertEquals(25, prefs.arabicText.size);
        assertFalse(prefs.translitText.visible);
        assertEquals(Themizer.DAY.id, PreferenceManager.getDefaultSharedPreferences(main).getInt("theme", -1));

        assertTrue(main.isDestroyed());
        MainActivity again = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof MainActivity).findFirst().get();
        assertEquals(main.getColor(Themizer.DAY.backgroundPrimary),
                ((ColorDrawable) again.findViewById(R.id.home).getBackground()).getColor());
    }

    /**
     * Only _id, title and fr are filled; chapter two's text is the one the searches for
     * "intentions" hit.
     */
    private static void nawawi(MainActivity main) {
        TestApp.db(main).execSQL("INSERT INTO nawawi (_id, title, fr) VALUES (1, 'Chapitre un', 'Texte un'),"
                + " (2, 'Chapitre deux', 'Les actes ne valent que par les intentions')");
    }

    // the keyboard's action key on the home filter
    private static void search(MainActivity main, String query) {
        EditText filter = main.findViewById(R.id.filter);
        filter.setText(query);
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = filter.onCreateInputConnection(info);
        // Follows the EditorInfo the filter hands a keyboard. With no enter action a newline is
        // committed, otherwise the configured action is sent, as a soft keyboard would.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
        else keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        TestApp.idle();
    }

    /**
     * The books icon opens the bookmark list; the first row is returned after the list is checked
     * visible.
     */
    private static View bookmarks(MainActivity main) {
        main.findViewById(R.id.imageSelectBooks).performClick();
        animate();
        View list = main.findViewById(R.id.bookmarkList);
        assertEquals(View.VISIBLE, list.getVisibility());
        return row(list.findViewById(R.id.bookmark_list_items), 0);
    }

    private static void assertOnChapter(MainActivity main, int chapter) {
        Fragment shown = TestApp.shown(main);
        assertTrue(shown instanceof FragmentNawawiDetail);
        assertEquals(chapter, FragmentNawawiDetailArgs.fromBundle(shown.getArguments()).getChapter());
    }

    private static void pick(MainActivity main, int spinner, int index) {
        main.findViewById(spinner).performClick();
        TestApp.idle();
        row((RecyclerView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), index).performClick();
        TestApp.idle();
    }

    /**
     * The scroll only requests a layout; idling lets it run, so the view holder at that position
     * is bound before it is read.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // a finger on the screen: down at the centre of the view, moves by dx, up
    private static void touch(MainActivity main, View view, float dx) {
        // For a 400-px-wide view swiped with dx -200, moves go to -50, -100, -150 and -200 px at
        // 10 ms steps, and UP at 50 ms; with dx 0 there are no moves, just down and up.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Events go to the decor view so normal dispatch picks the target, as for a real finger.
        View screen = main.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dx != 0 && i <= 4; i++)
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        animate();
    }

    private static void tap(MainActivity main, View view) {
        touch(main, view, 0);
    }

    private static void swipe(MainActivity main, View row) {
        // Half the row's width to the left, far enough to uncover the toolbar in the bookmark
        // test.
        touch(main, row, -row.getWidth() / 2f);
    }

    /**
     * Advances the main looper's clock by one second in a single step, running everything due
     * within that time.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
