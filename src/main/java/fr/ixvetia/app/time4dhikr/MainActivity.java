/*
 * Activity that implements the IFragment callbacks and links the on-screen audio bar to a bound
 * PlaybackService. onCreate starts an asynchronous bind, and once onServiceConnected fires,
 * registerListeners subscribes to service events and forwards them to whichever PlaybackListener
 * is current, usually the audio bar. Audio bar buttons go back to the service through
 * mediaActionListener. play, startPlaylist and setSpeedAndPitch bind if needed, but they only send
 * their requests when the service is already connected, so a request made before connection is not
 * sent. A translation install runs in two steps: download fetches the file, then install builds
 * its database, saves the translator preference and refreshes the pager.
 */
package fr.ixvetia.app.time4dhikr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import fr.ixvetia.app.time4dhikr.adapters.quran.IQuranPager;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.quran.TranslationHelper;
import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.IPlaylist;
import fr.ixvetia.app.time4dhikr.services.playback.MediaActionListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.PlayList;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements IFragment {

    /**
     * Absolute path of the app's external files directory, set in onCreate and used as the base
     * for translation files, audio sources and database creation.
     */
    private String APP_ROOT;
    /**
     * The service callbacks read this field when each event fires, not when they are registered,
     * so reassigning it redirects every later playback and download event.
     */
    private PlaybackListener playbackListener;

    /**
     * Makes startService run at most once per activity instance; it is never reset, not even in
     * onDestroy.
     */
    private boolean serviceExplicitlyStarted = false;
    /**
     * Set only in onServiceConnected and cleared on disconnect or unbind, so a null value also
     * means "not bound".
     */
    private PlaybackService playbackService = null;

    private AudioBarView audioBar;
    private BookmarkView bookmarkBar;

    private String highlightText;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_main);

        // On API 19 and 20 the status bar is made translucent through a window flag, because
        // setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21)
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        if (Build.VERSION.SDK_INT >= 19)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // From API 21 the translucent flag is cleared again and a transparent status bar colour is
        // used instead, keeping the layout-fullscreen behaviour set above.
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        APP_ROOT = getExternalFilesDir(null).getAbsolutePath();

        // Binding is asynchronous: playbackService stays null until onServiceConnected, so
        // playback requests made right after creation are not sent.
        bindPlaybackService();

        audioBar = findViewById(R.id.audio_bar);
        bookmarkBar = findViewById(R.id.bookmark_bar);

        // The audio bar's buttons call mediaActionListener, whose methods use playbackService
        // without a null check.
        audioBar.setActionListener(mediaActionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Immersive mode is reapplied on every resume, and any exception it throws is
            // swallowed.
            fullscreen();
        } catch (final Exception ignored) {
        }
    }

    @Override
    public void fullscreen() {
        if (Build.VERSION.SDK_INT >= 19)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Sticky immersive mode hides the navigation bar; a swipe shows it only briefly before it
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public String highlightText(final String highlightText) {
        // Swaps the stored value with the new one and returns the old one. For example, the first
        // call with "x" returns null, and a following call with null returns "x" and clears the
        // field.
        final String text = this.highlightText;
        this.highlightText = highlightText;
        return text;
    }

    @Override
    public MediaActionListener getMediaActionListener() {
        return mediaActionListener;
    }

    /**
     * Read-modify-write of the window flags. For example, flags 0b0110 with bits 0b0100 and
     * on=false give 0b0010, and with on=true they stay 0b0110.
     */
    public void setWindowFlag(final int bits, boolean on) {
        final Window win = getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    @Override
    public UserPreferences getUserPreferences() {
        return UserPreferences.getInstance(this);
    }

    @Override
    public void saveUserPreferences() {
        getUserPreferences().save();
    }

    @Override
    public void changeTheme() {
        // recreate runs onDestroy (unbinding the service) and then onCreate (binding it again), so
        // the new theme is applied to a fresh layout.
        recreate();
    }

    @Override
    public AudioBarView getAudioBar() {
        return audioBar;
    }

    @Override
    public BookmarkView getBookmarkBar() {
        return bookmarkBar;
    }

    @Override
    public void download(final Translator translator, final IQuranPager pager) {

        // translation destination path
        final List<IPlayItem> list = new ArrayList<>();
        // A single item with id 0, pairing the translator's local path under APP_ROOT with its
        // remote path.
        list.add(new PlayItem(0, translator.getLocalPath(APP_ROOT), translator.getRemotePath()));

        // route playback events to the audio bar
        playbackListener = audioBar;

        // download notifier
        final DownloadFilesTask.OnDownloadListener downloadFilesListener = new DownloadFilesTask.OnDownloadListener() {

            @Override
            public void onStart() {
                audioBar.reset();
                audioBar.show();
            }

            @Override
            public void onProgress(final int percent, final int count, final int total, final String speed) {
                // percent is shown against a fixed maximum of 100.
                audioBar.setProgression(percent, 100);
                audioBar.info(String.format("Téléchargement %d/%d @ %s", count, total, speed));
            }

            @Override
            public void onSuccess() {
                audioBar.info("Téléchargement terminé");
                // The download chains straight into building the database while the audio bar
                // stays visible for that step's progress.
                install(translator, pager);
            }

            @Override
            public void onCancel() {
                audioBar.reset();
                audioBar.hideImmediately();

                // Even a cancelled download records and saves this translator as the user's
                // choice.
                getUserPreferences().translator = translator;
                saveUserPreferences();
            }

            @Override
            public void onFailure() {
                // On failure the translator preference is left unchanged.
                audioBar.reset();
                audioBar.info("Erreur de téléchargement");
                audioBar.hide();
            }

        };

        // files downloader
        final DownloadFilesTask downloader = new DownloadFilesTask(list, DownloadFilesTask.UnZip.SKIP, downloadFilesListener);
        downloader.execute();
    }

    /**
     * Second step after download. Success or cancel saves the translator and refreshes the pager,
     * while failure only reports the error in the audio bar.
     */
    private void install(final Translator translator, final IQuranPager pager) {

        // database creator notifier
        final CreateTranslatorTask.OnDownloadListener createTranslatorListener = new CreateTranslatorTask.OnDownloadListener() {

            @Override
            public void onStart() {
                audioBar.reset();
            }

            @Override
            public void onProgress(final int percent, final int count, final int total, final String speed) {
                audioBar.setProgression(percent, 100);
                audioBar.info(String.format("Téléchargement %d/%d @ %s", count, total, speed));
            }

            @Override
            public void onSuccess() {
                audioBar.reset();
                audioBar.hide();

                // The message is set after hide(), so whether it can be seen depends on how
                // AudioBarView hides.
                audioBar.info("Téléchargement terminé");

                getUserPreferences().translator = translator;
                saveUserPreferences();

                // refresh the pager
                if (pager != null)
                    pager.refresh();
            }

            @Override
            public void onCancel() {
                audioBar.reset();
                audioBar.hideImmediately();

                getUserPreferences().translator = translator;
                saveUserPreferences();

                // refresh the pager
                if (pager != null)
                    pager.refresh();
            }

            @Override
            public void onFailure() {
                audioBar.reset();
                audioBar.info("Erreur de téléchargement");
                audioBar.hide();
            }
        };

        // create database
        final TranslationHelper translationHelper = TranslationHelper.getInstance(this, translator);
        // The task receives APP_ROOT so it works with the same local path the download wrote to.
        final CreateTranslatorTask createTranslatorTask = new CreateTranslatorTask(translator, translationHelper, createTranslatorListener, APP_ROOT);
        createTranslatorTask.execute();
    }

    /**
     * Stores an int under the given key in the shared UserPreferences instance.
     */
    private void setSharedPreferences(String key, int value) {
        getUserPreferences().store(key, value);
    }

    @Override
    public void setPlaybackListener(final PlaybackListener listener) {
        playbackListener = listener;
    }

    /**
     * Démarrer le service si besoin
     */
    public void initPlaybackService() {
        // The explicit start lets the service run independently of this activity's binding, which
        // onDestroy releases.
        if (!serviceExplicitlyStarted) {
            startService(new Intent(this, PlaybackService.class));
            serviceExplicitlyStarted = true;
        }
    }

    /**
     * Called from onServiceConnected and returns early if the service is not bound. It adds four
     * listeners each time it runs, and unbindPlaybackService removes all of them before unbinding.
     */
    public void registerListeners() {

        if (!playbackServiceIsBound()) {
            return;
        }

        playbackService.addOnOperationFinishedListener((service, operation, mode) -> {

            // Only a stop caused by reaching the end of the playlist is reported; other stops are
            // ignored here.
            if (operation == PlaybackService.Operation.STOP && mode == PlaybackService.FailureMode.END_OF_PLAYLIST) {
                Log.d("OperationFinished", service.getPlaylistUri().toString());
                playbackListener.onEndOfPlaylist();
            }
        });

        // Abonnement au démarrage d'une lecture
        playbackService.addOnOperationStartedListener(new PlaybackService.OnOperationStartedListener() {

            @Override
            public void OnOperationStarted(final PlaybackService service, final PlaybackService.Operation operation) {
                if (operation == PlaybackService.Operation.PLAY) {
                    Log.d("OperationStarted", "" + service.getPlaylistUri());
                    playbackListener.onStarting(service.getPlaylistPosition(), service.isContinuousPlay());
                }
            }

            @Override
            public void OnOperationRunning(final PlaybackService service, final PlaybackService.Operation operation, final int duration, final int current) {
                // Forwarded for every running operation, not only PLAY; note the argument order
                // changes to current first, then duration.
                playbackListener.onRunning(current, duration);
            }

        });

        // abonnement à l'annulation de la lecture
        playbackService.addOnPendingOperationsCancelledListener(service -> playbackListener.onFailure());

        // Abonnement à la fin d'une opération
        playbackService.addOnOperationFinishedListener((service, operation, mode) -> {

            // Si on cherche à lire un son manquant
            if (mode == PlaybackService.FailureMode.MEDIA_ACCESS_ERROR) {

                // When a media file cannot be read, the whole playlist held by the service is
                // downloaded, and playback is restarted afterwards.
                final List<IPlayItem> list = service.getPlaylist();

                final DownloadFilesTask.OnDownloadListener listener = new DownloadFilesTask.OnDownloadListener() {

                    @Override
                    public void onStart() {
                        playbackListener.onDownload();
                    }

                    @Override
                    public void onCancel() {
                        // on fait comme à la fin
                        onSuccess();
                    }

                    @Override
                    public void onSuccess() {
                        playbackListener.onDownloadSuccess();

                        // The service may have been lost during the download. Rebinding is
                        // asynchronous, so the restart below only happens if it is still bound.
                        if (playbackService == null)
                            bindPlaybackService();

                        if (playbackServiceIsBound()) {
                            // The media source is reloaded before playing, so the newly downloaded
                            // files are picked up.
                            playbackService.requestRestartMediaSourceOperation();
                            playbackService.requestPlayMediaOperation();
                        }
                    }

                    @Override
                    public void onFailure() {
                        playbackListener.onDownloadFailure();
                    }

                    @Override
                    public void onProgress(final int percent, final int count, final int total, String speed) {
                        playbackListener.onDownloading(percent, count, total, speed);
                    }
                };
                final DownloadFilesTask downloader = new DownloadFilesTask(list, DownloadFilesTask.UnZip.SKIP, listener);
                downloader.execute();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the service before the activity is destroyed.
        unbindPlaybackService();
        super.onDestroy();
    }

    /**
     * Bridges audio bar actions to service requests; each method assumes playbackService is
     * connected when the user taps.
     */
    private final MediaActionListener mediaActionListener = new MediaActionListener() {

        @Override
        public void onPlay() {
            playbackService.requestPlayMediaOperation();
        }

        @Override
        public void onPause() {
            playbackService.requestPauseMediaOperation();
        }

        @Override
        public void onStop() {
            playbackService.requestStopMediaOperation();
        }

        @Override
        public void onNext() {
            playbackService.requestNextMediaOperation();
        }

        @Override
        public boolean onTogglePause() {
            // Returns the service's own result so the audio bar can update its state.
            return playbackService.requestTogglePauseMediaOperation();
        }

        @Override
        public void onPrevious() {
            playbackService.requestPreviousMediaOperation();
        }

        @Override
        public void onSeekTo(final int msec) {
            playbackService.requestSeekToOperation(msec);
        }

        @Override
        public void onSpeedAndPitch(float speed, float pitch) {
            playbackService.requestSpeedAndPitchOperation(speed, pitch);
        }

    };

    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // A local binder: the service runs in this process and is used directly.
            playbackService = ((PlaybackService.LocalBinder) service).getService();
            // Listeners are registered only after the field is set, because registerListeners
            // returns early while it is null.
            registerListeners();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Listeners registered on the lost instance are not removed here; a later connection
            // registers a new set.
            playbackService = null;
        }

    };

    private boolean playbackServiceIsBound() {
        return playbackService != null;
    }

    private void bindPlaybackService() {
        if (!playbackServiceIsBound()) {
            final Intent intent = new Intent(this, PlaybackService.class);
            // BIND_AUTO_CREATE creates the service if it is not running.
            bindService(intent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindPlaybackService() {
        if (playbackServiceIsBound()) {
            // Listeners are removed first, so callbacks that reference this activity stop before
            // the binding is released.
            playbackService.removeAllListeners();
            unbindService(mediaServiceConnection);
            playbackService = null;
        }
    }

    @Override
    public boolean play(final String filename, final Uri uri, final String title, final String subtitle) {

        // lecture avec streaming possible
        final String source = APP_ROOT + "audio/." + filename;

        // lier le service si besoin
        if (playbackService == null)
            bindPlaybackService();

        // stopper une lecture en cour
        if (playbackServiceIsBound() && playbackService.isPlaying())
            playbackService.requestStopMediaOperation();

        if (audioBar != null) {

            // ref du listener des évènements
            playbackListener = audioBar;

            // audioBar pour l'affichage
            audioBar.setTitle(title);
            audioBar.setSubtitle(subtitle);
            audioBar.setPage("");
            audioBar.setActionListener(mediaActionListener);
        }

        final List<IPlayItem> playItems = new ArrayList<>();
        // One item with id 1, pairing the local file with the remote uri.
        playItems.add(new PlayItem(1, new File(source), uri));
        final IPlaylist playlist = new PlayList(playItems, false);
        // Selects the single item as the current position before the playlist is handed to the
        // service.
        playlist.jump(0);

        initPlaybackService();

        // the service may not be bound yet
        if (playbackServiceIsBound()) {
            playbackService.requestChangeMediaSourceOperation(playlist);
            playbackService.requestPlayMediaOperation();
        }
        // Returns true in every case, including when nothing was sent because the service was not
        // yet bound.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void setSpeedAndPitch(float speed, float pitch) {
        // Speed and pitch are sent only when already bound; a bind started here connects later and
        // does not send them.
        if (playbackService == null)
            bindPlaybackService();

        if (playbackServiceIsBound())
            playbackService.requestSpeedAndPitchOperation(speed, pitch);
    }

    @Override
    public void readAya(final IPlaylist playlist) {

        // route playback events to the audio bar
        playbackListener = audioBar;

        // start reading
        startPlaylist(playlist);
    }

    @Override
    public String getAppRoot() {
        return APP_ROOT;
    }

    @Override
    public void startPlaylist(final IPlaylist playlist) {

        // lier le service si besoin
        if (playbackService == null)
            bindPlaybackService();

        // stopper une lecture en cour
        if (playbackServiceIsBound() && playbackService.isPlaying())
            playbackService.requestStopMediaOperation();

        initPlaybackService();

        // the service may not be bound yet
        if (playbackServiceIsBound()) {
            playbackService.requestChangeMediaSourceOperation(playlist);
            playbackService.requestPlayMediaOperation();
        }

    }


}
