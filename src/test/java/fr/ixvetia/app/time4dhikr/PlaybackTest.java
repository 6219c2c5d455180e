/*
 * Robolectric tests of audio playback as MainActivity, PlaybackService and the audio bar run it
 * together. Each Al-Fatiha ayah is registered with ShadowMediaPlayer as 3 s long. The
 * choreographer is paused so that time passes only through idle(). Events reaching MainActivity's
 * PlaybackListener are captured by a proxy in record() and compared as ordered lists. Playback is
 * driven through notification actions, audio-bar buttons and the seek bar, and one test serves
 * missing files from a MockWebServer whose address goes in the time4dhikr.host system property.
 */
package fr.ixvetia.app.time4dhikr;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import fr.ixvetia.app.time4dhikr.datas.Reciter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.PlayList;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static MainActivity start() {
        MainActivity main = TestApp.start();
        // from here the clock moves only in idle(): else each animation frame moves it on and a playlist plays out at once
        ShadowChoreographer.setPaused(true);
        return main;
    }

    /** Al-Fatiha 1-2 by Afasy, the way the Quran screens build a playlist; 3 s each once on disk. */
    private static List<IPlayItem> ayat(MainActivity main, boolean onDisk) throws Exception {
        // Each local path gets a 3000 ms duration and a 10 ms preparation delay in
        // ShadowMediaPlayer. The parent folder is made even when the file is left absent, so a
        // later download has somewhere to write.
        List<IPlayItem> items = Surah.S1.getPlaylist(Reciter.AFASY, 1, 2, main.getAppRoot());
        for (IPlayItem item : items) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getLocalFile().getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 10));
            item.getLocalFile().getParentFile().mkdirs();
            if (onDisk)
                assertTrue(item.getLocalFile().createNewFile());
        }
        return items;
    }

    /** Records what MainActivity tells its playback listener (repeats folded), still passing it on to the audio bar. */
    private static List<String> record(MainActivity main) {
        List<String> events = new ArrayList<>();
        AudioBarView bar = main.getAudioBar();
        main.setPlaybackListener((PlaybackListener) Proxy.newProxyInstance(PlaybackListener.class.getClassLoader(),
                new Class<?>[]{PlaybackListener.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    // Only the second argument of onRunning is kept, so ticks within one ayah
                    // collapse: "onStarting 0" then every tick gives just "onRunning 3000" once.
                    String event = name.equals("onStarting") ? name + " " + args[0] : name.equals("onRunning") ? name + " " + args[1] : name;
                    if (events.isEmpty() || !events.get(events.size() - 1).equals(event))
                        events.add(event);
                    // Passes each call on to the audio bar, so the UI still updates while events
                    // are recorded.
                    return method.invoke(bar, args);
                }));
        return events;
    }

    private static PlaybackService service() {
        return PlaybackService.getInstance();
    }

    /** Moves the clock on in small steps, so that the animations go frame by frame. */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void press(int action) throws Exception {
        // Indices follow the service's notification actions: 0 previous, 1 play/pause, 2 next, 3
        // stop.
        shadowOf(service()).getLastForegroundNotification().actions[action].actionIntent.send();
        idle(100);
    }

    private static void click(MainActivity main, int button) {
        main.getAudioBar().findViewById(button).performClick();
        idle(100);
    }

    /**
     * Two continuous 3 s ayat end well within 15 s. The run must report both starts and the end of
     * playlist, then drop the foreground state and show the bar as stopped.
     */
    @Test
    public void aPlaylistPlaysToItsEndOnTheAudioBar() throws Exception {
        MainActivity main = start();
        main.readAya(new PlayList(ayat(main, true), true));
        List<String> events = record(main);
        idle(100);

        AudioBarView bar = main.getAudioBar();
        assertTrue(bar.isPlaying());
        assertEquals("00:03", ((TextView) bar.findViewById(R.id.quickbar_audio_duration)).getText().toString());
        idle(15000);
        assertEquals(asList("onStarting 0", "onRunning 3000", "onStarting 1", "onRunning 3000", "onEndOfPlaylist"), events);
        assertFalse(service().isPlaying());
        assertTrue(shadowOf(service()).isForegroundStopped());
        assertFalse(bar.isPlaying());
    }

    @Test
    public void theNotificationActionsPauseMoveAndStopWhatIsPlaying() throws Exception {
        MainActivity main = start();
        main.readAya(new PlayList(ayat(main, true), true));
        List<String> events = record(main);
        idle(100);

        // Pause, then 10 s of idling must add no events. Resume, next, previous and stop then give
        // ayah 1 and ayah 0 again and no end of playlist.
        press(1);
        assertFalse(service().isPlaying());
        idle(10000);
        press(1);
        assertTrue(service().isPlaying());
        press(2);
        press(0);
        press(3);
        assertFalse(service().isPlaying());
        assertTrue(shadowOf(service()).isForegroundStopped());
        assertEquals(asList("onStarting 0", "onRunning 3000", "onStarting 1", "onRunning 3000", "onStarting 0", "onRunning 3000"), events);
    }

    @Test
    public void theAudioBarButtonsPauseMoveAndStopThePlayback() throws Exception {
        MainActivity main = start();
        main.readAya(new PlayList(ayat(main, true), true));
        List<String> events = record(main);
        idle(100);

        // The same sequence through the audio bar's buttons must yield the same events.
        click(main, R.id.quickbar_audio_pause);
        assertFalse(service().isPlaying());
        click(main, R.id.quickbar_audio_play);
        assertTrue(service().isPlaying());
        click(main, R.id.quickbar_audio_next);
        click(main, R.id.quickbar_audio_prev);
        click(main, R.id.quickbar_audio_stop);
        assertFalse(service().isPlaying());
        assertTrue(shadowOf(service()).isForegroundStopped());
        assertEquals(asList("onStarting 0", "onRunning 3000", "onStarting 1", "onRunning 3000", "onStarting 0", "onRunning 3000"), events);
    }

    @Test
    public void theSeekBarMovesThePlaybackWhereItIsLetGo() throws Exception {
        MainActivity main = start();
        main.readAya(new PlayList(ayat(main, true), true));
        idle(100);

        SeekBar seek = main.findViewById(R.id.quickbar_audio_seekbar);
        SeekBar.OnSeekBarChangeListener finger = shadowOf(seek).getOnSeekBarChangeListener();
        // Progress moved while the thumb is held. The position shown a second after release must
        // read 00:02.
        finger.onStartTrackingTouch(seek);
        seek.setProgress(1000);
        seek.setProgress(2000);
        finger.onStopTrackingTouch(seek);
        idle(1000);
        assertEquals("00:02", ((TextView) main.findViewById(R.id.quickbar_audio_time)).getText().toString());
    }

    /**
     * After recreate(), only the listener recorded on the new activity hears playback; the old
     * one's list stays empty.
     */
    @Test
    public void aScreenMadeAgainAloneHearsThePlayback() throws Exception {
        MainActivity old = TestApp.start();
        List<String> heard = record(old);
        old.recreate();
        TestApp.idle();
        ShadowChoreographer.setPaused(true);
        MainActivity main = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof MainActivity).findFirst().get();
        main.readAya(new PlayList(ayat(main, true), true));
        List<String> events = record(main);
        idle(100);
        assertEquals(asList("onStarting 0", "onRunning 3000"), events);
        assertEquals(asList(), heard);
    }

    @Test
    public void missingAyatAreDownloadedThenPlayedAndAFailedDownloadIsShown() throws Exception {
        MockWebServer server = new MockWebServer();
        // Responses are served in order. The first readAya hits the 404 for 001001 and fails. The
        // second readAya downloads 001001 and 001002 with bodies "1" and "2", which the three
        // request paths and the second file's contents confirm.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("1"));
        server.enqueue(new MockResponse().setBody("2"));
        server.start();
        System.setProperty("time4dhikr.host", "http://" + server.getHostName() + ":" + server.getPort());
        try {
            MainActivity main = start();
            List<IPlayItem> items = ayat(main, false);
            main.readAya(new PlayList(items, true));
            List<String> events = record(main);
            idle(100);
            assertEquals(asList("onDownloadFailure"), events);
            assertFalse(service().isPlaying());
            assertEquals("Erreur lors du téléchargement", ((TextView) main.findViewById(R.id.quickbar_audio_toast)).getText().toString());

            main.readAya(new PlayList(items, true));
            events = record(main);
            idle(100);
            assertEquals(asList("onDownloading", "onDownloadSuccess", "onStarting 0", "onRunning 3000"), events);
            assertTrue(service().isPlaying());
            assertEquals("/res/audio/afasy/001001.mp3", server.takeRequest().getPath());
            assertEquals("/res/audio/afasy/001001.mp3", server.takeRequest().getPath());
            assertEquals("/res/audio/afasy/001002.mp3", server.takeRequest().getPath());
            assertEquals("2", new String(Files.readAllBytes(items.get(1).getLocalFile().toPath())));
            // Two 3 s ayat within 6 s, so the run ends with onEndOfPlaylist.
            idle(6000);
            assertEquals(asList("onDownloading", "onDownloadSuccess", "onStarting 0", "onRunning 3000", "onStarting 1", "onRunning 3000", "onEndOfPlaylist"), events);
        } finally {
            // Cleared in finally so later tests do not download from this server.
            System.clearProperty("time4dhikr.host");
            server.shutdown();
        }
    }
}
