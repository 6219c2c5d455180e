/*
 * Downloads a run of verse MP3 files for one surah and reciter into external storage under
 * data/time4dhikr/<reciter folder>/<surah>, using one HTTP GET per verse built from
 * QuranReciter.getURI. The constructor fixes the surah, the reciter and the half-open range
 * index..total. start() walks that range, advancing index each time a file is stored or skipped.
 * On an I/O failure, start() calls itself again at the same index with the output flag flipped,
 * and one tries counter is shared across the whole run.
 */
package fr.ixvetia.apps.time4dhikr.services;

import android.os.Environment;

import fr.ixvetia.apps.time4dhikr.QuranReciter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Time4DhikrDownloadService {

    private String surat;
    private int reciter;
    private int total;
    private int index;
    private boolean outputMode;
    private int tries;


    public Time4DhikrDownloadService(int surat, int reciter, int index, int total) {
        super();
        this.reciter = reciter;
        // Zero-padded to three digits, so 2 becomes "002"; start() puts the padded verse after it
        // to build names like "002005".
        this.surat = String.format("%03d", surat);
        this.total = total;
        this.index = index;
        this.outputMode = true;
        this.tries = 0;

    }

    public boolean start() {
        if (tries > 2)
            return false;

        // An equal index and total means a single file: total is raised by one so the loop runs
        // exactly once, for index.
        if (index == total) {
            total++;
        }

        while (index < total) {

            String suratAndVerse = surat + String.format("%03d", index);
            try {
                URL url = new URL(QuranReciter.getURI(suratAndVerse, reciter));
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                if (this.outputMode) {
                    c.setDoOutput(true);
                }
                c.connect();
                File sdcardRoot = Environment.getExternalStorageDirectory();
                String path = sdcardRoot.getAbsolutePath() + "/data/time4dhikr/" + QuranReciter.RECITERS_FOLDER[reciter]
                        + "/" + surat;

                File folder = new File(path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File file = new File(path + "/" + suratAndVerse + ".mp3");
                // A file that is already present is kept and not fetched again.
                if (!file.exists()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        InputStream is = c.getInputStream();

                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        while ((len1 = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len1);
                        }
                        fos.close();
                    } catch (IOException e) {
                        fos.close();
                        file.delete();
                        throw e;
                    }
                }
            } catch (MalformedURLException e) {
                // A bad URL only skips this verse; index still advances below.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Retries from the current index, since index was not advanced. Tries are counted
                // over the whole run, so after the third failure the next call returns false.
                this.outputMode = !this.outputMode;
                this.tries++;
                return start();
            }
            index++;
        }
        return true;
    }

}
