/*
 * Connects the shared book list adapter to the miracle content helper, which it gets from the
 * given context, so all list behaviour comes from AbstractBookAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.miracle;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.miracle.MiracleHelper;

/**
 * Implementation of {@link AbstractBookAdapter} for {@link MiracleHelper}
 *
 * @see AbstractBookAdapter
 */
public class MiracleAdapter extends AbstractBookAdapter {

    /**
     * The listener and fragment go straight to the base class along with the helper.
     */
    public MiracleAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, MiracleHelper.getInstance(context), listener, fragment);
    }
}
