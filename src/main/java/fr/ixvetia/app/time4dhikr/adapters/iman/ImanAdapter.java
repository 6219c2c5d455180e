/*
 * Supplies the shared book list adapter with the Iman helper singleton as its content source,
 * passing the click listener and fragment through unchanged.
 */
package fr.ixvetia.app.time4dhikr.adapters.iman;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.iman.ImanHelper;

public class ImanAdapter extends AbstractBookAdapter {
    public ImanAdapter(Context context, OnItemClickListener listener, IFragment fragment ) {
        super(context, ImanHelper.getInstance(context), listener, fragment);
    }
}
