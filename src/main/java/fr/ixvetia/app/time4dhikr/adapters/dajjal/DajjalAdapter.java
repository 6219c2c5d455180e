/*
 * Builds the list adapter for the Dajjal book by giving AbstractBookAdapter the helper from
 * DajjalHelper.getInstance, the click listener and the fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.dajjal;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.dajjal.DajjalHelper;

public class DajjalAdapter extends AbstractBookAdapter {
    public DajjalAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, DajjalHelper.getInstance(context), listener, fragment);
    }
}
