/*
 * Supplies the shared book list adapter with the Hisnul helper singleton as its content source,
 * passing the click listener and fragment through unchanged.
 */
package fr.ixvetia.app.time4dhikr.adapters.hisnul;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hisnul.HisnulHelper;

public class HisnulAdapter extends AbstractBookAdapter {
    public HisnulAdapter(Context context, OnItemClickListener listener, IFragment fragment ) {
        super(context, HisnulHelper.getInstance(context), listener, fragment);
    }
}
