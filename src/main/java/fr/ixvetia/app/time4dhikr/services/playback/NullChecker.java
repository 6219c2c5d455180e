/*
 * Returns the given reference unchanged if it is non-null, and otherwise throws
 * IllegalArgumentException with the message, or an empty message when none is given.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

public class NullChecker {

    public static <T> T checkNonNull(final T ref){
        return checkNonNull(ref, null);
    }

    public static <T> T checkNonNull(final T ref, final String msg){
        if(ref == null)
            throw new IllegalArgumentException(msg==null?"":msg);

        return ref;
    }
}
