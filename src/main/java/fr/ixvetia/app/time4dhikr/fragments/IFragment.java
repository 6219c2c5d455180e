/*
 * Declares what a fragment can ask of its host: user preferences, audio playback and playlists,
 * the bookmark and audio bars, text highlighting, theme and fullscreen switches, and downloads of
 * a Translator edition.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import android.net.Uri;

import fr.ixvetia.app.time4dhikr.adapters.quran.IQuranPager;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.services.playback.IPlaylist;
import fr.ixvetia.app.time4dhikr.services.playback.MediaActionListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackListener;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;

public interface IFragment {

    UserPreferences getUserPreferences();

    void startPlaylist(IPlaylist playlist);
    void readAya(IPlaylist playlist);
    void setSpeedAndPitch(float speed, float pitch);
    void saveUserPreferences();

    BookmarkView getBookmarkBar();
    AudioBarView getAudioBar();

    void setPlaybackListener(PlaybackListener listener);
    MediaActionListener getMediaActionListener();
    /**
     * Reports its outcome as a boolean; the four arguments describe one item by title, Uri,
     * description and payload.
     */
    boolean play(String title, Uri uri, String description, String payload);

    String getAppRoot();
    String highlightText(String res);
    void changeTheme();
    void fullscreen();
    void download(Translator edition, IQuranPager iQuranPager);
}
