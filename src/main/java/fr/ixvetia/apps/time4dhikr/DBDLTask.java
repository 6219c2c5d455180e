/*
 * Downloads a zipped database by trying a fixed list of URLs in turn, streams it into fileDB, then
 * extracts each entry of the archive at _zipFile under _zipLocation. All progress-bar and helper
 * calls are posted to the Activity's UI thread. The fields retry and outputMode carry state
 * between recursive calls of run, and downloadedSize and totalSize are reused by both the download
 * and extraction phases. The helper receives tryLater when every URL has failed or extraction
 * throws, and closeDialog only after extraction completes.
 */
package fr.ixvetia.apps.time4dhikr;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDBHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Task for downloading the Database as async task
 *
 * @ClassName: DBDLTask
 */
public class DBDLTask extends TimerTask {
    /**
     * Kept as fields so the posted progress runnables can read them; totalSize is the HTTP content
     * length while downloading, then each entry's uncompressed size while extracting.
     */
    private long downloadedSize;
    private long totalSize;
    private ProgressBar pb;
    private String _url;
    private File fileDB;
    /**
     * Held as an Activity because runOnUiThread is needed; the constructor's cast throws
     * ClassCastException for any other Context.
     */
    private Activity context;
    private Time4DhikrDBHelper dbHelper;
    private String _zipFile;
    private String _zipLocation;
    /**
     * Index into urls of the source being tried; it only grows, once per failed attempt.
     */
    private int retry;
    private int maxRetry;
    /**
     * Decides whether setDoOutput(true) is applied; flipped after each IOException so consecutive
     * sources alternate between the two modes.
     */
    private boolean outputMode;

    public DBDLTask(String url, File fileDB, ProgressBar pb, Context context, Time4DhikrDBHelper dbHelper, String _zipFile, String _zipLocation) {
        this._url = url;
        this.pb = pb;
        this.fileDB = fileDB;
        this.context = (Activity) context;
        this.dbHelper = dbHelper;
        this._zipFile = _zipFile;
        this._zipLocation = _zipLocation;
        retry = 0;
        // Field initializers run before the constructor body, so urls is already filled here; with
        // 13 entries, indices 0 to 12 are tried.
        maxRetry = urls.length;
        outputMode = true;
    }

    /**
     * Splits on both slash and backslash, so a name like "a\..\b" or "../x" returns false, while
     * "a..b" passes because only a whole ".." segment is rejected.
     */
    private static boolean isSafeEntryName(String name) {
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tried strictly in array order, one per attempt; the same id may appear more than once.
     */
    private String[] urls = {
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_1",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_2",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_3",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_4",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_5",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_6",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_7",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_8",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_9",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_10",
        "https://mirror.example/time4dhikr/database/time4dhikr.db.zip",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_11",
        "https://drive.google.com/uc?export=&confirm=no_antivirus&id=FILE_ID_10",
    };

    @Override
    public void run() {

        // Reached once retry has passed the last index, e.g. after the 13th failure, and ends the
        // task without extracting.
        if (retry >= maxRetry) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DBDLTask.this.context, "All server are busy, try again later\nTout les serveurs sont occupés, veuillez essayer plus tard", Toast.LENGTH_LONG).show();
                    DBDLTask.this.dbHelper.tryLater();
                }
            });

        } else {
            try {
                // _url is overwritten from urls, so the url passed to the constructor is never
                // requested.
                _url = urls[retry];
                URL url = new URL(_url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                // This is a static setting and applies to every HttpURLConnection created
                // afterwards, not just this one.
                HttpURLConnection.setFollowRedirects(true);
                urlConnection.setChunkedStreamingMode(0x1000); // 4 KB
                if (outputMode) {
                    urlConnection.setDoOutput(true);
                }
                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                totalSize = urlConnection.getContentLength();
                // getContentLength returns -1 when the length is unknown; that and an empty body
                // both count as a failed source.
                if (totalSize < 1) {
                    retry++;
                    // Retries by recursing with the next index; the return stops this frame from
                    // continuing with the unused stream, and depth is bounded by maxRetry.
                    run();
                    return;
                }


                if (fileDB.exists()) {
                    fileDB.delete();
                }

                FileOutputStream fileOutput = new FileOutputStream(fileDB);

                downloadedSize = 0;

                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                    downloadedSize += bufferLength;

                    // Posts one update per buffer read; multiplying before dividing keeps integer
                    // precision, e.g. 512000 of 1024000 bytes gives 50.
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            if (pb != null && totalSize > 0) {
                                pb.setSecondaryProgress((int) (downloadedSize * 100 / totalSize));
                            }
                        }
                    });
                }
                fileOutput.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                retry++;
                run();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                retry++;
                outputMode = !outputMode;
                run();
                return;
            }

            // Extraction reads from the _zipFile path, so the download only reaches it when the
            // caller passes fileDB for that same path.
            try {
                FileInputStream fin = new FileInputStream(_zipFile);
                ZipInputStream zin = new ZipInputStream(fin);
                ZipEntry ze = null;

                while ((ze = zin.getNextEntry()) != null) {
                    Log.d("Time4Dhikr", _zipLocation + ze.getName());
                    if (!isSafeEntryName(ze.getName())) {
                        throw new IOException("Entry outside target directory: " + ze.getName());
                    }

                    if (ze.isDirectory()) {
                        // Names are joined to _zipLocation by plain concatenation, so _zipLocation
                        // must end with a separator.
                        new File(_zipLocation + ze.getName()).mkdirs();
                    } else {
                        // Progress restarts at zero for each file entry, so the bar shows the
                        // current entry rather than the whole archive.
                        totalSize = ze.getSize();
                        downloadedSize = 0;

                        int size;
                        byte[] buffer = new byte[256];

                        File f = new File(_zipLocation + ze.getName());
                        // Deletes any earlier copy before writing so the entry replaces it
                        // entirely.
                        f.delete();
                        FileOutputStream fout = new FileOutputStream(f);

                        while ((size = zin.read(buffer)) > 0) {
                            fout.write(buffer, 0, size);
                            downloadedSize += size;

                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (pb != null) {
                                        pb.setProgress((int) (downloadedSize * 100 / totalSize));
                                    }
                                }
                            });
                        }

                        zin.closeEntry();
                        fout.close();
                    }
                }
                zin.close();
            } catch (Exception e) {
                e.printStackTrace();
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DBDLTask.this.dbHelper.tryLater();
                    }
                });
                return;
            } finally {
                // Runs on both success and failure, even after the return above, so the archive is
                // never left behind.
                new File(_zipFile).delete();
            }
            // Only reached when every entry was extracted without an exception.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DBDLTask.this.dbHelper.closeDialog();
                }
            });
        }
    }
}
