/*
 * Immutable track description: an id, a local file, a remote URI, and a local URI derived from the
 * file; repeat is always false.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import android.net.Uri;

import java.io.File;

public final class PlayItem implements IPlayItem {
    private final File localPath;
    private final Uri remoteUri;
    private final Uri localeUri;
    private final int id;

    public PlayItem(final int id, final File localPath, final Uri remoteUri) {
        this.id = id;
        this.localPath = localPath;
        this.remoteUri = remoteUri;
        this.localeUri = Uri.fromFile(localPath);
    }

    public PlayItem(final int id, final String localPath, final String remoteUri) {
        this(id, new File(localPath), Uri.parse(remoteUri));
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean exists() {
        // Checked on disk at each call, so the answer can change between calls as the file is
        // created or deleted.
        return localPath.exists();
    }

    @Override
    public boolean repeat() {
        return false;
    }

    @Override
    public final File getLocalFile() {
        return localPath;
    }

    @Override
    public final Uri getLocalUri() {
        return localeUri;
    }

    @Override
    public final Uri getRemoteUri() {
        return remoteUri;
    }
}
