/*
 * Builds the founder book's list by giving AbstractBookAdapter the helper from
 * FounderHelper.getInstance(context), plus the item click listener and owning fragment; the rest
 * of the list behaviour comes from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.founder;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.founder.FounderHelper;

public class FounderAdapter
        extends AbstractBookAdapter {

    public FounderAdapter(Context context, AbstractBookAdapter.OnItemClickListener mListener, IFragment fragment) {
        super(context, FounderHelper.getInstance(context), mListener, fragment);
    }
}
