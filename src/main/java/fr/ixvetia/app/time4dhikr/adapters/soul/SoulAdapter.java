/*
 * Specialises AbstractBookAdapter with SoulHelper as its content source and adds nothing else, so
 * all behaviour is inherited.
 */
package fr.ixvetia.app.time4dhikr.adapters.soul;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.soul.SoulHelper;

public class SoulAdapter extends AbstractBookAdapter {
    public SoulAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // The helper is fetched with the same context handed to the base class.
        super(context, SoulHelper.getInstance(context), listener, fragment);
    }
}
