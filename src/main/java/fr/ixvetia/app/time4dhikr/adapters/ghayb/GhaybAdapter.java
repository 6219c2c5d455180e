/*
 * Builds the ghayb book's list by giving AbstractBookAdapter the helper from
 * GhaybHelper.getInstance(context), plus the item click listener and owning fragment; the rest of
 * the list behaviour comes from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.ghayb;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ghayb.GhaybHelper;

public class GhaybAdapter
        extends AbstractBookAdapter {

    public GhaybAdapter(Context context, AbstractBookAdapter.OnItemClickListener mListener, IFragment fragment) {
        super(context, GhaybHelper.getInstance(context), mListener, fragment);
    }

}
