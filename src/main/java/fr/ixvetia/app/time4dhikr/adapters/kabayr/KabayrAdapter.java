/*
 * Specializes AbstractBookAdapter for the Kabayr content by supplying the Kabayr helper to the
 * base class, which handles all other behaviour.
 */
package fr.ixvetia.app.time4dhikr.adapters.kabayr;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.kabayr.KabayrHelper;

public class KabayrAdapter extends AbstractBookAdapter {



    /**
     * Passes the listener and fragment through unchanged, along with whatever
     * KabayrHelper.getInstance returns for this context.
     */
    public KabayrAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, KabayrHelper.getInstance(context), listener, mFragment);
    }



}
