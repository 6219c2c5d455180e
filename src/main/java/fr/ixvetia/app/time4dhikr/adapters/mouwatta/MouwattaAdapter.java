/*
 * Connects the shared book list adapter to the Mouwatta content helper, which it gets from the
 * given context, so all list behaviour comes from AbstractBookAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.mouwatta;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.mouwatta.MouwattaHelper;

/**
 * Implementation of {@link AbstractBookAdapter} for {@link MouwattaHelper}
 *
 * @see AbstractBookAdapter
 */

public class MouwattaAdapter extends AbstractBookAdapter {

    /**
     * The listener and fragment go straight to the base class along with the helper.
     */
    public MouwattaAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, MouwattaHelper.getInstance(context), listener, fragment);
    }

}
