/*
 * Exercises the Quran screens on a seeded database. start fills QURAN_AYAT and the Hamidullah
 * table with marker texts such as "ar 2:26", "tr 2:26" and "fr 2:26", so every assertion shows
 * which verse and which column a view holds. The helpers chain together: quran opens the list from
 * the home banner, surah and quarter open a page from it, menu taps a verse and a circle-menu
 * button, and learn sets the learning pickers. Recitations are empty files registered as 3 s each,
 * and played records the files the service starts. Translation downloads go to a MockWebServer
 * whose address is placed in the time4dhikr.host property, cleared after each test by stopServer.
 */
package fr.ixvetia.app.time4dhikr;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.triggertrap.seekarc.SeekArc;

import fr.ixvetia.app.time4dhikr.datas.Reciter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuran;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranDetail;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranLearning;
import fr.ixvetia.app.time4dhikr.helpers.quran.TranslationHelper;
import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinnerView;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    /**
     * Set by start, which every test calls first; the instance helpers depend on it.
     */
    private MainActivity main;
    /**
     * Only tests that need HTTP create it; stopServer shuts it down when set.
     */
    private MockWebServer server;

    /** The app on its home screen, with the test verses in Arabic, transliteration and Hamidullah's French. */
    private void start() {
        main = TestApp.start();
        // from here the clock moves only in idle(ms)
        ShadowChoreographer.setPaused(true);
        for (String line : lines("ar")) {
            // split takes a regular expression, so the pipe is escaped: "1|3|ar 1:3" gives ["1",
            // "3", "ar 1:3"].
            String[] v = line.split("\\|");
            // Five columns: surah, verse, then the Arabic marker and two copies with "ar"
            // replaced. For example "ar 1:3" also gives "tr 1:3" and "raw 1:3".
            TestApp.db(main).execSQL("INSERT INTO QURAN_AYAT VALUES (?,?,?,?,?)", new Object[]{v[0], v[1], v[2], v[2].replace("ar", "tr"), v[2].replace("ar", "raw")});
        }
        load(Translator.fr_hamidullah, "fr");
    }

    /** Al-Fatiha 1-7 and Al-Baqara 1-44 (the quarter C1 is 1:1-2:25, C2 is 2:26-2:43) in tanzil's text form: "2|26|fr 2:26". */
    private static List<String> lines(String language) {
        List<String> lines = new ArrayList<>();
        // 7 lines for surah 1 plus 44 for surah 2, 51 in all.
        for (int v = 1; v <= 7; v++)
            lines.add("1|" + v + "|" + language + " 1:" + v);
        for (int v = 1; v <= 44; v++)
            lines.add("2|" + v + "|" + language + " 2:" + v);
        return lines;
    }

    private void load(Translator translator, String language) {
        // Each line becomes three bound values (surah, verse, text) in the table named by the
        // translator.
        for (String line : lines(language))
            TestApp.db(main).execSQL("INSERT INTO " + translator.table + " VALUES (?,?,?)", line.split("\\|"));
    }

    /** Moves the clock on by steps, as frames do. */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition alone creates no views. The exact 1080×1920 measure and layout make the
        // RecyclerView bind rows around the position. Without it findViewHolderForAdapterPosition
        // returns null and .itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Home banner → the Quran list. */
    private RecyclerView quran() {
        row(main.findViewById(R.id.books), 0).performClick();
        idle(500);
        // Confirms the click really led to the list before any further step uses its views.
        assertTrue(TestApp.shown(main) instanceof FragmentQuran);
        return main.findViewById(R.id.chapter);
    }

    /** The page the reader shows. */
    private View page() {
        assertTrue(TestApp.shown(main) instanceof FragmentQuranDetail);
        ViewPager pager = main.findViewById(R.id.pager);
        // Pages are tagged "P" plus a three-digit item number, for example item 2 gives "P002";
        // the tests compare this tag.
        return pager.findViewWithTag(String.format("P%03d", pager.getCurrentItem()));
    }

    /** "number | arabic | transliteration | translation" of a page row. */
    private static String verse(View page, int position) {
        View row = row(page.findViewById(R.id.page), position);
        // For surah 2, position 1 reads "1 | ar 2:1 | tr 2:1 | fr 2:1".
        return text(row, R.id.tv5) + " | " + text(row, R.id.tv2) + " | " + text(row, R.id.tv3) + " | " + text(row, R.id.tv4);
    }

    /** The surah list's row → its page. */
    private View surah(int number) {
        row(quran(), number).performClick();
        idle(500);
        return page();
    }

    /** The quarter list's row → its page. */
    private View quarter(int number) {
        quran();
        // This switches the list to quarters. In that mode row 2 opens C2, 2:26-2:43, as the first
        // test checks.
        main.findViewById(R.id.imageSelectBooks).performClick();
        row(main.findViewById(R.id.chapter), number).performClick();
        idle(500);
        return page();
    }

    /** Taps a verse row, then a button of the circle menu it opens. */
    private static void menu(View page, int position, int button) {
        // The 400 ms waits let the circle menu open and the chosen action take effect. In these
        // tests button 1 opens learning, 4 recites one verse and 5 recites on to the end.
        row(page.findViewById(R.id.page), position).performClick();
        idle(400);
        ((ViewGroup) page.findViewById(R.id.circle_menu)).getChildAt(button).performClick();
        idle(400);
    }

    /** Afasy's recitation of count verses from surah:from on disk, 3 s each. */
    private void recitations(Surah surah, int from, int count) throws Exception {
        for (IPlayItem item : surah.getPlaylist(Reciter.AFASY, from, count, main.getAppRoot())) {
            File file = item.getLocalFile();
            file.getParentFile().mkdirs();
            // The file must be new; it stays empty, since only the path and its registered 3000 ms
            // length matter to the shadow player.
            assertTrue(file.createNewFile());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 10));
        }
    }

    /** The files the service starts to play, from now on ("001003"). */
    private static List<String> played() {
        List<String> files = new ArrayList<>();
        // Only starts are recorded, so the running callback is left empty.
        PlaybackService.getInstance().addOnOperationStartedListener(new PlaybackService.OnOperationStartedListener() {
            @Override
            public void OnOperationStarted(PlaybackService service, PlaybackService.Operation operation) {
                // Each start adds the last path segment without its extension, for example
                // "001003.mp3" gives "001003".
                files.add(service.getPlaylistUri().getLastPathSegment().replace(".mp3", ""));
            }

            @Override
            public void OnOperationRunning(PlaybackService service, PlaybackService.Operation operation, int duration, int current) {
            }
        });
        return files;
    }

    /** A verse's menu → learning, verses from..to of the page's surah, repeat times (the picker's up button held). */
    private void learn(View page, int from, int to, int repeat) {
        // Row 1 is the page's first verse, and button 1 of its menu opens learning.
        menu(page, 1, 1);
        assertTrue(TestApp.shown(main) instanceof FragmentQuranLearning);
        ((TextSpinnerView) main.findViewById(R.id.fromverse_picker)).setSelected(from - 1);
        ((TextSpinnerView) main.findViewById(R.id.toverse_picker)).setSelected(to - 1);
        // Child 2 of the repeat picker is used as its up button. Repeat starts at 1, so repeat 2
        // means one press held for 100 ms.
        View up = ((ViewGroup) main.findViewById(R.id.repeat_picker)).getChildAt(2);
        for (int i = 1; i < repeat; i++) {
            // obtain(downTime, eventTime, action, x, y, metaState); times and coordinates are all
            // zero here.
            up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            idle(100);
            up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    /** The learning arc's progress, 0..100. */
    private int arc() throws Exception {
        // SeekArc's progress field is private and read by reflection; getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        Field progress = SeekArc.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(main.findViewById(R.id.learn_seek_arc));
    }

    /** The reader's settings button → the translation list → one translation. */
    private void pick(Translator translator) {
        main.findViewById(R.id.actionBar_setting).performClick();
        // The popup the settings click has just opened.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        // The translator's id is used as the row position, so the popup's list order must follow
        // the ids.
        row((RecyclerView) popup.getContentView(), translator.id).performClick();
        idle(500);
    }

    private static MockWebServer server(MockResponse... responses) throws Exception {
        MockWebServer server = new MockWebServer();
        for (MockResponse response : responses)
            server.enqueue(response);
        server.start();
        System.setProperty("time4dhikr.host", "http://" + server.getHostName() + ":" + server.getPort());
        return server;
    }

    @After
    public void stopServer() throws Exception {
        // Cleared on every test, including those that never set it.
        System.clearProperty("time4dhikr.host");
        if (server != null)
            server.shutdown();
    }

    @Test
    public void theListsOpenASurahOrAQuarterWithItsVerses() {
        start();
        RecyclerView list = quran();
        assertEquals(115, list.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.filter)).setText("vache");
        idle(500);
        // The filter "vache" leaves two rows, and row 1 of them opens surah 2 (page P002).
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        idle(500);

        View page = page();
        assertEquals("P002", page.getTag());
        // Row positions equal verse numbers, and 45 items for 44 seeded verses means position 0 is
        // not a verse row.
        assertEquals("1 | ar 2:1 | tr 2:1 | fr 2:1", verse(page, 1));
        assertEquals("44 | ar 2:44 | tr 2:44 | fr 2:44", verse(page, 44));
        assertEquals(45, ((RecyclerView) page.findViewById(R.id.page)).getAdapter().getItemCount());

        // back to the list, in quarters
        main.findViewById(R.id.actionBar_back).performClick();
        idle(500);
        main.findViewById(R.id.imageSelectBooks).performClick();
        // The quarter mode is stored in the user preferences, not only shown.
        assertTrue(main.getUserPreferences().chapterMode);
        list = main.findViewById(R.id.chapter);
        assertEquals(241, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        idle(500);

        page = page();
        assertEquals("P002", page.getTag());
        // C2 has 18 verses, 2:26-2:43, at positions 1 to 18; with the extra row 0 that makes 19
        // items.
        assertEquals("26 | ar 2:26 | tr 2:26 | fr 2:26", verse(page, 1));
        assertEquals("43 | ar 2:43 | tr 2:43 | fr 2:43", verse(page, 18));
        assertEquals(19, ((RecyclerView) page.findViewById(R.id.page)).getAdapter().getItemCount());
    }

    @Test
    public void aTranslationNotLoadedIsDownloadedThenShown() throws Exception {
        // The served file is a title line followed by the 51 seeded lines carrying the marker
        // "l'en".
        server = server(new MockResponse().setBody("Saheeh International\n" + String.join("\n", lines("l'en"))));
        start();
        View page = surah(2);
        pick(Translator.en_sahih);

        // The translation is requested by its id with the text format.
        assertEquals("/trans/?type=txt-2&transID=en.sahih", server.takeRequest().getPath());
        assertEquals(Translator.en_sahih, main.getUserPreferences().translator);
        assertEquals("1 | ar 2:1 | tr 2:1 | l'en 2:1", verse(page, 1));
        assertEquals("44 | ar 2:44 | tr 2:44 | l'en 2:44", verse(page, 44));
    }

    @Test
    public void aVerseIsRecitedAloneOrOnToTheEndOfItsSurah() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        View page = surah(1);
        List<String> played = played();

        // Verse 3 alone: after 4000 ms, longer than its 3000 ms, playback has stopped.
        menu(page, 3, 4);
        assertTrue(PlaybackService.getInstance().isPlaying());
        assertEquals("L'ouverture - الفاتحة", text(main.getAudioBar(), R.id.quickbar_audio_subtitle));
        idle(4000);
        assertFalse(PlaybackService.getInstance().isPlaying());
        // From verse 5 to the end of the 7-verse surah, verses 5, 6 and 7 take 9000 ms, within the
        // 10000 ms wait.
        menu(page, 5, 5);
        idle(10000);
        assertEquals(asList("001003", "001005", "001006", "001007"), played);
        assertFalse(PlaybackService.getInstance().isPlaying());
    }

    @Test
    public void learningShowsTheChosenVersesInTurnAsOftenAsAskedThenTheSettingsAgain() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        learn(surah(1), 1, 3, 2);
        main.findViewById(R.id.start_button).performClick();
        View settings = main.findViewById(R.id.learn_settings);
        assertEquals(View.GONE, settings.getVisibility());
        idle(1500);
        // After 1500 ms the learning arc stands at 33 of 100.
        assertEquals(33, arc());

        List<String> shown = new ArrayList<>(asList(text(R.id.verse_content)));
        // The loop polls every 100 ms for up to 200 rounds (20 s) and stops once the settings
        // reappear. Three verses twice at 3 s each take 18 s, which fits.
        for (int t = 0; t < 200 && settings.getVisibility() == View.GONE; t++) {
            idle(100);
            if (!shown.get(shown.size() - 1).equals(text(R.id.verse_content)))
                shown.add(text(R.id.verse_content));
        }
        // The text is cleared when learning ends, so the last entry is empty.
        assertEquals(asList("ar 1:1", "ar 1:2", "ar 1:3", "ar 1:1", "ar 1:2", "ar 1:3", ""), shown);
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertFalse(PlaybackService.getInstance().isPlaying());
        main.findViewById(R.id.actionBar_back).performClick();
        idle(500);
        // Back returns to the surah page learning was opened from.
        assertEquals("P001", page().getTag());
    }

    @Test
    public void aLoadedTranslationIsShownAtOnceOnAQuarterPageToo() throws Exception {
        server = server();
        start();
        load(Translator.en_sahih, "en");
        View page = quarter(2);
        pick(Translator.en_sahih);

        // The table was already loaded, so no request reaches the server.
        assertEquals(0, server.getRequestCount());
        assertEquals(Translator.en_sahih, main.getUserPreferences().translator);
        assertEquals("26 | ar 2:26 | tr 2:26 | en 2:26", verse(page, 1));
    }

    @Test
    public void aFailedDownloadOrABadFileKeepsTheTranslationThatWasShown() throws Exception {
        // Each pick uses one response, first the 404 and then a 200 body the app does not accept;
        // the same error and state are expected both times.
        server = server(new MockResponse().setResponseCode(404), new MockResponse().setBody("2|25|en|2:25"));
        start();
        View page = surah(2);
        for (int i = 0; i < 2; i++) {
            pick(Translator.en_sahih);
            assertEquals("Erreur de téléchargement", text(main.getAudioBar(), R.id.quickbar_audio_toast));
            assertEquals(Translator.fr_hamidullah, main.getUserPreferences().translator);
            assertEquals("1 | ar 2:1 | tr 2:1 | fr 2:1", verse(page, 1));
        }
        assertEquals(2, server.getRequestCount());
        // Neither attempt leaves the translation marked as loaded.
        assertFalse(TranslationHelper.getInstance(main, Translator.en_sahih).isLoaded());
    }

    @Test
    public void recitingFromAVerseOfAQuarterGoesOnIntoTheNextSurahUpToTheQuartersEnd() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        recitations(Surah.S2, 1, 25);
        View page = quarter(1);
        List<String> played = played();

        // Row 7 of quarter C1 is 1:7. From there playback runs into surah 2 and stops at 2:25,
        // where C1 ends: 26 files at 3 s each, 78 s, within the 80000 ms wait.
        menu(page, 7, 5);
        idle(80000);
        List<String> expected = new ArrayList<>(asList("001007"));
        for (int v = 1; v <= 25; v++)
            expected.add(String.format("002%03d", v));
        assertEquals(expected, played);
        assertFalse(PlaybackService.getInstance().isPlaying());
    }

    @Test
    public void learningOpenedFromAQuarterGoesBackToTheQuarter() throws Exception {
        start();
        // Row 1 of quarter C2 is 2:26, and button 1 opens learning.
        menu(quarter(2), 1, 1);
        assertTrue(TestApp.shown(main) instanceof FragmentQuranLearning);
        main.findViewById(R.id.actionBar_back).performClick();
        idle(500);
        // Back leads to the quarter page, whose first verse is 2:26.
        assertEquals("26 | ar 2:26 | tr 2:26 | fr 2:26", verse(page(), 1));
    }

    @Test
    public void theLearningButtonsMoveAndPauseThePlayback() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        learn(surah(1), 1, 3, 1);
        List<String> played = played();
        main.findViewById(R.id.start_button).performClick();
        idle(500);

        // Next moves to 1:2 and previous back to 1:1, and each move starts its file anew, giving
        // 001001, 001002, 001001.
        main.findViewById(R.id.learn_play_next).performClick();
        idle(500);
        assertEquals("ar 1:2", text(R.id.verse_content));
        main.findViewById(R.id.learn_play_prev).performClick();
        idle(500);
        assertEquals("ar 1:1", text(R.id.verse_content));
        assertEquals(asList("001001", "001002", "001001"), played);
        main.findViewById(R.id.learn_play_pause).performClick();
        // After 5000 ms, longer than a 3 s verse, nothing plays, so the pause held.
        idle(5000);
        assertFalse(PlaybackService.getInstance().isPlaying());
        main.findViewById(R.id.learn_play_pause).performClick();
        // No idle is needed: resuming shows at once in isPlaying.
        assertTrue(PlaybackService.getInstance().isPlaying());
    }

    @Test
    public void withPausesLearningWaitsAVersesLengthBeforeTheNextOneAndShowsTheChosenText() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        learn(surah(1), 1, 2, 1);
        // Pauses are turned on and the shown text is set to the translation, hence "fr 1:1" rather
        // than "ar 1:1".
        main.findViewById(R.id.pause_picker).performClick();
        main.findViewById(R.id.lang_translation).performClick();
        main.findViewById(R.id.start_button).performClick();
        idle(500);
        assertEquals("fr 1:1", text(R.id.verse_content));
        assertTrue(PlaybackService.getInstance().isPlaying());

        // By 3500 ms verse 1 has ended and the pause, as long as the verse, is running. By 6500 ms
        // it is over and verse 2 plays.
        idle(3000);
        assertEquals("fr 1:1", text(R.id.verse_content));
        assertFalse(PlaybackService.getInstance().isPlaying());
        idle(3000);
        assertEquals("fr 1:2", text(R.id.verse_content));
        assertTrue(PlaybackService.getInstance().isPlaying());
    }

    @Test
    public void learningFromAVerseAfterTheLastOneTakesTheVersesBetweenThem() throws Exception {
        start();
        recitations(Surah.S1, 1, 7);
        // A start verse after the end verse still gives verses 1 to 3, played in order.
        learn(surah(1), 3, 1, 1);
        List<String> played = played();
        main.findViewById(R.id.start_button).performClick();
        idle(10000);
        assertEquals(asList("001001", "001002", "001003"), played);
    }
}
