/*
 * Ties AbstractBookAdapter to Ramadhan content by supplying the helper RamadhanHelper returns; all
 * other behaviour comes from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.ramadhan;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ramadhan.RamadhanHelper;

public class RamadhanAdapter extends AbstractBookAdapter {
    public RamadhanAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        // The same context both fetches the helper and goes to the superclass; the listener and
        // fragment pass through unchanged.
        super(context, RamadhanHelper.getInstance(context), listener, mFragment);
    }
}
