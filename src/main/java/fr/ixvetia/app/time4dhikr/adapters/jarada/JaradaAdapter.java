/*
 * Specializes AbstractBookAdapter for the Jarada content by supplying the Jarada helper to the
 * base class, which handles all other behaviour.
 */
package fr.ixvetia.app.time4dhikr.adapters.jarada;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.jarada.JaradaHelper;

public class JaradaAdapter extends AbstractBookAdapter {


    /**
     * Passes the listener and fragment through unchanged, along with whatever
     * JaradaHelper.getInstance returns for this context.
     */
    public JaradaAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, JaradaHelper.getInstance(context), listener, mFragment);
    }


}
