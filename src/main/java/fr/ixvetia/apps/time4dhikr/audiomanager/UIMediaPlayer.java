/*
 * Plays the audio for a book number and a text reference through one shared MediaPlayer while it
 * drives a toggle button, a progress bar and a text label. A single instance is created by
 * initialize and must exist before actionPlay or cancelAll is used, because both go through
 * getInstance. play sends each book to a QuranReciter download method, passing this instance, and
 * hands any file path that comes back to singlePlay. While audio plays, a Timer refreshes the
 * label and progress every 200 ms. On completion, multi-verse invocations play their next verse
 * before the controls are reset.
 */
package fr.ixvetia.apps.time4dhikr.audiomanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import fr.ixvetia.apps.time4dhikr.QuranReciter;
import fr.ixvetia.apps.time4dhikr.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

public class UIMediaPlayer implements MediaPlayer.OnCompletionListener {

    /**
     * Stays null until initialize runs, and each later initialize call replaces it.
     */
    private static UIMediaPlayer instance;
    /**
     * Static, so every instance ever created shares this one player.
     */
    private static final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;
    private TextView text;
    private ToggleButton toggleButton;
    private ProgressBar progress;
    private String filename;
    /**
     * The posted runnables read this field when they run on the UI thread, so they show the value
     * stored last.
     */
    private int progression;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    /**
     * The formatter shows this base instant plus a position in milliseconds, so the minutes and
     * seconds come out as elapsed time: 75000 ms is shown as "01:15".
     */
    private final long DATE = new GregorianCalendar(2012, 1, 1).getTimeInMillis();
    /**
     * A cancelled Timer can't accept new tasks, so each place that cancels it also swaps in a new
     * one.
     */
    private Timer uitimer;
    private AudioResource audioResource;

    private UIMediaPlayer(final Context context, final TextView tv, final ToggleButton tb, final ProgressBar pb) {
        this.context = context;
        this.text = tv;
        this.toggleButton = tb;
        this.progress = pb;
        this.uitimer = new Timer();
    }

    /**
     * stop and reset the mediaPlayer if playing and reset the controls
     */
    private void stop() {
        // The player is stopped and reset only if it is playing. A player that is merely prepared
        // is left as it is here, and singlePlay resets it later.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        uitimer.cancel();
        uitimer = new Timer();
        toggleButton.setChecked(false);
        progress.setProgress(0);
        progress.setSecondaryProgress(0);
    }

    public static void cancelAll() {
        getInstance().stop();
    }

    public static UIMediaPlayer getInstance() {
        return UIMediaPlayer.instance;
    }

    public static void initialize(final Context context, final TextView tv, final ToggleButton tb, final ProgressBar pb) {
        instance = new UIMediaPlayer(context, tv, tb, pb);
    }

    public static void actionPlay(final int book, final String reference) {
        getInstance().play(book, reference);
    }

    /**
     * The toggle's current state is taken as the request: unchecked stops playback, and checked
     * starts a download and then playback.
     */
    private void play(final int book, final String reference) {

        this.audioResource = new AudioResource(book, reference);

        if (!toggleButton.isChecked()) {
            // Stop reading
            stop();
        } else {
            // Show download status
            downloadMode();

            // Only books 2, 3, 4 and 17 have audio. Any other number shows "NO AUDIO".
            switch (audioResource.book) {
                case 2:
                    this.playNawawi(audioResource.reference);
                    break;
                case 3:
                    this.playCitadelle(audioResource.reference);
                    break;
                case 4:
                    this.playRabanna(audioResource.reference);
                    break;
                case 17:
                    this.playCharhNawawi(audioResource.reference);
                    break;
                default:
                    noAudio();
                    break;
            }
        }
    }

