/*
 * Supplies the shared book list adapter with the Hajj helper singleton as its content source,
 * passing the click listener and fragment through unchanged.
 */
package fr.ixvetia.app.time4dhikr.adapters.hajj;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hajj.HajjHelper;

public class HajjAdapter extends AbstractBookAdapter {
    public HajjAdapter(Context context, OnItemClickListener listener, IFragment fragment ) {
        super(context, HajjHelper.getInstance(context), listener, fragment);
    }
}
