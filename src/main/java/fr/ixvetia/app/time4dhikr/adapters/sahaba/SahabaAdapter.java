/*
 * Ties AbstractBookAdapter to Sahaba content by supplying the helper SahabaHelper returns;
 * everything else is inherited.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahaba;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahaba.SahabaHelper;

public class SahabaAdapter extends AbstractBookAdapter {
    public SahabaAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        // Only the helper differs from the Ramadhan and Riyad adapters; the context, listener and
        // fragment are forwarded as given.
        super(context, SahabaHelper.getInstance(context), listener, mFragment);
    }
}
