/*
 * Downloads a URL to a local file as a timer task, showing byte progress through the UIMediaPlayer
 * and then calling its taskDownloaderCallBack with the file name on success or null on failure.
 */
package fr.ixvetia.apps.time4dhikr;

import fr.ixvetia.apps.time4dhikr.audiomanager.UIMediaPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.TimerTask;

public class TaskDownloader extends TimerTask {

	URL url;
	String filename;
	UIMediaPlayer uiMediaPlayer;
	
    public TaskDownloader(URL url, String filename, UIMediaPlayer uiMediaPlayer) {
    	this.url = url;
    	this.filename = filename;
    	this.uiMediaPlayer = uiMediaPlayer;
    }
	
	@Override
	public void run() {
		try {
			uiMediaPlayer.downloadMode();
	        URLConnection conn = url.openConnection();
	        conn.setUseCaches(false);
	        // getContentLength returns -1 when the server sends no length, so the progress maximum
	        // can then be negative.
	        uiMediaPlayer.setProgressMax(conn.getContentLength());
	        uiMediaPlayer.setProgress(0);
	        BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());
	        File outFile = new File(filename);
	        FileOutputStream fileStream = new FileOutputStream(outFile);
	        BufferedOutputStream outStream = new BufferedOutputStream(fileStream, 1024);
	        byte[] data = new byte[1024];
	        int bytesRead=0, totalRead=0;
	        // read returns -1 only at end of stream, so a zero-byte read keeps looping.
	        while((bytesRead=inStream.read(data, 0, data.length)) >= 0) {
	        	// Progress is set before this chunk is counted, so it trails the true total by one
	        	// read.
	        	uiMediaPlayer.setProgress(totalRead);
	        	outStream.write(data, 0, bytesRead);
	        	totalRead += bytesRead;
	        }
	        outStream.close();
	        fileStream.close();
	        inStream.close();
	        uiMediaPlayer.taskDownloaderCallBack(filename);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure removes the partial file before reporting null.
			new File(filename).delete();
			uiMediaPlayer.taskDownloaderCallBack(null);
		}
	}

}
