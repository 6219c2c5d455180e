package fr.ixvetia.app.time4dhikr.services.playback;

public interface MediaActionListener {
    public void onStop();

    public void onPause();

    public void onPlay();

    public boolean onTogglePause();

    /**
     * Seeks to specified time position.
     *
     * @param seekTime desired seek time
     */
    public void onSeekTo(int seekTime);

    public void onPrevious();

    public void onNext();

    /**
     * Changes playback speed and pitch.
     *
     * @param speedx2 speed value
     * @param pitchx2 pitch value
     */
    public void onSpeedAndPitch(float speedx2, float pitchx2);
}
