/*
 * Plays a playlist of local audio files through one MediaPlayer. The service keeps it in
 * foreground with a notification while sound plays. A caller binds, registers listeners and hands
 * over an IPlaylist. open() resets the player, loads the item's local file and prepares it
 * asynchronously; the prepared callback starts playback when playWhenReady is set, and the
 * completion callback opens the playlist's next item or ends the run. Every request checks the
 * mirrored MediaPlayerState first, and all callbacks and the one-second progress ticker run on the
 * main looper, so the fields are shared without locking.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.receivers.NextBroadcastReceiver;
import fr.ixvetia.app.time4dhikr.receivers.PlayPauseBroadcastReceiver;
import fr.ixvetia.app.time4dhikr.receivers.PreviousBroadcastReceiver;
import fr.ixvetia.app.time4dhikr.receivers.StopServiceBroadcastReceiver;

/**
 * Plays the local files of an IPlaylist with a MediaPlayer, in the foreground with a notification while it plays.
 */
public class PlaybackService extends Service {

    /**
     * PLAY is reported when an item cannot be opened; STOP is reported when a stop is requested or
     * the playlist runs out.
     */
    public enum Operation {
        PLAY, STOP
    }

    /**
     * NONE goes with a requested stop. END_OF_PLAYLIST goes with completion when the playlist has
     * no next item. MEDIA_ACCESS_ERROR is sent when the item's file is missing or setDataSource
     * throws.
     */
    public enum FailureMode {
        NONE, END_OF_PLAYLIST, MEDIA_ACCESS_ERROR
    }

    /**
     * OnOperationStarted fires only when start() begins an item from PREPARED or
     * PLAYBACK_COMPLETE, not when it resumes from PAUSED. OnOperationRunning fires about once a
     * second from the ticker, with the player's duration and position in milliseconds.
     */
    public interface OnOperationStartedListener {
        void OnOperationStarted(PlaybackService service, Operation operation);

        void OnOperationRunning(PlaybackService service, Operation operation, int duration, int current);
    }

    public interface OnOperationFinishedListener {
        void OnOperationFinished(PlaybackService service, Operation operation, FailureMode mode);
    }

    /**
     * Called only from the MediaPlayer error callback, after halt() has dropped focus and the
     * foreground state.
     */
    public interface OnPendingOperationsCancelledListener {
        void OnPendingOperationsCancelled(PlaybackService service);
    }

    /**
     * Hands in-process clients the running service object itself, so they call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    private static final String CHANNEL = "playback";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Ducking fades to 0.2 over 500 ms; regaining focus fades back to 1.0 over 500 ms, both
     * through fadeTo().
     */
    private static final VolumeProfile VOLUME_PROFILE = new VolumeProfile() {
        @Override
        public float getDuckingVolume() {
            return 0.2f;
        }

        @Override
        public float getNormalVolume() {
            return 1f;
        }

        @Override
        public int getDuckingTransitionDuration() {
            return 500;
        }

        @Override
        public int getAudioFocusRegainedTransitionDuration() {
            return 500;
        }
    };

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance() returns null while no service
     * exists.
     */
    private static PlaybackService instance;

    private final IBinder binder = new LocalBinder();
    /**
     * Main-looper handler that drives the ticker on the same thread as the player callbacks, so
     * state and listeners need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnOperationStartedListener> startedListeners = new ArrayList<>();
    private final List<OnOperationFinishedListener> finishedListeners = new ArrayList<>();
    private final List<OnPendingOperationsCancelledListener> cancelledListeners = new ArrayList<>();

    private MediaPlayer player;
    /**
     * Mirrors the MediaPlayer lifecycle, which the player does not expose. The can* checks on it
     * keep MediaPlayer from throwing IllegalStateException on calls made in the wrong state.
     */
    private MediaPlayerState state = MediaPlayerState.IDLE;
    private AudioManager audioManager;
    private Notification notification;
    private IPlaylist playlist;
    /**
     * Playlist position captured when the source was set. requestRestartMediaSourceOperation jumps
     * back to it.
     */
    private int startPosition;
    /**
     * Set by a play request and cleared by pause and halt(). The prepared callback reads it, so a
     * play requested during preparation starts once the player is ready; it also carries auto-play
     * from one item to the next after completion.
     */
    private boolean playWhenReady;
    /**
     * Current fade level. The next fade starts from here, so an interrupted fade carries on from
     * where it stopped.
     */
    private float volume = VOLUME_PROFILE.getNormalVolume();

