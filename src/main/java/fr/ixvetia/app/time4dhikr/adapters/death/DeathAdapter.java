/*
 * Builds the list adapter for the Death book by giving AbstractBookAdapter the helper from
 * DeathHelper.getInstance, the listener and the fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.death;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.death.DeathHelper;

public class DeathAdapter extends AbstractBookAdapter {
    public DeathAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, DeathHelper.getInstance(context), listener, fragment);
    }
}
