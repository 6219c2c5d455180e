/*
 * A playlist that keeps a current position, moved by previous, next and jump, and can be reset or
 * played continuously.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import java.util.List;

public interface IPlaylist {

    void reset();

    IPlayItem current();

    IPlayItem previous();

    IPlayItem jump(int index);

    boolean hasNext();

    IPlayItem next();

    List<IPlayItem> all();

    int getPosition();

    boolean isContinuousPlay();
}