    /**
     * Reposts itself every 1000 ms until removed by pause, open or halt. start() removes it before
     * posting, so only one chain runs at a time.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            for (final OnOperationStartedListener listener : startedListeners)
                listener.OnOperationRunning(PlaybackService.this, Operation.PLAY, player.getDuration(), player.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Regained focus restores full volume, and a duck-able transient loss lowers it. Any other
     * change, such as a full or plain transient loss, pauses playback.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
            fadeTo(VOLUME_PROFILE.getNormalVolume(), VOLUME_PROFILE.getAudioFocusRegainedTransitionDuration());
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
            fadeTo(VOLUME_PROFILE.getDuckingVolume(), VOLUME_PROFILE.getDuckingTransitionDuration());
        else
            requestPauseMediaOperation();
    };

    public static PlaybackService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, so getInstance() works as soon as onCreate runs.
        instance = this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        player = new MediaPlayer();
        // Preparation is asynchronous; the player only becomes startable here, and only starts if
        // play was requested in the meantime.
        player.setOnPreparedListener(mp -> {
            state = MediaPlayerState.PREPARED;
            if (playWhenReady)
                start();
        });
        // Chains items: with a two-item playlist on its last item, next() returns null, so the run
        // halts and END_OF_PLAYLIST is reported; otherwise the next item is opened and auto-starts
        // because playWhenReady is still set.
        player.setOnCompletionListener(mp -> {
            state = MediaPlayerState.PLAYBACK_COMPLETE;
            final IPlayItem item = playlist.next();
            if (item == null) {
                halt();
                finished(Operation.STOP, FailureMode.END_OF_PLAYLIST);
            } else {
                open(item);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and advance the playlist.
        player.setOnErrorListener((mp, what, extra) -> {
            state = MediaPlayerState.ERROR;
            halt();
            for (final OnPendingOperationsCancelledListener listener : cancelledListeners)
                listener.OnPendingOperationsCancelled(this);
            return true;
        });

        // Notification channels exist from API 26 on; low importance keeps the playback
        // notification silent.
        if (Build.VERSION.SDK_INT >= 26)
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.playback_channel), NotificationManager.IMPORTANCE_LOW));

        // Built once and reused by every startForeground call. The action order sets their
        // indices: 0 previous, 1 play/pause, 2 next, 3 stop.
        notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getString(R.string.app_name))
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.playback_previous), broadcast(PreviousBroadcastReceiver.class))
                .addAction(android.R.drawable.ic_media_pause, getString(R.string.playback_play_pause), broadcast(PlayPauseBroadcastReceiver.class))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.playback_next), broadcast(NextBroadcastReceiver.class))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.playback_stop), broadcast(StopServiceBroadcastReceiver.class))
                .build();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // halt() runs before release so audio focus is given back and the notification removed
        // while the player is still valid.
        halt();
        player.release();
        instance = null;
        super.onDestroy();
    }

    public void addOnOperationStartedListener(final OnOperationStartedListener listener) {
        startedListeners.add(listener);
    }

    public void addOnOperationFinishedListener(final OnOperationFinishedListener listener) {
        finishedListeners.add(listener);
    }

    public void addOnPendingOperationsCancelledListener(final OnPendingOperationsCancelledListener listener) {
        cancelledListeners.add(listener);
    }

    public void removeAllListeners() {
        startedListeners.clear();
        finishedListeners.clear();
        cancelledListeners.clear();
    }

    /**
     * Valid only after requestChangeMediaSourceOperation has set a playlist, as are the other
     * playlist getters here.
     */
    public Uri getPlaylistUri() {
        return playlist.current().getRemoteUri();
    }

    public int getPlaylistPosition() {
        return playlist.getPosition();
    }

    public boolean isContinuousPlay() {
        return playlist.isContinuousPlay();
    }

    public List<IPlayItem> getPlaylist() {
        return playlist.all();
    }

    /**
     * True only in STARTED; preparing, paused or completed players report false.
     */
    public boolean isPlaying() {
        return state == MediaPlayerState.STARTED;
    }

    /**
     * Reads the position before calling next(), so startPosition is where the playlist stood when
     * handed over; the item next() returns is opened and prepared but starts only if playWhenReady
     * is set.
     */
    public void requestChangeMediaSourceOperation(final IPlaylist playlist) {
        this.playlist = NullChecker.checkNonNull(playlist, "playlist");
        startPosition = playlist.getPosition();
        open(playlist.next());
    }

    /**
     * Rewinds the playlist, then jumps to the position saved when the source was set, and reopens
     * that item.
     */
    public void requestRestartMediaSourceOperation() {
        playlist.reset();
        open(playlist.jump(startPosition));
    }

    /**
     * Starts right away when the state allows it, or prepares when the player is only initialised;
     * otherwise only the flag is set, for the prepared callback to act on.
     */
    public void requestPlayMediaOperation() {
        playWhenReady = true;
        if (state.canStart())
            start();
        else if (state.canPrepareAsync())
            prepare();
    }

