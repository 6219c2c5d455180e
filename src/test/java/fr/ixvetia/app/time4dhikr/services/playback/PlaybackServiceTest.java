package fr.ixvetia.app.time4dhikr.services.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    private PlaybackService service;
    private final List<String> events = new ArrayList<>();
    private int runningDuration;

    @Before
    public void setUp() {
        service = Robolectric.setupService(PlaybackService.class);
        service.addOnOperationStartedListener(new PlaybackService.OnOperationStartedListener() {
            @Override
            public void OnOperationStarted(PlaybackService s, PlaybackService.Operation operation) {
                events.add(operation + " " + s.getPlaylistPosition());
            }

            @Override
            public void OnOperationRunning(PlaybackService s, PlaybackService.Operation operation, int duration, int current) {
                runningDuration = duration;
            }
        });
        service.addOnOperationFinishedListener((s, operation, mode) -> events.add(operation + " " + mode));
    }

    private File file(int id) {
        return new File(service.getFilesDir(), id + ".mp3");
    }

    private void create(int id) throws IOException {
        assertTrue(file(id).createNewFile());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file(id).getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 10));
    }

    private void play(int count) {
        final List<IPlayItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++)
            items.add(new PlayItem(i, file(i), Uri.parse("http://127.0.0.1/" + i + ".mp3")));
        service.requestChangeMediaSourceOperation(new PlayList(items, true));
        service.requestPlayMediaOperation();
        idle(100);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void press(int action) throws Exception {
        shadowOf(service).getLastForegroundNotification().actions[action].actionIntent.send();
        idle(100);
    }

    @Test
    public void playsThePlaylistToTheEnd() throws IOException {
        create(0);
        create(1);
        play(2);
        assertTrue(service.isPlaying());
        idle(10000);
        assertEquals(Arrays.asList("PLAY 0", "PLAY 1", "STOP END_OF_PLAYLIST"), events);
        assertEquals(3000, runningDuration);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void playPauseActionTogglesPause() throws Exception {
        create(0);
        play(1);
        press(1);
        assertFalse(service.isPlaying());
        idle(10000);
        assertEquals(Arrays.asList("PLAY 0"), events);
        press(1);
        assertTrue(service.isPlaying());
        idle(10000);
        assertEquals(Arrays.asList("PLAY 0", "STOP END_OF_PLAYLIST"), events);
    }

    @Test
    public void nextAndPreviousActionsChangeTheItem() throws Exception {
        for (int i = 0; i < 3; i++)
            create(i);
        play(3);
        press(2);
        press(2);
        press(0);
        assertEquals(Arrays.asList("PLAY 0", "PLAY 1", "PLAY 2", "PLAY 1"), events);
        assertTrue(service.isPlaying());
    }

    @Test
    public void stopActionStopsAndRemovesTheNotification() throws Exception {
        create(0);
        play(1);
        press(3);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(Arrays.asList("PLAY 0", "STOP NONE"), events);
    }

    @Test
    public void missingFileGivesMediaAccessErrorThenRestartPlays() throws IOException {
        play(1);
        assertEquals(Arrays.asList("PLAY MEDIA_ACCESS_ERROR"), events);
        assertFalse(service.isPlaying());
        create(0);
        service.requestRestartMediaSourceOperation();
        service.requestPlayMediaOperation();
        idle(100);
        assertEquals(Arrays.asList("PLAY MEDIA_ACCESS_ERROR", "PLAY 0"), events);
        assertTrue(service.isPlaying());
    }
}
