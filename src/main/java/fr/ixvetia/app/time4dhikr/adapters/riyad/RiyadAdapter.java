/*
 * Ties AbstractBookAdapter to Riyad content by supplying the helper RiyadHelper returns;
 * everything else is inherited.
 */
package fr.ixvetia.app.time4dhikr.adapters.riyad;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ryad.RiyadHelper;

public class RiyadAdapter extends AbstractBookAdapter {
    public RiyadAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        // The helper is obtained before the superclass runs, so the base class receives it already
        // built.
        super(context, RiyadHelper.getInstance(context), listener, mFragment);
    }
}
