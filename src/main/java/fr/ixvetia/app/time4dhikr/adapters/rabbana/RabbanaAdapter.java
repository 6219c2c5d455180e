/*
 * Connects the shared book list to the Rabbana data by passing the single RabbanaHelper instance,
 * the click listener and the fragment to the common book adapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.rabbana;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.rabbana.RabbanaHelper;

public class RabbanaAdapter extends AbstractBookAdapter {

    public RabbanaAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        super(context, RabbanaHelper.getInstance(context), listener, fragment);
    }

}
