/*
 * Plays verse MP3 files from external storage with one static MediaPlayer, driven by integer
 * ACTION extras sent to onStart, and mirrors progress in an ongoing notification with pause, stop,
 * previous and next buttons. ACTION_PLAY must come first: it stores the surah, verse, count,
 * reciter, mode and the ResultReceiver that later playback results go to. playSound asks
 * getResource for the file; a missing file is fetched on a background thread through
 * Time4DhikrDownloadService, which then calls playSound again. When a verse ends, the completion
 * listener either stops (single mode), plays the next verse or reports the next surah. A static
 * wake lock is held while the notification shows and released when it is hidden or the service is
 * destroyed.
 */
package fr.ixvetia.apps.time4dhikr.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.ResultReceiver;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import fr.ixvetia.apps.time4dhikr.NotificationActivity;
import fr.ixvetia.apps.time4dhikr.QuranReciter;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Surah;

import java.io.File;
import java.io.IOException;

public class Time4DhikrPlayingService extends Service {
    private static final String TAG = "Time4DhikrPlayingService";

    public static final String REFERER = "REFERER";

    public static final int ACTION_OPEN = 0;
    public static final int ACTION_PLAY = 1;
    public static final int ACTION_PAUSE = 2;
    public static final int ACTION_RESUME = 3;
    public static final int ACTION_STOP = 4;
    public static final int ACTION_PREVIOUS = 5;
    public static final int ACTION_NEXT = 6;
    public static final int SET_AUTO_NEXT = 7;

    public static final String ACTION = "ACTION";
    public static final String SURAT = "SURAT";
    public static final String VERSE = "VERSE";
    public static final String VERSE_COUNT = "VERSE_COUNT";
    public static final String RECITER = "RECITER";
    public static final String PATH = "PATH";
    public static final String AUTO_NEXT = "AUTO_NEXT";
    public static final String MODE = "MODE";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_CONTINOUS = 1;

    /**
     * Static, so one player is shared by the class; playSound releases and replaces it for every
     * verse.
     */
    static MediaPlayer mediaPlayer;

    private static final int NOTIFICATION_ID = 232521427;

    int surat;
    String suratName;

    int verse;
    int verseCount;
    int quranReciter;
    public static final boolean AUTO_NEXT_ON = true;
    public static final boolean AUTO_NEXT_OFF = false;
    boolean autoNext = true;
    int mode;
    int downloadRetry;
    NotificationCompat.Builder notification;
    /**
     * Gets result codes: 100 with the verse now playing, 200 with the next surah number when
     * auto-next finishes a surah, and 300 with 0 when playback ends or fails. It is set only by
     * ACTION_PLAY, so the other actions that reach playSound rely on an earlier PLAY.
     */
    static ResultReceiver receiver;

    @Override
    public void onStart(Intent intent, int startid) {
        Log.d(TAG, "onStart");
        if (intent == null) {
            return;
        }
        // A missing extra gives 0, which is ACTION_OPEN and falls through to the default no-op.
        int action = intent.getIntExtra(ACTION, 0);
        switch (action) {
            case ACTION_PLAY:
                receiver = intent.getParcelableExtra("receiver");
                surat = intent.getIntExtra(SURAT, 0);
                verse = intent.getIntExtra(VERSE, 0);
                verseCount = intent.getIntExtra(VERSE_COUNT, 0);
                // Index into QuranReciter's folder and name arrays, 18 when the extra is absent.
                quranReciter = intent.getIntExtra(RECITER, 18);
                mode = intent.getIntExtra(MODE, MODE_SINGLE);
                autoNext = intent.getBooleanExtra(AUTO_NEXT, AUTO_NEXT_OFF);
                suratName = Surah.fromId(surat).latin;

                showNofitication(null);
                playSound(String.format("%03d", surat) + String.format("%03d", verse));
                break;
            case ACTION_PAUSE:
                if (mediaPlayer == null) {
                    break;
                }
                // Works as a toggle: a playing player is paused and the notification says so,
                // otherwise playback starts again.
                if (mediaPlayer.isPlaying()) {
                    showNofitication("pause");
                    mediaPlayer.pause();
                } else {
                    showNofitication(null);
                    mediaPlayer.start();
                }
                break;
            case ACTION_RESUME:
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    showNofitication(null);
                    mediaPlayer.start();
                }
                break;
            case ACTION_STOP:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // The notification and wake lock are dropped even when nothing was playing; the
                // player itself is not released here.
                hideNofitication();
                break;

            case ACTION_PREVIOUS:
                // Clamped at 0, so previous on the first verse replays it.
                verse = Math.max(0, verse - 1);
                showNofitication("reciting previous");
                playSound(String.format("%03d", surat) + String.format("%03d", verse));
                break;
            case ACTION_NEXT:
                // Clamped to verseCount - 1: with verseCount 7 and verse 6, next replays verse 6.
                verse = Math.min(verseCount - 1, verse + 1);
                showNofitication("reciting next");
                playSound(String.format("%03d", surat) + String.format("%03d", verse));
                break;
            case SET_AUTO_NEXT:
                autoNext = intent.getBooleanExtra(AUTO_NEXT, AUTO_NEXT_OFF);
                break;
            default:

                break;

        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Frees the shared player and the wake lock; the notification is not cancelled here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        sleepPhone();
    }

