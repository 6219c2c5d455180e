/*
 * Imports a downloaded translation text file in the background, reading it line by line, splitting
 * each pipe-separated line into three fields and passing them to TranslationHelper in batches.
 * Progress is published every 100 lines, and the final Status is routed through finish to the
 * matching listener callback after both normal completion and cancellation. The helper is reset
 * before reading and again on a malformed line. The source file is deleted only after the whole
 * file has been read and inserted.
 */
package fr.ixvetia.app.time4dhikr;

import android.os.AsyncTask;

import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.helpers.quran.TranslationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class CreateTranslatorTask extends AsyncTask<Void, Integer, CreateTranslatorTask.Status> {
    private final Translator translator;
    private final OnDownloadListener listener;
    private static final int BUFFER_SIZE = 10240;
    private static final int DEFAULT_SIZE = 10 * 1024 * 1024;
    private final TranslationHelper translationHelper;
    private final String appRoot;
    private final int TOTAL = 6219;
    public enum UnZip {
        NEEDED, SKIP
    }
    private final OkHttpClient client = new OkHttpClient();
    private final SpeedMonitor speedMonitor = new SpeedMonitor();
    private String error;

    protected enum Status {
        SUCCESS, FAILURE, CANCEL
    }

    public interface OnDownloadListener {
        void onStart();
        void onSuccess();
        void onCancel();
        void onFailure();
        void onProgress(int currentItem, int numberItem, int size, String speed);
    }

    public CreateTranslatorTask(Translator translator, final TranslationHelper translationHelper, OnDownloadListener listener, String appRoot) {
        this.translator = translator;
        this.listener = listener;
        this.translationHelper = translationHelper;
        this.appRoot = appRoot;
    }

    @Override
    protected Status doInBackground(Void... voids) {
        int count  = 0;
        int batchCount = 0;
        int insertTreshold  = 500;
        translationHelper.reset();
        try {
            FileReader fileReader = new FileReader(translator.getLocalPath(appRoot));
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line;
            List<String[]> data = new ArrayList<String[]>();
            while ((line = bufferedReader.readLine()) != null) {
                batchCount++;
                count ++;
                // Lines without a pipe are skipped, but they have already been counted in count
                // and batchCount, so they still advance progress and batch flushing.
                if (line.indexOf("|") < 0) {
                    continue;
                }
                String [] verse = line.split("\\|");
                // Any pipe line without exactly three fields aborts the whole import: the helper
                // is reset to drop rows already inserted, and the file is left in place.
                if (verse.length != 3) {
                    translationHelper.reset();
                    return Status.FAILURE;
                }
                data.add(verse);
                // A batch is flushed when batchCount exceeds 500, so the first insert carries the
                // lines counted from 1 to 501.
                if (insertTreshold < batchCount) {
                    translationHelper.insert(data);
                    data = new ArrayList<String[]>();
                    batchCount = 0;
                }
                if (count  % 100 == 0) {
                    publishProgress(count, count );
                }
            }
            // Inserts whatever remains after the last flush, which may be an empty list.
            translationHelper.insert(data);
            bufferedReader.close();
            fileReader.close();
            File toDelete = new File(translator.getLocalPath(appRoot));
            toDelete.delete();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return Status.FAILURE;
        }
        catch (IOException e) {
            e.printStackTrace();
            return Status.FAILURE;
        }
        return Status.SUCCESS;
    }

    /**
     * Maps each status to exactly one listener callback; it runs on the UI thread from
     * onPostExecute or onCancelled.
     */
    private void finish(Status status) {
        switch (status) {
            case SUCCESS:
                listener.onSuccess();
                break;

            case FAILURE:
                listener.onFailure();
                break;

            case CANCEL:
                listener.onCancel();
                break;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... new_amount) {
        // Integer division truncates, so a count of 3100 gives 310000 / 6219 = 49, which is passed
        // to the listener as "49%" in the speed argument.
        int percent  = new_amount[0] * 100 / TOTAL;
        listener.onProgress(new_amount[0], new_amount[1], TOTAL, percent+"%");
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onCancelled(Status status) {
        finish(status);
        super.onCancelled(status);
    }

    @Override
    protected void onPostExecute(Status status) {
        finish(status);
        super.onPostExecute(status);
    }
}