    /**
     * This is posted to the UI thread because it can be called from timer or download threads. The
     * context must be an Activity, or the cast fails.
     */
    private void noAudio() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                toggleButton.setChecked(false);
                progress.setProgress(0);
                text.setText("NO AUDIO");
            }
        });
    }

    private Context getContext() {
        return context;
    }

    /**
     * References below 10 are lowered by one and others are kept, so "5" becomes "004" while "12"
     * stays "012".
     */
    private void playCitadelle(final String reference) {
        Integer chapter = Integer.parseInt(reference);
        if (chapter < 10) {
            chapter -= 1;
        }
        final String PATH_TO_FILE = QuranReciter.downloadCitadelle(
                String.format("%03d", chapter.intValue()), this);
        // A null path ends silently here, with no "NO AUDIO" shown.
        if (null != PATH_TO_FILE) {
            taskDownloaderCallBack(PATH_TO_FILE);
        }
    }

    private void playRabanna(final String reference) {
        String ref = reference;
        Log.d("TESTER", ref);
        // A ranged reference is cut down to its first verse. onCompletion then plays the remaining
        // verses one after another.
        if ("37/{180-182}".equals(ref)) {
            ref = "37/180";
        } else if ("10/{85-86}".equals(ref)) {
            ref = "10/85";
        } else if ("20/{25-28}".equals(ref)) {
            ref = "20/25";
        } else if ("25/{65-66}".equals(ref)) {
            ref = "25/65";
        } else if ("26/{83-85}".equals(ref)) {
            ref = "26/83";
        } else if ("40/{8-9}".equals(ref)) {
            ref = "40/8";
        }
        // "2/201" splits into "2" and "201" and becomes "002201". A part that is not a number
        // throws NumberFormatException, which is not caught here.
        final String sv[] = ref.trim().split("/");

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Without a stored preference, reciter 0 is used.
        int reciter = sharedPrefs.getInt("quranReciter", 0);

        String suratAndVerse = String.format("%03d", Integer.parseInt(sv[0])) + String.format("%03d", Integer.parseInt(sv[1]));
        final String PATH_TO_FILE = QuranReciter.downloadRabanna(suratAndVerse, reciter, this);
        if (null == PATH_TO_FILE) {
            noAudio();
        } else {
            // This path is kept because onCompletion looks for the padded surah-and-verse code
            // inside it.
            this.filename = PATH_TO_FILE;
            singlePlay(PATH_TO_FILE);
        }
    }

    private void playNawawi(final String reference) {
        final Integer chapter = Integer.parseInt(reference);
        final String PATH_TO_FILE = QuranReciter.downloadNawawi(
                String.format("%03d", chapter.intValue()), this);
        if (null != PATH_TO_FILE) {
            taskDownloaderCallBack(PATH_TO_FILE);
        }
    }

    private void playCharhNawawi(final String reference) {
        // The reference is lowered by one before padding, so "1" asks for "000". It uses the same
        // download method as playNawawi.
        final Integer chapter = Integer.parseInt(reference) - 1;
        final String PATH_TO_FILE = QuranReciter.downloadNawawi(
                String.format("%03d", chapter.intValue()), this);
        if (null != PATH_TO_FILE) {
            taskDownloaderCallBack(PATH_TO_FILE);
        }
    }

    private void singlePlay(final String PATH_TO_FILE) {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The reset is needed before setDataSource, including after a stop or a finished track.
        mediaPlayer.reset();

        try {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(PATH_TO_FILE);
            // prepare is synchronous, so getDuration below already holds the track length in
            // milliseconds.
            mediaPlayer.prepare();
            mediaPlayer.start();

            progress.setMax(mediaPlayer.getDuration());
            // The secondary bar is filled to the full duration, which marks the whole track as
            // loaded.
            progress.setSecondaryProgress(mediaPlayer.getDuration());
            progress.setProgress(0);
            uitimer.cancel();
            uitimer = new Timer();
            // The timer first fires after 200 ms and then every 200 ms. Each tick posts to the UI
            // thread, because views can't be touched from the timer thread.
            uitimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            if (mediaPlayer.isPlaying()) {
                                text.setText(formatter.format(DATE + mediaPlayer.getCurrentPosition()) + "/" + formatter.format(DATE + mediaPlayer.getDuration()));
                                progress.setProgress(mediaPlayer.getCurrentPosition());
                            } else {
                                text.setText("---");
                                progress.setProgress(0);
                            }
                        }
                    });
                }

            }, 200L, 200L);

        } catch (IllegalArgumentException e) {
            // Any of these failures leaves the controls off and shows "NO AUDIO".
            noAudio();
        } catch (IllegalStateException e) {
            noAudio();
        } catch (IOException e) {
            noAudio();
        }
    }

    /**
     * For book 4 the next verse is found from the code in the last file name. For example,
     * "037180" plays "37/181", which gives "037181" and then plays "37/182". "037182" matches no
     * branch, so playback stops there.
     */
    public void onCompletion(MediaPlayer mp) {

        // Rabanna: chain the next verse of multi-verse invocations
        if (this.audioResource.book == 4) {
            if (filename.contains("037180")) {
                playRabanna("37/181");
                return;
            } else if (filename.contains("037181")) {
                playRabanna("37/182");
                return;
            } else if (filename.contains("010085")) {
                playRabanna("10/086");
                return;
            } else if (filename.contains("020025")) {
                playRabanna("20/026");
                return;
            } else if (filename.contains("020026")) {
                playRabanna("20/027");
                return;
            } else if (filename.contains("020027")) {
                playRabanna("20/028");
                return;
            } else if (filename.contains("025065")) {
                playRabanna("25/066");
                return;
            } else if (filename.contains("026083")) {
                playRabanna("26/084");
                return;
            } else if (filename.contains("026084")) {
                playRabanna("26/085");
                return;
            } else if (filename.contains("040008")) {
                playRabanna("40/009");
                return;
            }
        }

        // Stop reading
        uitimer.cancel();
        // Here a finished track or a finished chain returns the controls to idle: label "---",
        // toggle off, both bars at zero.
        uitimer.purge();
        uitimer = new Timer();
        text.setText("---");
        toggleButton.setChecked(false);
        progress.setProgress(0);
        progress.setSecondaryProgress(0);
    }

    public void downloadMode() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                text.setText(getContext().getString(R.string.dl_title));
            }
        });
    }

    /**
     * Called with a download length, this length becomes the progress bar maximum while the file
     * is fetched.
     */
    public void setProgressMax(final int len) {
        this.progression = len;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                progress.setMax(progression);
            }
        });
    }

    /**
     * The download position goes into the secondary bar, and the label keeps the download title.
     */
    public void setProgress(final int pos) {
        this.progression = pos;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                text.setText(getContext().getString(R.string.dl_title));
                progress.setSecondaryProgress(progression);
            }
        });
    }

    /**
     * The path is stored before posting, and the runnable reads the field, not the parameter. A
     * null path shows "NO AUDIO", and a real path starts singlePlay on the UI thread.
     */
    public void taskDownloaderCallBack(final String filename) {
        this.filename = filename;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                if (UIMediaPlayer.this.filename == null) {
                    noAudio();
                } else {
                    singlePlay(UIMediaPlayer.this.filename);
                }
            }
        });
    }

    static final class AudioResource {
        public final int book;
        public final String reference;

        public AudioResource(final int book, final String reference) {
            this.book = book;
            // The reference is trimmed here, so a null reference throws NullPointerException when
            // the object is built.
            this.reference = reference.trim();
        }
    }


}