    private void playSound(String suratAndVerse) {
        // The previous player is stopped and released before a new one is made, so only one is
        // held at a time.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mediaCompletionListener);

        // Null means the file is being downloaded: nothing plays now and the receiver is not told,
        // because the download thread calls playSound again.
        String PATH_TO_FILE = getResource(suratAndVerse, quranReciter);

        if (PATH_TO_FILE != null) {
            try {

                mediaPlayer.setDataSource(PATH_TO_FILE);

                // prepare() is synchronous, so start() runs only after the local file is ready,
                // and then the receiver gets code 100 with the verse.
                mediaPlayer.prepare();
                mediaPlayer.start();
                Bundle resultData = new Bundle();
                resultData.putInt("param", verse);
                receiver.send(100, resultData);
                return;

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,
                        "\n " + getString(R.string.networkerror) + "\n" + QuranReciter.RECITERS_FOLDER[quranReciter]
                                + " " + suratAndVerse, Toast.LENGTH_LONG).show();
            }

            // Any failure here sets verse to -1 (no current verse) and sends code 300 so the
            // receiver treats playback as ended.
            verse = -1;

            Bundle resultData = new Bundle();
            resultData.putInt("param", 0);
            receiver.send(300, resultData);
        }

    }

    private String getResource(String suratAndVerse, int reciter) {
        File sdcardRoot = Environment.getExternalStorageDirectory();
        String folder = suratAndVerse.substring(0, 3);
        String path = sdcardRoot.getAbsolutePath() + "/data/time4dhikr/" + QuranReciter.RECITERS_FOLDER[reciter] + "/"
                + folder;
        File file = new File(path + "/" + suratAndVerse + ".mp3");
        String finalValue;

        // length() is 0 for a missing file, so a missing file and an empty or one-byte file both
        // lead to a download.
        if (file.length() > 1) {
            finalValue = file.getAbsolutePath();
        } else {
            showNofitication("downloading...");
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        // Passing verse as both index and total makes the downloader fetch only
                        // this verse; surat and verse are read when the thread runs, not when it
                        // was created.
                        Time4DhikrDownloadService d = new Time4DhikrDownloadService(surat, quranReciter, verse, verse);
                        Boolean b = d.start();
                        if (b) {
                            showNofitication(null);
                            // playSound runs on this worker thread; this time getResource finds
                            // the file and returns its path.
                            playSound(String.format("%03d", surat) + String.format("%03d", verse));
                        } else {
                            showNofitication("download ERROR");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
            finalValue = null;
        }

        return finalValue;

    }

    // Will be called when MediaPlayer finishes playing the file
    private MediaPlayer.OnCompletionListener mediaCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Single mode ends after one verse: the notification is hidden and code 300 is sent.
            if (mode == MODE_SINGLE) {
                hideNofitication();
                Bundle resultData = new Bundle();
                resultData.putInt("param", 0);
                receiver.send(300, resultData);

            } else {

                verse++;
                // Past the last verse: with verseCount 7, finishing verse 6 gives 7, so the surah
                // is over and verse becomes -1.
                if (verse >= verseCount) {
                    verse = -1;
                    if (autoNext) {
                        int nextSurat = surat + 1;
                        // Wraps 115 to 1, so finishing surah 114 reports 1 with code 200; the
                        // receiver decides what plays next.
                        if (nextSurat > 114) {
                            nextSurat = 1;
                        }

                        Bundle resultData1 = new Bundle();
                        resultData1.putInt("param", nextSurat);
                        receiver.send(200, resultData1);

                    } else {
                        Bundle resultData = new Bundle();
                        resultData.putInt("param", 0);
                        receiver.send(300, resultData);
                        hideNofitication();
                    }
                } else {
                    try {
                        showNofitication(null);
                        Bundle resultData1 = new Bundle();
                        resultData1.putInt("param", verse);
                        // Code 100 goes out before playback, and playSound sends 100 again for the
                        // same verse once it starts.
                        receiver.send(100, resultData1);

                        playSound(String.format("%03d", surat) + String.format("%03d", verse));
                    } catch (Exception e) {
                        verse = -1;
                        Bundle resultData = new Bundle();
                        resultData.putInt("param", 0);
                        receiver.send(300, resultData);
                        e.printStackTrace();
                    }
                }

            }

        }
    };

    void showNofitication(String state) {

        // Every notification update needs the wake lock; wakePhone creates one only if none is
        // held.
        wakePhone();

        String status = state == null ? " reciting..." : state;

        RemoteViews customNotification = new RemoteViews(getPackageName(), R.layout.custom_notification);

        customNotification.setTextViewText(R.id.textView1, " Time 4 Dhikr, " + status);

        customNotification.setTextViewText(R.id.textView2, getString(R.string.surate) + " " + suratName);

        customNotification.setTextViewText(R.id.textView3, QuranReciter.RECITERS_NAME[quranReciter]);
        customNotification.setTextViewText(R.id.textView4, getString(R.string.verse));
        customNotification.setTextViewText(R.id.textView5, "" + verse);
        // The last verse shown is verseCount - 1, the same bound ACTION_NEXT clamps to.
        customNotification.setTextViewText(R.id.textView6, "" + (verseCount - 1));

        // Each button opens NotificationActivity with a copy of these extras and a different
        // ACTION. The request codes differ so the PendingIntents stay apart, because intents that
        // differ only in extras would otherwise match.
        Intent nintent = new Intent(this, NotificationActivity.class);
        nintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nintent.putExtra(Time4DhikrPlayingService.ACTION, Time4DhikrPlayingService.ACTION_OPEN);

        nintent.putExtra(Time4DhikrPlayingService.REFERER, "Time4DhikrNotification");
        nintent.putExtra(Time4DhikrPlayingService.SURAT, surat);
        nintent.putExtra(Time4DhikrPlayingService.VERSE, verse);
        nintent.putExtra(Time4DhikrPlayingService.RECITER, quranReciter);

        customNotification.setOnClickPendingIntent(R.id.layout,
                PendingIntent.getActivity(this, 10010, nintent, 0));

        Intent actionIntent = (Intent) nintent.clone();
        actionIntent.putExtra(Time4DhikrPlayingService.ACTION, ACTION_PAUSE);
        customNotification.setOnClickPendingIntent(R.id.command_pause,
                PendingIntent.getActivity(this, 10040, actionIntent, 0));

        Intent actionIntent2 = (Intent) nintent.clone();
        actionIntent2.putExtra(Time4DhikrPlayingService.ACTION, ACTION_STOP);
        customNotification.setOnClickPendingIntent(R.id.command_stop,
                PendingIntent.getActivity(this, 10050, actionIntent2, 0));

        actionIntent = (Intent) nintent.clone();
        actionIntent.putExtra(Time4DhikrPlayingService.ACTION, ACTION_PREVIOUS);
        customNotification.setOnClickPendingIntent(R.id.command_prev,
                PendingIntent.getActivity(this, 10020, actionIntent, 0));

        actionIntent2 = (Intent) nintent.clone();
        actionIntent2.putExtra(Time4DhikrPlayingService.ACTION, ACTION_NEXT);
        customNotification.setOnClickPendingIntent(R.id.command_next,
                PendingIntent.getActivity(this, 10030, actionIntent2, 0));

        // The builder is kept between updates so the icon and the ongoing flag are set once;
        // hideNofitication clears it so the next show builds a fresh one.
        if (notification == null) {
            notification = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.t4d_w);

            notification.setOngoing(true);
        }

        notification.setContentIntent(PendingIntent.getActivity(this, 10010, nintent, 0));
        notification.setContent(customNotification);
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id makes each call replace the previous notification instead of adding
        // another.
        nManager.notify(NOTIFICATION_ID, notification.getNotification());
    }

    void hideNofitication() {
        NotificationManager nMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(NOTIFICATION_ID);
        notification = null;
        // Removing the notification also ends the wake lock.
        sleepPhone();
    }

    private static PowerManager.WakeLock wl;

    public void sleepPhone() {
        if (wl != null) {
            try {
                // Errors from release are only logged; the field is cleared either way so a later
                // wakePhone makes a new lock.
                wl.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            wl = null;
        }

    }

    public void wakePhone() {
        if (wl == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired; the
            // lock is acquired without a timeout, so it is held until sleepPhone.
            wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "Time4DhikrReading");
            wl.acquire();
        }

    }
}
