/*
 * One playable track: an id, a local file and its URI, a remote URI, and a repeat flag.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import android.net.Uri;

import java.io.File;

public interface IPlayItem {

    int getId();

    boolean exists();

    File getLocalFile();

    Uri getLocalUri();

    Uri getRemoteUri();

    boolean repeat();
}
