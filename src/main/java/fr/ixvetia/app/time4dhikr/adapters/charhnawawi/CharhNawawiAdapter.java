/*
 * Builds the list adapter for the Charh Nawawi book by giving AbstractBookAdapter the helper from
 * CharhNawawiHelper.getInstance, the click listener and the fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.charhnawawi;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.charhnawawi.CharhNawawiHelper;

public class CharhNawawiAdapter extends AbstractBookAdapter {

    public CharhNawawiAdapter(Context context, OnItemClickListener listener, IFragment f) {
        super(context, CharhNawawiHelper.getInstance(context), listener, f);
    }
}
