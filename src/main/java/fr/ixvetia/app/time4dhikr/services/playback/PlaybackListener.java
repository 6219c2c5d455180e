/*
 * Declares the callbacks a playback component reports through: start and progress of playback,
 * download stages, end of playlist, failure, and requests to hide or show.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

public interface PlaybackListener {
    void onStarting(int position, boolean auto);
    void onRunning(int progress, int duration);

    void onDownload();

    void onDownloading(int position, int elapsetTime, int speed, String unit);

    void onDownloadSuccess();

    void onDownloadFailure();

    void onEndOfPlaylist();

    void onFailure();

    void hide();

    void show();

}
