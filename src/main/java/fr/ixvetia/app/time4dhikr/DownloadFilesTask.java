/*
 * Downloads each IPlayItem's remote URI with OkHttp on a background thread and saves it to the
 * item's local file. When unZip is NEEDED, the download is saved under the local path plus ".zip",
 * unpacked into the local file's folder, and then deleted. Progress is published as a percentage
 * paired with the item's 1-based slot in the playlist. onProgressUpdate forwards it with the
 * playlist size and SpeedMonitor's speed text. The first HTTP, IO or unzip error stores a message
 * in error and ends the whole task with FAILURE. A playlist that holds only null items yields
 * CANCEL, and finish turns the final Status into a single listener callback.
 */
package fr.ixvetia.app.time4dhikr;

import android.os.AsyncTask;

import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFilesTask extends AsyncTask<Void, Integer, DownloadFilesTask.Status> {
    /**
     * Counts null slots too; onProgressUpdate passes it as the third argument of onProgress.
     */
    private final int size;
    private final List<IPlayItem> playlist;

    public enum UnZip {
        NEEDED, SKIP
    }
    private final OnDownloadListener listener;
    private final UnZip unZip;
    private static final int BUFFER_SIZE = 10240;
    /**
     * Divisor for percentages when Content-Length cannot be parsed, so progress is measured
     * against this guessed 10 MB size.
     */
    private static final int DEFAULT_SIZE = 10 * 1024 * 1024;

    private final OkHttpClient client = new OkHttpClient();
    private final SpeedMonitor speedMonitor = new SpeedMonitor();

    /**
     * Holds the message of the failure that made doInBackground return FAILURE.
     */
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

    public DownloadFilesTask(List<IPlayItem> playlist, UnZip unZip, OnDownloadListener listener) {
        this.playlist = playlist;
        this.size = this.playlist.size();
        this.listener = listener;
        this.unZip = unZip;
    }

    @Override
    protected Status doInBackground(Void... voids) {
        // Incremented before the null check, so the reported position matches the item's place in
        // the list, skipped slots included.
        int i = 0;
        // Stays true only when the list is empty or every item is null.
        boolean done = true;
        for (IPlayItem current : playlist) {
            i++;
            if (current == null) {
                continue;
            }
            done = false;
            if (!current.getLocalFile().getParentFile().exists()) {
                current.getLocalFile().getParentFile().mkdirs();
            }
            File localFile = current.getLocalFile();
            if (this.unZip == UnZip.NEEDED) {
                localFile = new File(localFile.getAbsolutePath() + ".zip");
            }
            int size;
            try {
                Request request = new Request.Builder()
                        .url(current.getRemoteUri().toString())
                        .build();
                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    error = "Failed to download file: " + response;
                    return Status.FAILURE;
                }
                // A missing header gives null, and parseInt(null) throws NumberFormatException, so
                // that case also falls back to DEFAULT_SIZE.
                String fileSize = response.networkResponse().header("Content-Length");
                try {
                    size = Integer.parseInt(fileSize);
                } catch (NumberFormatException e) {
                    size = DEFAULT_SIZE; //10MB default Auto download
                }
                speedMonitor.start();
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(localFile);
                byte[] buf = new byte[BUFFER_SIZE];
                int n;
                int progress = 0;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    progress += n;
                    speedMonitor.update(progress);
                    // For example, 2,621,440 bytes received of 10,485,760 gives 262,144,000 /
                    // 10,485,760 = 25 percent.
                    publishProgress(progress * 100 / size, i);
                }
                out.close();
            } catch (MalformedURLException e) {
                error = e.getMessage();
                return Status.FAILURE;
            } catch (IOException e) {
                error = e.getMessage();
                return Status.FAILURE;
            }
            // Since UnZip has only two values, this branch runs exactly when unZip is NEEDED,
            // matching the ".zip" target chosen above.
            if (this.unZip != UnZip.SKIP) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(localFile);
                    ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
                    ZipEntry zipentry;
                    String localpath = current.getLocalFile().getParent();
                    // The trailing separator lets the prefix check below reject "../" entries and
                    // also sibling folders whose names merely start with the same text.
                    String basePath = new File(localpath).getCanonicalPath() + File.separator;
                    while ((zipentry = zipInputStream.getNextEntry()) != null) {
                        long passed = 0;
                        long entrySize = zipentry.getSize();
                        byte[] buffer = new byte[256];
                        File entryFile = new File(localpath, zipentry.getName());
                        if (!entryFile.getCanonicalPath().startsWith(basePath)) {
                            throw new IOException("Zip entry outside target folder: " + zipentry.getName());
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                        int read;
                        while ((read = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, read);
                            passed += read;
                            // The percentage is for the current entry only: 128 bytes of a
                            // 512-byte entry reports 25.
                            publishProgress((int) (passed * 100 / entrySize), i);
                        }
                        zipInputStream.closeEntry();
                        fileOutputStream.close();
                    }
                    zipInputStream.close();
                } catch (Exception e) {
                    error = e.getMessage();
                    return Status.FAILURE;
                }
                // Reached only after every entry has been extracted; an earlier failure returns
                // and leaves the archive on disk.
                localFile.delete();
            }
        }
        // Nothing to download means the task counts as cancelled
        return done ? Status.CANCEL : Status.SUCCESS;
    }

    /**
     * Called from both onPostExecute and onCancelled, so each Status reaches exactly one listener
     * method.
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
        // new_amount[0] is the percentage and new_amount[1] is the 1-based playlist position, as
        // published in doInBackground.
        listener.onProgress(new_amount[0], new_amount[1], size, speedMonitor.getSpeed());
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
