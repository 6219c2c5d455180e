/*
 * Downloads a zip archive from a remote URL, then unpacks it to a local path, showing progress in
 * an ongoing notification. Each start stores remoteFile and localFile from the intent and posts a
 * message to a handler on its own HandlerThread, which runs the download there and then calls
 * stopSelf with that start id. A Timer reads the shared totalRead and totalSize fields every 200
 * ms to redraw the notification. taskAction tells the Timer which phase is running and when to
 * remove the notification.
 */
package fr.ixvetia.apps.time4dhikr.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TranslationDownloadService extends Service {
	/**
	 * True from onCreate until onDestroy, and other classes can read it without binding.
	 */
	public static boolean serviceState = false;
	private String remoteFile;
	private String localFile;

	private ServiceHandler mServiceHandler;
	private Looper mServiceLooper;
	long totalRead;
	long totalSize;
	SharedPreferences preferences;

	String taskAction;

	@Override
	public void onCreate() {
		Log.d("SERVICE-ONCOMMAND", "onCreate");
		serviceState = true;
		mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		HandlerThread thread = new HandlerThread("ServiceStartArguments", 1);
		thread.start();

		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(mServiceLooper, this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("SERVICE-ONCOMMAND", "onStartCommand");

		// With no extras, the earlier remoteFile and localFile are kept; the message below is
		// posted either way.
		Bundle extra = intent != null ? intent.getExtras() : null;
		if (extra != null) {
			remoteFile = extra.getString("remoteFile");
			localFile = extra.getString("localFile");

			Log.d("SERVICE-ONCOMMAND", "" + remoteFile);

			Log.d("SERVICE-ONCOMMAND", "" + localFile);
		}

		// The fields are read only when the message is handled, so a later start replaces the
		// values that a pending message will use.
		Message msg = mServiceHandler.obtainMessage();
		msg.arg1 = startId;
		mServiceHandler.sendMessage(msg);

		// With START_STICKY the system may recreate the service with a null intent, which the
		// check above handles.
		return START_STICKY;
	}

	private final static class ServiceHandler extends Handler {

		TranslationDownloadService t;

		public ServiceHandler(Looper looper, TranslationDownloadService ts) {
			super(looper);
			t = ts;

		}

		@Override
		public void handleMessage(Message msg) {
			t.downloadFile();

			// stopSelf(startId) stops the service only if no newer start has arrived since.
			t.stopSelf(msg.arg1);
		}
	}

	@Override
	public void onDestroy() {
		Log.d("SERVICE-ONCOMMAND", "DESTROY");
		serviceState = false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("SERVICE-ONCOMMAND", "BIND");
		return null;
	}

	public void downloadFile() {
		Log.d("SERVICE-ONCOMMAND", "DOWNLOAD");
		downloadProgress(remoteFile, localFile);
	}

	private NotificationManager mNM;

	/**
	 * Show a notification while this service is running.
	 */
	void showNotification(String msg, String msg1) {
		// Set the icon, scrolling text and timestamp
		Notification notification = new Notification(R.drawable.t4r, "T4D", System.currentTimeMillis());

		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_progress_notification);
		contentView.setImageViewResource(R.id.progress_anim_notify_image, R.drawable.t4r);
		contentView.setTextViewText(R.id.progress_anim_title_text, msg);
		contentView.setTextViewText(R.id.progress_anim_percentage, msg1);
		// The bar is set only for a known positive size, since getContentLength() gives -1 when
		// the length is unknown; both values are cast to int.
		if (this.totalSize > 0) {
			contentView.setInt(R.id.anim_progressBar1, "setMax", (int) this.totalSize);
			contentView.setInt(R.id.anim_progressBar1, "setProgress", (int) this.totalRead);

		}

		notification.contentView = contentView;

		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		// The PendingIntent to launch our activity if the user selects this
		// notification

		Intent intent = new Intent(this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent mContentIntent = PendingIntent.getActivity(getBaseContext(), 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// Set the info for the views that show in the notification panel.
		notification.setLatestEventInfo(this, msg1, // the title
				msg, // the message
				mContentIntent); // the intent

		notification.contentIntent = mContentIntent;

		// Send the notification.
		mNM.notify(R.string.app_name, notification);
	}

	/*
	 * download files
	 */
	private void downloadProgress(String remoteFile, String localFile) {

		Timer timer = null;
		try {
			taskAction = "Download ";
			URL url = new URL(remoteFile);

			// create the new connection
			URLConnection conn = url.openConnection();
			conn.setUseCaches(false);

			// -1 when the server sends no length.
			this.totalSize = conn.getContentLength();

			// ready the local file
			BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());

			FileOutputStream fos = new FileOutputStream(localFile + ".zip");
			BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);
			byte[] buffer = new byte[1024];
			int read;

			totalRead = 0;

			timer = new Timer();
			TimerTask timerTask = new TimerTask() {

				public void run() {
					// Integer percentage of the current phase, for example 512000 of 1024000 bytes
					// gives "50/100".
					String c = Integer.toString((int) (TranslationDownloadService.this.totalRead * 100 / TranslationDownloadService.this.totalSize));
					showNotification(taskAction, c + "/100");
					// In the End phase the notification is posted one last time and then
					// cancelled, and the task cancels itself.
					if ("End".equals(taskAction)) {
						mNM.cancelAll();
						mNM.cancel(R.string.app_name);
						cancel();
					}
				}
			};
			// Runs at once and then every 200 ms, through both the download and the unzip phase.
			timer.scheduleAtFixedRate(timerTask, 0, 200);

			Log.d("SERVICE-ONCOMMAND", "T\u00e9l\u00e9chargement " + this.totalRead + "/" + this.totalSize);

			while ((read = bis.read(buffer, 0, buffer.length)) >= 0) {

				Log.d("SERVICE-ONCOMMAND", "T\u00e9l\u00e9chargement " + this.totalRead + "/" + this.totalSize);

				bos.write(buffer, 0, read);
				this.totalRead = this.totalRead + read;
			}
			// Makes the shown percentage 100 once the transfer is over.
			this.totalRead = this.totalSize;
			// close the output stream when complete //
			bos.close();
			fos.close();
			bis.close();

		} catch (Exception e) {
			e.printStackTrace();
			// On failure the timer stops, a failure notification stays up, the partial zip is
			// deleted and the unzip step is skipped.
			if (timer != null) {
				timer.cancel();
			}
			showNotification("Echec du t\u00e9l\u00e9chargement", "Time4Dhikr");
			new File(localFile + ".zip").delete();
			return;

		}

		try {

			taskAction = "Decompress ";

			FileInputStream fin = new FileInputStream(localFile + ".zip");
			ZipInputStream zin = new ZipInputStream(fin);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {

				// Progress starts over for each entry; getSize() can be -1 if the entry does not
				// record its size.
				this.totalSize = ze.getSize();
				this.totalRead = 0;

				byte[] buffer = new byte[1024];
				int bufferLength = 0;
				// Every entry is written to the same localFile, which is truncated each time, so
				// the file ends up holding the last entry's bytes.
				FileOutputStream fout = new FileOutputStream(localFile);
				while ((bufferLength = zin.read(buffer)) > 0) {
					fout.write(buffer, 0, bufferLength);
					this.totalRead += bufferLength;

				}
				zin.closeEntry();
				fout.close();

			}
			zin.close();
		} catch (Exception e) {
			// Unzip errors are only logged; the archive is still deleted and the phase still ends
			// below.
			Log.e("Decompress", "unzip", e);
		}

		File x = new File(localFile + ".zip");
		x.delete();

		// Tells the timer task to clear the notification and cancel itself on its next run.
		taskAction = "End";

	}
}
