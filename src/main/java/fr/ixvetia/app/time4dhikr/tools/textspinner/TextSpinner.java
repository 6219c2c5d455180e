/*
 * Immutable label with an optional icon resource; the one-argument constructor stores -1 for no
 * icon.
 */
package fr.ixvetia.app.time4dhikr.tools.textspinner;

public class TextSpinner {
    public final String label;
    public final int icon;

    public TextSpinner(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }

    public TextSpinner(String label) {
        this.label = label;
        this.icon = -1;
    }


}
