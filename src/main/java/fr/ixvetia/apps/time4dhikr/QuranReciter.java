/*
 * Maps a reciter index to a remote audio URL and a local cache path under external storage, and
 * fetches missing files. RECITERS_NAME and RECITERS_FOLDER are parallel arrays, so one reciter
 * index selects both the label and the folder used in URLs and on disk. The download methods that
 * take a UIMediaPlayer either return a cached path at once, or schedule a TaskDownloader on a
 * Timer and return null. downloadProgress instead fetches on the calling thread, with up to three
 * tries. getRessource and getCacheSize read the same per-reciter, per-surat directory layout that
 * the downloads write.
 */
package fr.ixvetia.apps.time4dhikr;

import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.Toast;

import fr.ixvetia.apps.time4dhikr.audiomanager.UIMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

public class QuranReciter {

	/**
	 * Entry i here labels folder i in RECITERS_FOLDER, and both arrays hold 30 entries, so adding
	 * a reciter means adding to both at the same position.
	 */
	public static final String[] RECITERS_NAME = { "AbdulBasit",
			"AbdulBasit (Mujawwad)", "Abdullah Basfar",
			"Abdullah Basfar II", "Ahmad Al-Ajamy",
			"Al-Ghamadi", "Al-Hudhaify", "Al-Husary",
			"Al-Husary (Mujawwad)", "Al-Minshawi",
			"Al-Minshawi (Mujawwad)", "Ash-Shateri",
			"Ash-Shuraim",             
			"As-Sudais", 
			"At-Tablawi",
			"Hani Rafai", 
			"Ibrahim Al-Akhdar", "Maher Al-Muaiqly",
			"Mishari Al-Afasy", "Muhammad Ayyub", "Muhammad Jibreel",
			"Shahriar Parhizgar", 	
			"English: Sahih Intl.", 
			"Persian", "Persian makarem",
			"Al-Juhany",            
			"Al-Qasim",             
			"Bukhatir",             
			"Azerbaijani: Musayev", 
			"Youssuf Leclerc" };	
	/**
	 * Each folder name serves both as a URL path segment and as a cache directory name, so
	 * renaming one leaves files already cached under the old name unused.
	 */
	public static final String[] RECITERS_FOLDER = { "abdulbasit", "abdulbasit-mjwd",
			"basfar", "basfar2", "ajamy",
			"ghamadi", "hudhaify", "husary",
			"husary-mjwd", "minshawi",
			"minshawi-mjwd", "shateri",
			"shuraim",  
			"sudais",
			"tablawi",
			"hani",
			"akhdar", "muaiqly",
			"afasy", "ayyub", "jibreel",
			"parhizgar",
			
			"ibrahim",
			"fooladvand",
			"makarem",
			"juhany",
			"qasim",
			"bukhatir", 
			"musayev",
			"leclerc"
	};
	
	/**
	 * The chapter string is appended to these as is, with no extension added, and the same string
	 * is used as the cached file name.
	 */
	private static final String NAWAWI_URL = "http://audio-files.example/time4dhikr/audio/bbbb/";
	private static final String CITADELLE_URL = "http://audio-files.example/time4dhikr/audio/aaaa/";
	
	/**
	 * Surat and verse are joined with no separator or padding, so the caller supplies any
	 * zero-padding; for example "002" and "255" with reciter 18 give .../afasy/002255.mp3.
	 */
	public static String getURI(String surat, String verse, int reciter){
		// the French reciter is served from another host
		if(reciter == 29){
			return "http://audio.allahsquran.com/vbv/french/" + RECITERS_FOLDER[reciter] + "/"  + 
				surat + verse + ".mp3";
		}else{
			return "http://tanzil.net/res/audio/" + RECITERS_FOLDER[reciter] + "/"  + 
				surat + verse + ".mp3";
		}
	}
	
