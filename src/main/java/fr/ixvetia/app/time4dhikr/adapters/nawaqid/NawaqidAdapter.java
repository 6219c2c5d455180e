/*
 * Connects the shared book list adapter to the Nawaqid content helper, which it gets from the
 * given context, so all list behaviour comes from AbstractBookAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.nawaqid;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nawaqid.NawaqidHelper;

/**
 * Implementation of {@link AbstractBookAdapter} for {@link NawaqidHelper}
 *
 * @see AbstractBookAdapter
 */

public class NawaqidAdapter extends AbstractBookAdapter {

    /**
     * The listener and fragment go straight to the base class along with the helper.
     */
    public NawaqidAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, NawaqidHelper.getInstance(context), listener, fragment);
    }

}
