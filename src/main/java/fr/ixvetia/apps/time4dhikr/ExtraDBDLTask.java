/*
 * Downloads a single zip from the base url plus the zip file name into _zipLocation, extracts its
 * entries into the same directory, deletes the archive and closes the helper's extra dialog. It
 * keeps two separate limits. retry counts responses with an unknown length and, at three, shows a
 * toast and calls closeExtraDialog and tryLater. tries counts IOExceptions and, past two, ends the
 * task without any UI call. Every attempt uses the same URL. outputMode toggles setDoOutput after
 * each IOException. All UI work is posted with runOnUiThread.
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
 * @ClassName: ExtraDBDLTask
 */
public class ExtraDBDLTask extends TimerTask {
    private long downloadedSize;
    private long totalSize;
    private final ProgressBar pb;
    private final String _url;
    private final File fileDB;
    private final Activity context;
    private final Time4DhikrDBHelper dbHelper;
    private final String _zipFile;
    private final String _zipLocation;
    /**
     * Counts responses with no content length; reaching maxRetry ends the task.
     */
    private int retry;
    private final int maxRetry;
    private boolean outputMode;
    /**
     * Counts IOExceptions, separately from retry.
     */
    private int tries;

    public ExtraDBDLTask(String url, ProgressBar pb, Context context, Time4DhikrDBHelper dbHelper, String _zipFile, String _zipLocation) {
        // The request URL is the base url with the zip file name appended, and the download lands
        // at _zipLocation + _zipFile, the same path extraction reads.
        this._url = url + _zipFile;
        this.pb = pb;
        this.fileDB = new File(_zipLocation + _zipFile);
        this.context = (Activity) context;
        this.dbHelper = dbHelper;
        this._zipFile = _zipFile;
        this._zipLocation = _zipLocation;
        retry = 0;
        maxRetry = 3;
        outputMode = true;
        tries = 0;
    }

    @Override
    public void run() {
        // After three IOExceptions the task stops without closing the dialog or calling the
        // helper.
        if (tries > 2)
            return;

        try {

            URL url = new URL(_url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            if (outputMode) {
                urlConnection.setDoOutput(true);
            }
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            totalSize = urlConnection.getContentLength();
            // getContentLength gives -1 when the length is unknown. Unlike DBDLTask, a zero length
            // passes this check. The third unknown length brings retry to 3 and gives up; earlier
            // ones retry the same URL.
            if (totalSize < 0) {
                retry++;
                if (retry >= maxRetry) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ExtraDBDLTask.this.context, "All server are busy, try again later\nTout les serveurs sont occupés, veuillez essayer plus tard", Toast.LENGTH_LONG).show();
                            ExtraDBDLTask.this.dbHelper.closeExtraDialog();
                            ExtraDBDLTask.this.dbHelper.tryLater();
                        }
                    });

                    return;
                } else {
                    run();
                    return;
                }
            }


            FileOutputStream fileOutput = new FileOutputStream(fileDB);

            downloadedSize = 0;

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;

                context.runOnUiThread(new Runnable() {
                    public void run() {
                        if (pb != null) {
                            pb.setSecondaryProgress((int) (downloadedSize * 100 / totalSize));
                        }
                    }
                });
            }
            fileOutput.close();
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, and control falls through to extraction.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Alternates setDoOutput on the next attempt and counts the failure against tries.
            outputMode = !outputMode;
            ++tries;
            run(); // Retry
            return;
        }

        try {
            FileInputStream fin = new FileInputStream(_zipLocation + _zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze = null;

            while ((ze = zin.getNextEntry()) != null) {
                // Progress restarts at zero for each entry, measured against its uncompressed
                // size.
                totalSize = ze.getSize();
                downloadedSize = 0;

                int size;
                byte[] buffer = new byte[256];
                File outFile = new File(_zipLocation + ze.getName());
                // Canonical paths resolve ".." segments and symbolic links, so an entry such as
                // "../x" ends up outside the target directory and is rejected. The check also
                // rejects a name that resolves to the directory itself, and the rejection aborts
                // extraction through the catch below.
                if (!outFile.getCanonicalPath().startsWith(new File(_zipLocation).getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid zip entry: " + ze.getName());
                }
                FileOutputStream fout = new FileOutputStream(outFile);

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

            zin.close();
        } catch (Exception e) {
            Log.e("Decompress", "unzip", e);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExtraDBDLTask.this.dbHelper.closeExtraDialog();
                    ExtraDBDLTask.this.dbHelper.tryLater();
                }
            });
            return;
        }

        // The downloaded archive is removed only after every entry has been written.
        File fileZip = new File(_zipLocation + _zipFile);
        fileZip.delete();

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExtraDBDLTask.this.dbHelper.closeExtraDialog();
            }
        });
    }
}
