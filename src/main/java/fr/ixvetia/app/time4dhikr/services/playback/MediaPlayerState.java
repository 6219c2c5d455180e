/*
 * Lists the MediaPlayer states and gives each one twelve fixed flags saying which MediaPlayer
 * calls may be made in that state without an IllegalStateException. A caller holding the current
 * state can ask the matching can getter before issuing a call. The flags are set once per constant
 * and never change.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

public enum MediaPlayerState {
    /**
     * Only IDLE allows setDataSource, and IDLE cannot prepare or start.
     */
    IDLE(false, false, false, false, false, false, true, true, false, true, true, true),
    /**
     * INITIALISED and STOPPED both allow prepare and prepareAsync but not start.
     */
    INITIALISED(true, false, false, false, false, false, false, true, true, true, true, true),
    /**
     * PREPARED may start, stop and seek but, unlike STARTED, may not pause.
     */
    PREPARED(false, true, false, true, true, true, false, true, false, true, true, true),
    /**
     * STARTED, PAUSED and PLAYBACK_COMPLETE share one row: start, pause, stop, seek and speed
     * changes are all allowed, and prepare is not.
     */
    STARTED(false, true, true, true, true, true, false, true, false, true, true, true),
    PAUSED(false, true, true, true, true, true, false, true, false, true, true, true),
    PLAYBACK_COMPLETE(false, true, true, true, true, true, false, true, false, true, true, true),
    STOPPED(true, false, false, true, false, false, false, true, true, true, true, true),
    /**
     * PREPARING, ERROR and END allow only reset and release; even the current position cannot be
     * read.
     */
    PREPARING(false, false, false, false, false, false, false, true, false, true, false, false),
    ERROR(false, false, false, false, false, false, false, true, false, true, false, false),
    END(false, false, false, false, false, false, false, true, false, true, false, false);

    /**
     * The field order matches the constructor parameters and the column order of each constant's
     * row, so swapping two arguments silently swaps two permissions.
     */
    private final boolean canPrepare;
    private final boolean canStart;
    private final boolean canPause;
    private final boolean canStop;
    private final boolean canSeekTo;
    private final boolean canSpeedNPitch;
    private final boolean canSetDataSource;
    /**
     * canReset and canRelease are true in every one of the ten states, so those two calls are
     * never blocked.
     */
    private final boolean canReset;
    private final boolean canPrepareAsync;
    private final boolean canRelease;
    private final boolean canGetCurrentPosition;
    private final boolean canGetVideoHeightAndWidth;

    // Values indicating if usage of listed API is allowed or if it would lead to IllegalStateException ...
    private MediaPlayerState(boolean canPrepare,
                             boolean canStart,
                             boolean canPause,
                             boolean canStop,
                             boolean canSeekTo,
                             boolean canSpeedNPitch,
                             boolean canSetDataSource,
                             boolean canReset,
                             boolean canPrepareAsync,
                             boolean canRelease,
                             boolean canGetCurrentPosition,
                             boolean canGetVideoHeightAndWidth) {
        this.canPrepare = canPrepare;
        this.canStart = canStart;
        this.canPause = canPause;
        this.canStop = canStop;
        this.canSeekTo = canSeekTo;
        this.canSpeedNPitch = canSpeedNPitch;
        this.canSetDataSource = canSetDataSource;
        this.canReset = canReset;
        this.canPrepareAsync = canPrepareAsync;
        this.canRelease = canRelease;
        this.canGetCurrentPosition = canGetCurrentPosition;
        this.canGetVideoHeightAndWidth = canGetVideoHeightAndWidth;
    }

    public boolean canPrepare() {
        return canPrepare;
    }

    public boolean canStart() {
        return canStart;
    }

    public boolean canPause() {
        return canPause;
    }

    public boolean canStop() {
        return canStop;
    }

    public boolean canSeekTo() {
        return canSeekTo;
    }

    public boolean canSpeedNPitch() {
        return canSpeedNPitch;
    }

    public boolean canSetDataSource() {
        return canSetDataSource;
    }

    public boolean canReset() {
        return canReset;
    }

    public boolean canPrepareAsync() {
        return canPrepareAsync;
    }

    public boolean canRelease() {
        return canRelease;
    }

    public boolean canGetCurrentPosition() {
        return canGetCurrentPosition;
    }

    public boolean canGetVideoHeightAndWidth() {
        return canGetVideoHeightAndWidth;
    }
}
