/*
 * Keeps an ordered list of play items and a position that playback steps through. The first call
 * to next() returns the start item without advancing, and later calls move forward one item each
 * and return null past the end. previous() and jump() move the position but keep it inside the
 * list.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import java.util.List;

public class PlayList implements IPlaylist {
    private final List<IPlayItem> mediaList;
    private int position;
    /**
     * reset() never clears this flag, so after a reset the next call to next() skips straight to
     * index 1.
     */
    private boolean started = false;
    private boolean continuous;

    /**
     * Creates a PlayList with all settings copied from another list - including the media items.
     */
    public PlayList(final PlayList copyList) {
        // The copy shares the same list object, so item changes made through either playlist show
        // in both, and only the position starts over.
        this.mediaList = copyList.mediaList;
        this.continuous = copyList.continuous;
        reset();
    }

    public PlayList(final List<IPlayItem> mediaList, boolean continuous) {
        this.mediaList = mediaList;
        this.continuous = continuous;
        reset();
    }

    @Override
    public void reset() {
        position = 0;
    }

    private void clear() {
        mediaList.clear();
        position = 0;
    }

    @Override
    public List<IPlayItem> all() {
        return mediaList;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public IPlayItem current() {
        // Clamping to the last index keeps current() pointing at the final item after next() has
        // run past the end.
        return mediaList.get(Math.min(position, mediaList.size() - 1));
    }

    @Override
    public IPlayItem previous() {
        if (position > 0) {
            position--;
        }
        return mediaList.get(position);
    }

    @Override
    public IPlayItem jump(final int index) {
        // An index of 0 or below leaves the position unchanged, and larger indexes are capped, so
        // jump(9) on five items lands on index 4.
        if (index > 0)
            position = Math.min(index, mediaList.size() - 1);

        return mediaList.get(position);
    }

    @Override
    public boolean hasNext() {
        return (position + 1) < mediaList.size();
    }

    @Override
    public IPlayItem next() {
        // An item that asks to repeat is returned again, and neither position nor started changes.
        if (mediaList.get(position) != null) {
            if (mediaList.get(position).repeat()) {
                return mediaList.get(position);
            }
        }

        // The first call returns the item at the start position without advancing
        if (!started) {
            started = true;
        } else {
            position++;
        }

        // Once position passes the last index, each later call increments it again and returns
        // null.
        if (position < mediaList.size()) {
            return mediaList.get(position);
        }
        else {
            return null;
        }
    }

    @Override
    public boolean isContinuousPlay() {
        return continuous;
    }
}
