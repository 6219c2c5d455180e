/*
 * Immutable value that holds a reading position and whether it changed; all three fields are set
 * only by the constructor.
 */
package fr.ixvetia.app.time4dhikr.tools;

public class BookProgression {
    // position in list
    public final int progression;

    // Position in page
    public final int ratio;
    public final boolean hasChanged;

    public BookProgression(int progression, int ratio, boolean hasChanged) {
        this.progression = progression;
        this.ratio = ratio;
        this.hasChanged = hasChanged;
    }
}
