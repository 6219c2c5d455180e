/*
 * Downloads a range of verse mp3 files for one surah and reciter to external storage, then calls
 * context.callbackMediaCtrlPlay(single). A static flag, set when a task is constructed and cleared
 * when run ends or gives up, lets callers check isAvailable before starting another download. The
 * loop fetches verses index up to total - 1 and skips files that already exist. Each new file is
 * written to a .part file and then renamed. An IOException toggles outputMode, counts a try and
 * restarts run at the current index.
 */
package fr.ixvetia.apps.time4dhikr;

import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TimerTask;

import org.amr.arabic.ArabicUtilities;

/**
 * Task for downloading the mp3 as async task
 *
 * @ClassName: DLTask
 */
public class DLTask extends TimerTask {
    private int totalSize;
    private int downloadedSize;
    private ProgressBar pb;
    private String surat;
    private int reciter;
    private TextView textProgress;
    private Main context;
    private int index;
    private int total;
    private boolean outputMode;
    /**
     * Count of IOExceptions for this task; run stops after the third.
     */
    private int tries;
    private boolean single = false;

    public DLTask(String surat, int reciter, ProgressBar pb, int index, int total, TextView textProgress, Main context) {
        this.pb = pb;
        this.reciter = reciter;
        this.surat = surat;
        this.total = total;
        this.index = index;
        this.textProgress = textProgress;
        this.context = context;
        outputMode = true;
        tries = 0;
        // Marks the shared flag busy as soon as the task is built, before it is scheduled.
        downloading = true;
    }

    /**
     * Static, so one flag is shared by every DLTask instance; isAvailable returns false from
     * construction until a run finishes or gives up, or the task is finalized.
     */
    private static boolean downloading = false;

    public static boolean isAvailable() {
        return !downloading;
    }

    @Override
    protected void finalize() throws Throwable {
        // Clears the shared flag if the task is garbage-collected before run cleared it.
        downloading = false;
    }

    @Override
    public void run() {
        // After three IOExceptions the flag is cleared and run returns without calling
        // callbackMediaCtrlPlay.
        if (tries > 2) {
            downloading = false;
            return;
        }

        // An index equal to total requests a single file: total is raised by one so the loop runs
        // once, and single switches the label format and the callback argument.
        if (index == total) {
            single = true;
            total++;
        }

        while (index < total) {
            // The surah followed by the index formatted by ArabicUtilities.threeDigit; it is both
            // the key for the reciter URL and the file name.
            String suratAndVerse = "" + surat + ArabicUtilities.threeDigit("" + index);

            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (textProgress != null) {
                        if (single)
                            textProgress.setText(ArabicUtilities.threeDigit("" + (DLTask.this.index)));
                        else
                            textProgress.setText((DLTask.this.index + 1) + " / " + DLTask.this.total);
                    }
                    if (pb != null) {
                        pb.setProgress(0);
                        // Overall progress by file: at index 2 of total 10, the bar shows 30 and
                        // the label reads "3 / 10".
                        pb.setSecondaryProgress((DLTask.this.index + 1) * 100 / DLTask.this.total);
                    }
                }
            });

            try {
                URL url = new URL(QuranReciter.getURI(suratAndVerse, reciter));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                if (outputMode) {
                    urlConnection.setDoOutput(true);
                }
                urlConnection.connect();

                File SDCardRoot = Environment.getExternalStorageDirectory();
                // Files are kept under external storage at data/time4dhikr/<reciter
                // folder>/<surat>.
                String PATH = SDCardRoot.getAbsolutePath() + "/data/time4dhikr/" + QuranReciter.RECITERS_FOLDER[reciter] + "/" + surat;
                File dir = new File(PATH);

                if (!dir.exists())
                    dir.mkdirs();

                File file = new File(PATH + "/" + suratAndVerse + ".mp3");

                // Finished files are skipped, so a retry resumes at the first missing verse.
                if (!file.exists()) {
                    File part = new File(PATH + "/" + suratAndVerse + ".mp3.part");
                    FileOutputStream fileOutput = new FileOutputStream(part);

                    InputStream inputStream = urlConnection.getInputStream();

                    totalSize = urlConnection.getContentLength();

                    downloadedSize = 0;

                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;

                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                if (pb != null) {
                                    pb.setProgress(downloadedSize * 100 / totalSize);
                                }
                            }
                        });
                    }
                    fileOutput.close();
                    // The rename happens only after the copy ends, so the existence check above
                    // never sees a partial file under the final name.
                    part.renameTo(file);
                }
            } catch (MalformedURLException e) {
                // A malformed URL is only logged; that verse is skipped because index still
                // advances below.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                outputMode = !outputMode;
                ++tries;
                // The retry restarts run from the current index, and the return stops this
                // invocation from continuing the loop a second time.
                run(); // Retry
                return;
            }
            index++;
        }

        downloading = false;
        context.callbackMediaCtrlPlay(single);
    }
}
