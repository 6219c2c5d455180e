/*
 * Specialises AbstractBookAdapter with TawhidHelper as its content source and adds nothing else,
 * so all behaviour is inherited.
 */
package fr.ixvetia.app.time4dhikr.adapters.tawhid;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.tawhid.TawhidHelper;

public class TawhidAdapter extends AbstractBookAdapter {
    public TawhidAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // The helper is fetched with the same context passed to the base constructor.
        super(context, TawhidHelper.getInstance(context), listener, fragment);
    }
}
