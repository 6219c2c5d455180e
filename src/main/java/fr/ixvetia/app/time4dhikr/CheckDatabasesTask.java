/*
 * Copies database files out of the bundled t4d8.zip asset into LaunchActivity.APP_ROOT on a
 * background thread, skipping entries already on disk at full size. onPreExecute shows the given
 * view, doInBackground unzips and reports per-entry byte progress to the listener, and
 * onPostExecute calls onSuccess or onFailure depending on the error flag, which is set when any
 * exception is caught.
 */
package fr.ixvetia.app.time4dhikr;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import fr.ixvetia.app.time4dhikr.datas.Translator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CheckDatabasesTask extends AsyncTask<Void, Integer, CheckDatabasesTask.Status> {
    private static final String TAG = "InstallDatabase";
    private static final int BUFFER_SIZE = 10240;
    private final AssetManager assetManager;
    private final SharedPreferences sharedPreferences;
    private View rootView;
    private OnCheckDatabaseListener listener;
    /**
     * Set only in doInBackground's catch block and read in onPostExecute, which the framework runs
     * after doInBackground returns.
     */
    private boolean error;

    protected enum Status {
        SUCCESS, FAILURE, CANCEL
    }

    public interface OnCheckDatabaseListener {
        void onSuccess();
        void onFailure();
        void onProgress(int currentProgress, long maxProgress);
    }

    public CheckDatabasesTask(AssetManager assetManager, SharedPreferences sharedPreferences, final View rootView, OnCheckDatabaseListener listener) {
        this.assetManager = assetManager;
        this.rootView = rootView;
        this.listener = listener;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    protected void onPreExecute() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCancelled(Status status) {
        super.onCancelled(status);
    }

    @Override
    protected void onPostExecute(Status status) {
        super.onPostExecute(status);
        // The flag and the returned status always agree, since doInBackground returns FAILURE
        // exactly when error is true.
        if (error) {
            listener.onFailure();
        } else {
            listener.onSuccess();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... new_amount) {
        // Index 0 is bytes written so far for the current entry; index 1 is that entry's declared
        // size.
        listener.onProgress(new_amount[0], new_amount[1]);
    }

    @Override
    protected Status doInBackground(Void... voids) {
        byte[] buffer = new byte[BUFFER_SIZE];
        File target = new File(LaunchActivity.APP_ROOT);
        if (!target.isDirectory()) {
            target.mkdirs();
        }
        try {
            InputStream in = assetManager.open("t4d8.zip");
            ZipInputStream zis = new ZipInputStream(in);
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                target = new File(LaunchActivity.APP_ROOT, ze.getName());
                // ZipEntry.getSize returns -1 when the size is unknown, so the check below is
                // false and such an entry is not written.
                long or_size = ze.getSize();
                // Only extract entries that are missing or incomplete on disk
                if (target.length() < or_size) {
                    target.createNewFile();

                    // FileOutputStream truncates, so an incomplete file is rewritten from its
                    // start.
                    FileOutputStream fos = new FileOutputStream(target);
                    int c;
                    int progress = 0;
                    // read returns -1 at the end of the current entry, so this loop copies one
                    // entry; with full reads a 25000-byte entry reports 10240, 20480, then 25000
                    // out of 25000.
                    while ((c = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, c);
                        progress += c;
                        publishProgress(progress, (int) or_size);
                    }
                    zis.closeEntry();
                    fos.close();
                    // Runs once per extracted entry, each time storing the id of
                    // Translator.fr_hamidullah under the key translator.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("translator", Translator.fr_hamidullah.id);
                    editor.commit();
                }
            }
            zis.close();
        } catch (Exception e) {
            error = true;
            Log.e(TAG, "unzip", e);
        }
        return error ? Status.FAILURE : Status.SUCCESS;
    }
}
