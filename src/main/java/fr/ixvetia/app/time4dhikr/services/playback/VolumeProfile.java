/*
 * Declares getters for a ducking volume, a normal volume and two transition durations.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

public interface VolumeProfile {
    float getDuckingVolume();

    float getNormalVolume();

    int getDuckingTransitionDuration();

    int getAudioFocusRegainedTransitionDuration();
}
