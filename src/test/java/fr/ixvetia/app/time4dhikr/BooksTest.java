package fr.ixvetia.app.time4dhikr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Bookmark;
import fr.ixvetia.app.time4dhikr.fragments.nawawi.FragmentNawawi;
import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;
import fr.ixvetia.app.time4dhikr.tools.progresswheel.ProgressWheel;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private static final int BOOKMARK = 0, SHARE = 2, COPY = 3, PLAY = 4, PLAY_BACKGROUND = 5;
    private static final int[] SLOTS = {R.id.book_items_11, R.id.book_items_12, R.id.book_items_13};

    @Before
    public void touchMode() {
        // the user taps, so no text takes the focus and scrolls its page
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void readsAChapterThenCopiesSharesBookmarksAndPlaysItsHadith() throws IOException {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO nawawi VALUES (1,'Les intentions','ar un','lat un','fr un'),"
                + "(2,'La religion','ar deux','lat deux','fr deux'),(3,'Les piliers','ar trois','lat trois','fr trois')");
        openBook(main, Book.NAWAWI);

        RecyclerView list = main.findViewById(R.id.chapter);
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("La religion", text(second, R.id.title));
        assertEquals("(1 Hadith)", text(second, R.id.subtitle));
        assertEquals("page 2", text(second, R.id.extra));

        assertEquals("Chercher dans Hadith Nawawi", ((EditText) main.findViewById(R.id.filter)).getHint().toString());
        filter(main, "deux", 1);
        row(list, 0).performClick();
        pass(100);

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("Les Hadiths de l'Imam Nawawi\nLa religion", text(main.getWindow().getDecorView(), R.id.actionBar_title));
        assertEquals("fr deux", text(row(page(pager).findViewById(R.id.page), 0), R.id.translation));
        pager.setCurrentItem(3, false);
        pass(100);
        assertEquals("Les Hadiths de l'Imam Nawawi\nLes piliers", text(main.getWindow().getDecorView(), R.id.actionBar_title));
        assertEquals("ar trois", text(row(page(pager).findViewById(R.id.page), 0), R.id.arabic));
        pager.setCurrentItem(0, false);
        pass(100);
        assertTrue(page(pager) instanceof ImageView);
        pager.setCurrentItem(2, false);
        pass(100);

        choose(page(pager), 0, COPY);
        assertEquals("Texte copié", ShadowToast.getTextOfLatestToast());
        String copied = main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("Les Hadiths de l'Imam Nawawi, page 2 #1\n\nar deux\n\nlat deux\n\nfr deux", copied.trim());

        choose(page(pager), 0, SHARE);
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(copied, shared.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        choose(page(pager), 0, BOOKMARK);
        View bar = main.findViewById(R.id.bookmark_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Page 2 #0", text(bar, R.id.bookmark_bar_note));
        bar.findViewById(R.id.bookmark_bar_save).performClick();
        Bookmark[] bookmarks = UserPreferences.getInstance(main).listBookmark();
        assertEquals(1, bookmarks.length);
        assertEquals(Book.NAWAWI, bookmarks[0].book);
        assertEquals("La religion", bookmarks[0].chapter);
        assertEquals(2, bookmarks[0].page);
        assertEquals(0, bookmarks[0].position);
        assertEquals("Page 2 #0", bookmarks[0].note);

        File audio = audio(main.getAppRoot() + "audio/.nawawi/002");
        assertEquals(audio, play(page(pager), 0, PLAY).getLocalFile());

        main.findViewById(R.id.actionBar_back).performClick();
        pass(100);
        assertTrue(TestApp.shown(main) instanceof FragmentNawawi);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.chapter)).getAdapter().getItemCount());
    }

    @Test
    public void aChapterCountedFromZeroOpensAndKeepsItsReadingProgress() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO firdaws VALUES (0,'Chapitre 0','ar','lat','" + "ligne<br/>".repeat(100) + "')");
        for (int i = 1; i < 15; i++)
            TestApp.db(main).execSQL("INSERT INTO firdaws VALUES (" + i + ",'Chapitre " + i + "','ar','lat','fr " + i + "')");
        openBook(main, Book.FIRDAWS);
        RecyclerView list = main.findViewById(R.id.chapter);
        row(list, 0).performClick();
        pass(100);
        assertEquals("Le paradis\nChapitre 0", text(main.getWindow().getDecorView(), R.id.actionBar_title));

        RecyclerView page = page(main.findViewById(R.id.pager)).findViewById(R.id.page);
        page.smoothScrollBy(0, 300);
        pass(3000);
        int offset = page.computeVerticalScrollOffset();
        int ratio = (int) ((offset + page.computeVerticalScrollExtent()) * 100f / page.computeVerticalScrollRange());
        assertTrue(offset > 0 && ratio < 100);

        main.findViewById(R.id.actionBar_back).performClick();
        pass(100);
        list = main.findViewById(R.id.chapter);
        assertEquals(ratio, progress(row(list, 0)));
        assertEquals(0, progress(row(list, 1)));

        // the fast scroller's handle, dragged from the top to the middle, takes the list halfway
        View scroller = main.findViewById(R.id.page_fast_scroller);
        int scrollable = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, scroller.getHeight() / 2f, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, scroller.getHeight() / 2f, 0));
        assertTrue(scrollable > 0 && Math.abs(list.computeVerticalScrollOffset() - scrollable / 2) < scrollable / 10);

        list.smoothScrollBy(0, 200);
        pass(3000);
        row(list, 0).performClick();
        pass(100);
        page = page(main.findViewById(R.id.pager)).findViewById(R.id.page);
        assertEquals(offset, page.computeVerticalScrollOffset());
    }

    @Test
    public void hisnulPagesHoldManyDuasWithTheirCategoriesAndAudio() throws IOException {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO hisnul_menu VALUES (1,'Au réveil',12),(2,'En s''habillant',1)");
        TestApp.db(main).execSQL("INSERT INTO hisnul_categories VALUES (1,'Matin','1,2'),(2,'Soir','3,1'),(3,'Nuit','2,3')");
        for (int i = 1; i <= 12; i++)
            TestApp.db(main).execSQL("INSERT INTO hisnul_chapter VALUES (" + i + ",1,'ar " + i + "','lat " + i + "','fr " + i + "','source'," + (i == 3 ? "'http://127.0.0.1/dua/3.mp3'" : "NULL") + ",1)");
        openBook(main, Book.HUSNIMUSLIM);

        RecyclerView list = main.findViewById(R.id.chapter);
        assertEquals("(12 Hadith)", text(row(list, 0), R.id.subtitle));
        filter(main, "habill", 1);
        assertEquals("En s'habillant", text(row(list, 0), R.id.title));
        filter(main, "", 2);
        row(list, 0).performClick();
        pass(100);

        View page = page(main.findViewById(R.id.pager));
        RecyclerView duas = page.findViewById(R.id.page);
        assertEquals(12, duas.getAdapter().getItemCount());
        View first = row(duas, 0);
        assertEquals("Au réveil", text(first, R.id.maintitle));
        assertEquals("Catégories : Matin,Soir", text(first, R.id.categories));
        assertEquals(View.GONE, first.findViewById(R.id.note_one).getVisibility());
        assertEquals("source", text(first, R.id.reference));
        assertEquals(View.GONE, row(duas, 1).findViewById(R.id.maintitle).getVisibility());

        choose(page, 2, COPY);
        String copied = main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("La citadelle du musulman, page 1 #3\n\nar 3\n\nlat 3\n\nfr 3"));

        choose(page, 0, PLAY);
        assertFalse(PlaybackService.getInstance().isPlaying());
        File audio = audio(main.getAppRoot() + "audio/.hisnul/003");
        IPlayItem played = play(page, 2, PLAY_BACKGROUND);
        assertEquals(audio, played.getLocalFile());
        assertEquals("http://127.0.0.1/dua/3.mp3", played.getRemoteUri().toString());

        // scrolled down and back, rows come in recycled views: each keeps its own title and margins
        int gap = Math.round(main.getResources().getDisplayMetrics().density * 100);
        duas.scrollBy(0, 5000);
        RecyclerView.LayoutParams last = (RecyclerView.LayoutParams) row(duas, 11).getLayoutParams();
        assertEquals(0, last.topMargin);
        assertEquals(gap, last.bottomMargin);
        duas.scrollBy(0, -5000);
        first = row(duas, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.maintitle).getVisibility());
        assertEquals(gap, ((RecyclerView.LayoutParams) first.getLayoutParams()).topMargin);
    }

    @Test
    public void charhNawawiShowsItsThreeNotesAndPlaysTheLesson() throws IOException {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO charhnawawi VALUES (1,'Les intentions','ar','lat','fr','note un','note deux','note trois')");
        openBook(main, Book.CHARH_NAWAWI);
        row(main.findViewById(R.id.chapter), 0).performClick();
        pass(100);

        View page = page(main.findViewById(R.id.pager));
        View hadith = row(page.findViewById(R.id.page), 0);
        assertEquals("note un", text(hadith, R.id.note_one));
        assertEquals("note deux", text(hadith, R.id.note_two));
        assertEquals("note trois", text(hadith, R.id.note_three));

        File audio = audio(main.getAppRoot() + "audio/.charhnawawi/000");
        assertEquals(audio, play(page, 0, PLAY).getLocalFile());
    }

    @Test
    public void rabbanaTitlesItsInvocationsAndRecitesTheirVerse() throws IOException {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO rabbana VALUES (1,'Al Kursy','ar 1','lat 1','fr 1','2/255'),"
                + "(2,'Rabbana 2','ar\\nsuite','lat 2','Notre Seigneur\\nDonne-nous (Coran 2/201)','2 / 201')");
        openBook(main, Book.RABBANA);
        row(main.findViewById(R.id.chapter), 0).performClick();
        pass(100);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("Ayat al-Kursy", text(row(page(pager).findViewById(R.id.page), 0), R.id.maintitle));

        pager.setCurrentItem(2, false);
        pass(100);
        View page = page(pager);
        View rabbana = row(page.findViewById(R.id.page), 0);
        assertEquals("Rabbana 2", text(rabbana, R.id.maintitle));
        assertEquals("Rabbana n° 2", text(rabbana, R.id.title));
        assertEquals("ar\nsuite", text(rabbana, R.id.arabic));
        assertTrue(text(rabbana, R.id.translation).startsWith("Notre Seigneur\nDonne-nous"));

        File audio = audio(main.getAppRoot() + "afasy/002/002201.mp3");
        assertEquals(audio, play(page, 0, PLAY).getLocalFile());
    }

    @Test
    public void sahihBukhariSectionHeadersAreShownAsHeaders() {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO sahihboukharitwo VALUES (1,'_Livre de la révélation','ar','lat','fr'),(2,'Le début','ar 2','lat 2','fr 2')");
        openBook(main, Book.SAHIH_BUKHARI_TWO);
        RecyclerView list = main.findViewById(R.id.chapter);
        View header = row(list, 0);
        assertEquals("Livre de la révélation", text(header, R.id.title));
        assertEquals("", text(header, R.id.subtitle));
        assertEquals(View.GONE, header.findViewById(R.id.progressWheel).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.progressWheel).getVisibility());

        header.performClick();
        pass(100);
        View page = page(main.findViewById(R.id.pager));
        assertEquals(View.INVISIBLE, row(page.findViewById(R.id.page), 0).findViewById(R.id.title).getVisibility());
        choose(page, 0, COPY);
        assertFalse(main.getSystemService(ClipboardManager.class).hasPrimaryClip());
    }

    @Test
    public void tawhidShowsAnUnmarkedArabicLineWhole() {
        MainActivity main = TestApp.start();
        TestApp.db(main).execSQL("INSERT INTO tawhid VALUES (1,'Le témoignage','ar','lat','Il dit :\nلا إله إلا الله\nالله')");
        openBook(main, Book.TAWHID);
        row(main.findViewById(R.id.chapter), 0).performClick();
        pass(100);
        View page = page(main.findViewById(R.id.pager));
        assertEquals("Il dit :\n\nلا إله إلا الله\n\nالله", text(row(page.findViewById(R.id.page), 0), R.id.translation).trim());
    }

    private static void openBook(MainActivity main, Book book) {
        RecyclerView books = main.findViewById(R.id.books);
        int row = (book.ordinal() + 2) / 3;
        books.scrollToPosition(row);
        TestApp.idle();
        books.findViewHolderForAdapterPosition(row).itemView.findViewById(SLOTS[(book.ordinal() - 1) % 3]).performClick();
        pass(100);
    }

    /** Types a keyword in the filter and waits for the chapter list to show that many rows. */
    private static void filter(MainActivity main, String keyword, int rows) {
        ((EditText) main.findViewById(R.id.filter)).setText(keyword);
        RecyclerView list = main.findViewById(R.id.chapter);
        for (int i = 0; i < 300 && list.getChildCount() != rows; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            TestApp.idle();
        }
        assertEquals(rows, list.getChildCount());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the pager shows. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return pager.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    /** Taps a text of the page and a button of the menu that opens. */
    private static void choose(View page, int position, int button) {
        row(page.findViewById(R.id.page), position).performClick();
        CircleMenuView menu = page.findViewById(R.id.circle_menu);
        assertTrue(menu.isOpen());
        pass(400);
        menu.getChildAt(button).performClick();
        pass(400);
    }

    /** Chooses a play button and returns the item the service played (the audio bar's animations run it to its end). */
    private static IPlayItem play(View page, int position, int button) {
        List<PlaybackService.FailureMode> ends = new ArrayList<>();
        PlaybackService.getInstance().addOnOperationFinishedListener((service, operation, mode) -> ends.add(mode));
        choose(page, position, button);
        assertEquals(Arrays.asList(PlaybackService.FailureMode.END_OF_PLAYLIST), ends);
        return PlaybackService.getInstance().getPlaylist().get(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int progress(View row) throws ReflectiveOperationException {
        Field progress = ProgressWheel.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(row.findViewById(R.id.progressWheel));
    }

    /** A local recording the player knows, where the app looks before any download. */
    private static File audio(String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 10));
        return file;
    }

    private static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
