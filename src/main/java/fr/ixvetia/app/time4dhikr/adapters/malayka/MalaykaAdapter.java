/*
 * Specializes AbstractBookAdapter for the Malayka content by supplying the Malayka helper to the
 * base class, which handles all other behaviour.
 */
package fr.ixvetia.app.time4dhikr.adapters.malayka;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.malayka.MalaykaHelper;

public class MalaykaAdapter extends AbstractBookAdapter {


    /**
     * Passes the listener and fragment through unchanged, along with whatever
     * MalaykaHelper.getInstance returns for this context.
     */
    public MalaykaAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, MalaykaHelper.getInstance(context), listener, mFragment);
    }


}
