/*
 * Connects the shared book list adapter to the Nawawi content helper, which it gets from the given
 * context, so all list behaviour comes from AbstractBookAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.nawawi;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nawawi.NawawiHelper;

/**
 * Implementation of {@link AbstractBookAdapter} for {@link NawawiHelper}
 *
 * @see AbstractBookAdapter
 */

public class NawawiAdapter extends AbstractBookAdapter {

    /**
     * The listener and fragment go straight to the base class along with the helper.
     */
    public NawawiAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, NawawiHelper.getInstance(context), listener, fragment);
    }

}
