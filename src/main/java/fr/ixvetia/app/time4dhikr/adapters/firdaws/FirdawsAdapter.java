/*
 * Builds the firdaws book's list by giving AbstractBookAdapter the helper from
 * FirdawsHelper.getInstance(context), along with the item click listener and owning fragment; the
 * rest of the list behaviour comes from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.firdaws;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.firdaws.FirdawsHelper;

public class FirdawsAdapter
        extends AbstractBookAdapter {

    public FirdawsAdapter(Context context, AbstractBookAdapter.OnItemClickListener clickListener, IFragment fragment) {
        super(context, FirdawsHelper.getInstance(context), clickListener, fragment);
    }
}
