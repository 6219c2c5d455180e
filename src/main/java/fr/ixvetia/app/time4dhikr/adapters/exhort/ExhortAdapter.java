/*
 * Builds the exhort book's list by giving AbstractBookAdapter the helper from
 * ExhortHelper.getInstance(context), plus the item click listener and owning fragment; the rest of
 * the list behaviour comes from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.exhort;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.exhort.ExhortHelper;

public class ExhortAdapter
        extends AbstractBookAdapter {

    public ExhortAdapter(Context context, AbstractBookAdapter.OnItemClickListener clickListener, IFragment fragment) {
        super(context, ExhortHelper.getInstance(context), clickListener, fragment);
    }
}