    /**
     * The flag is cleared even when the player cannot pause, so a pending preparation does not
     * start on its own.
     */
    public void requestPauseMediaOperation() {
        playWhenReady = false;
        if (state.canPause()) {
            player.pause();
            state = MediaPlayerState.PAUSED;
            handler.removeCallbacks(ticker);
        }
    }

    /**
     * Toggles on the requested flag, not on the player state, and returns the flag as it stands
     * after the call.
     */
    public boolean requestTogglePauseMediaOperation() {
        if (playWhenReady)
            requestPauseMediaOperation();
        else
            requestPlayMediaOperation();
        return playWhenReady;
    }

    /**
     * Stop listeners are told NONE even when the player was in no state to stop.
     */
    public void requestStopMediaOperation() {
        if (state.canStop()) {
            player.stop();
            state = MediaPlayerState.STOPPED;
        }
        halt();
        finished(Operation.STOP, FailureMode.NONE);
    }

    /**
     * Next is skipped at the end of the playlist or before any playlist is set; previous checks
     * only for a playlist.
     */
    public void requestNextMediaOperation() {
        if (playlist != null && playlist.hasNext())
            open(playlist.next());
    }

    public void requestPreviousMediaOperation() {
        if (playlist != null)
            open(playlist.previous());
    }

    /**
     * Ignored without error in states where MediaPlayer forbids seeking.
     */
    public void requestSeekToOperation(final int msec) {
        if (state.canSeekTo())
            player.seekTo(msec);
    }

    /**
     * PlaybackParams exist from API 23; on older devices speed and pitch are left unchanged.
     */
    public void requestSpeedAndPitchOperation(final float speed, final float pitch) {
        if (Build.VERSION.SDK_INT >= 23 && state.canSpeedNPitch())
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed).setPitch(pitch));
    }

    /**
     * Removing the ticker first stops running ticks for the old item while the new one loads.
     * reset() returns the player to IDLE before each new data source. Failure halts and reports
     * PLAY with MEDIA_ACCESS_ERROR.
     */
    private void open(final IPlayItem item) {
        handler.removeCallbacks(ticker);
        player.reset();
        state = MediaPlayerState.IDLE;
        if (item.exists()) {
            try {
                player.setDataSource(item.getLocalFile().getAbsolutePath());
                state = MediaPlayerState.INITIALISED;
                prepare();
                return;
            } catch (final IOException ignored) {
            }
        }
        halt();
        finished(Operation.PLAY, FailureMode.MEDIA_ACCESS_ERROR);
    }

    /**
     * prepareAsync returns at once; the result arrives in the prepared or error callback.
     */
    private void prepare() {
        state = MediaPlayerState.PREPARING;
        player.prepareAsync();
    }

    /**
     * With focus denied nothing starts and the state is unchanged, but playWhenReady stays set.
     */
    private void start() {
        if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            return;
        // Computed before the state changes, to tell a fresh item from a resume; only fresh items
        // notify OnOperationStarted.
        final boolean itemStart = state == MediaPlayerState.PREPARED || state == MediaPlayerState.PLAYBACK_COMPLETE;
        player.start();
        state = MediaPlayerState.STARTED;
        startForeground(NOTIFICATION_ID, notification);
        handler.removeCallbacks(ticker);
        handler.post(ticker);
        if (itemStart)
            for (final OnOperationStartedListener listener : startedListeners)
                listener.OnOperationStarted(this, Operation.PLAY);
    }

    /**
     * Leaves the player and its state alone. It only clears auto-play, ticks, audio focus and the
     * foreground notification, so callers that also need the player stopped do that themselves.
     */
    private void halt() {
        playWhenReady = false;
        handler.removeCallbacks(ticker);
        audioManager.abandonAudioFocus(focusListener);
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }

    private void finished(final Operation operation, final FailureMode mode) {
        for (final OnOperationFinishedListener listener : finishedListeners)
            listener.OnOperationFinished(this, operation, mode);
    }

    /**
     * Animates from the current level to the target and applies each frame to both channels.
     * Ducking from 1.0 to 0.2 over 500 ms passes 0.6 at 250 ms with ValueAnimator's default
     * accelerate-decelerate curve.
     */
    private void fadeTo(final float target, final int duration) {
        final ValueAnimator animator = ValueAnimator.ofFloat(volume, target).setDuration(duration);
        animator.addUpdateListener(a -> {
            volume = (float) a.getAnimatedValue();
            player.setVolume(volume, volume);
        });
        animator.start();
    }

    /**
     * The intents differ by receiver component, so the shared request code 0 still gives four
     * distinct PendingIntents; FLAG_IMMUTABLE stops the holder from altering them.
     */
    private PendingIntent broadcast(final Class<?> receiver) {
        return PendingIntent.getBroadcast(this, 0, new Intent(this, receiver), PendingIntent.FLAG_IMMUTABLE);
    }
}