	/**
	 * Builds the same URL as the three-argument form, with surat and verse already joined; callers
	 * in this class treat the first three characters as the surat.
	 */
	public static String getURI(String suratAndVerse, int reciter) {
		if(reciter == 29){
			return "http://audio.allahsquran.com/vbv/french/" + RECITERS_FOLDER[reciter] +
			"/"+suratAndVerse+".mp3";
		}else{
			return "http://tanzil.net/res/audio/" + RECITERS_FOLDER[reciter] +
			"/"+suratAndVerse+".mp3";
		}
	}
	
	/**
	 * Returns the cached path if the file exists; otherwise it schedules a TaskDownloader to run
	 * 10 ms later on a new Timer's thread and returns null at once. It also returns null when the
	 * URL cannot be built, so null only means there is no file yet.
	 */
	public static String downloadNawawi(String chapter, UIMediaPlayer uiMediaPlayer) {
		URL url = null;
		
		File sdCardRoot = Environment.getExternalStorageDirectory();
        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + "NAWAWI" + "/";
        
        File rep = new File(path);
        // Runs even on a cache hit; mkdirs does nothing when the directory already exists.
        rep.mkdirs();
        
        String filename = chapter;
        
        File f = new File(path + filename);
        if (f.exists()) {
           return f.getAbsolutePath();
        }else{
        	
        	try {
        		url = new URL(NAWAWI_URL+chapter);
			
            	TaskDownloader downloader = new TaskDownloader(url, path + filename, uiMediaPlayer);
            	Timer downloadTimer = new Timer();
    			downloadTimer.schedule(downloader, 10);
			}
        	catch (MalformedURLException e) {
			  e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Same flow as downloadNawawi, with the CITADELLE cache directory and its own base URL.
	 */
	public static String downloadCitadelle(String chapter, UIMediaPlayer uiMediaPlayer) {
		URL url = null;
		
		File sdCardRoot = Environment.getExternalStorageDirectory();
        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + "CITADELLE" + "/";
        
        File rep = new File(path);
        rep.mkdirs();
        
        String filename = chapter;
        
        File f = new File(path + filename);
        if (f.exists()) {
           return f.getAbsolutePath();
        }else{
        	
        	try {
        		url = new URL(CITADELLE_URL+chapter);
			
            	TaskDownloader downloader = new TaskDownloader(url, path + filename, uiMediaPlayer);
            	Timer downloadTimer = new Timer();
    			downloadTimer.schedule(downloader, 10);
			}
        	catch (MalformedURLException e) {
			  e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Caches per reciter and per surat: "002255" with reciter 18 maps to
	 * .../time4dhikr/afasy/002/002255.mp3, which is the file getRessource looks up. Returns null
	 * while the Timer download is pending.
	 */
	public static String downloadRabanna(String suratAndVerse, int reciter, UIMediaPlayer uiMediaPlayer) {
		URL url = null;
		// Throws StringIndexOutOfBoundsException if suratAndVerse is shorter than three
		// characters.
		String subdir = suratAndVerse.substring(0,3);
		
		File sdCardRoot = Environment.getExternalStorageDirectory();
        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + RECITERS_FOLDER[reciter] + "/" + subdir + "/";
        
        File rep = new File(path);
        rep.mkdirs();
        
        String filename = suratAndVerse+".mp3";
        
        File f = new File(path + filename);
        if (f.exists()) {
           return f.getAbsolutePath();
        }else{
        	
        	try {
        		url = new URL(getURI(suratAndVerse, reciter));
			
            	TaskDownloader downloader = new TaskDownloader(url, path + filename, uiMediaPlayer);
            	Timer downloadTimer = new Timer();
    			downloadTimer.schedule(downloader, 10);
			}
        	catch (MalformedURLException e) {
			  e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Builds the same directory as getRessource, with no trailing slash because the URL overload
	 * adds one, then downloads on the calling thread.
	 */
	public static void downloadProgress(String suratAndVerse, int reciter, ProgressBar pb) {
		URL url = null;
		
		try {
			url = new URL(getURI(suratAndVerse, reciter));
			String subdir = suratAndVerse.substring(0,3);
			
			File sdCardRoot = Environment.getExternalStorageDirectory();
	        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + RECITERS_FOLDER[reciter] + "/" + subdir;
	        String filename = suratAndVerse+".mp3";
	        
	        downloadProgress(url, pb, path, filename);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * First attempt runs with output mode on and a try counter of zero.
	 */
	public static void downloadProgress(URL url, ProgressBar pb, String path, String filename){
		downloadProgress(url,pb,path,filename,true, 0);
	}
	
	/**
	 * Writes the response body to path/filename and replaces any existing file there.
	 */
	public static void downloadProgress(URL url, ProgressBar pb, String path, String filename, boolean outputMode, int nbtry) {
		try {
			// Attempts 0, 1 and 2 run. After the third failure the call recurses with nbtry 3 and
			// returns without doing anything, so the caller ends up with no file and no exception.
			if(nbtry <= 2){
				// connect to server and download
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				// The catch block flips this flag on each retry, so the three attempts use true,
				// false, then true.
				if(outputMode) urlConnection.setDoOutput(true);
				urlConnection.connect();
	        
				File rep = new File(path);
				if(!rep.exists()) rep.mkdirs();
				
				File f = new File(path + "/" + filename);
		        FileOutputStream fileOutput = new FileOutputStream(f);
		        //Stream used for reading the data from the server.
		        InputStream inputStream = urlConnection.getInputStream();
		        //Total size of the file, used for the progress bar
		        int totalSize = urlConnection.getContentLength();
		        //Create a buffer to temporarily hold the downloaded data
		        byte[] buffer = new byte[1024];
		        int bufferLength = 0;
		
		        int downloadedSize=0;
		        //Read through the input buffer and write the contents to the file
		        while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
		            //Add the data in the buffer to the file in the file output stream (the file on the sd card)
		            fileOutput.write(buffer, 0, bufferLength);
		            //Add up the size so we know how much is downloaded
		            downloadedSize += bufferLength;
		            
		        	// Sets a percentage of Content-Length; for example, 51200 of 102400 bytes sets
		        	// 50. pb is null when the call comes from getRessource.
		        	if (pb != null) pb.setProgress(downloadedSize*100/totalSize);
		            
		        }
		        //close the output stream when complete
		        fileOutput.close();
			}	
		} catch (final IOException e) {
			e.printStackTrace();
			// remove the incomplete file so it is not taken as cached
			new File(path + "/" + filename).delete();
			// retry with the other output mode
			downloadProgress(url, pb, path, filename, !outputMode ,nbtry + 1);
		}
	}
	
	/**
	 * When the file is missing, it shows a toast and blocks in downloadProgress. The path is
	 * returned whether or not the download succeeded, so the file may still be absent.
	 */
	public static String getRessource(String suratAndVerse, int reciter, Context context) {
		
        File sdCardRoot = Environment.getExternalStorageDirectory();
        String subdir = suratAndVerse.substring(0,3);
        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + RECITERS_FOLDER[reciter] + "/" + subdir;
        
        File file = new File(path + "/" + suratAndVerse + ".mp3");
        
        if (!file.exists()) {
        	
        	Toast.makeText(context, "\n" + context.getString(R.string.dl_title) + "\n", Toast.LENGTH_LONG).show();
       
    		downloadProgress(suratAndVerse, reciter, null);

		}

        return file.getAbsolutePath();
	}
	
	/**
	 * Counts every entry in one surat folder of the reciter, where surat must be the same
	 * three-character prefix the downloads use as a subdirectory. Returns -1 if that folder was
	 * never created.
	 */
	public static int getCacheSize(String surat, int reciter) {
		
        File sdCardRoot = Environment.getExternalStorageDirectory();
        String path = sdCardRoot.getAbsolutePath() + "/data/time4dhikr/" + RECITERS_FOLDER[reciter] + "/" + surat;

        File dir = new File(path);
        
        if(!dir.exists()) return -1;
        else return dir.list().length;
        
	}

}
