/*
 * Builds the book list adapter for the first Sahih Boukhari book by giving the shared
 * AbstractBookAdapter base the SahihBoukhariOneHelper singleton as its data source, plus the
 * caller's click listener and fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihboukharione;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihboukhari.SahihBoukhariOneHelper;

public class SahihBoukhariOneAdapter extends AbstractBookAdapter {

    public SahihBoukhariOneAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, SahihBoukhariOneHelper.getInstance(context), listener, mFragment);
    }
}
