/*
 * Builds the book list adapter for the second Sahih Boukhari book by giving the shared
 * AbstractBookAdapter base the SahihBoukhariTwoHelper singleton as its data source, plus the
 * caller's click listener and fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihboukharitwo;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihboukhari.SahihBoukhariTwoHelper;

public class SahihBoukhariTwoAdapter extends AbstractBookAdapter {

    public SahihBoukhariTwoAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, SahihBoukhariTwoHelper.getInstance(context), listener, mFragment);
    }
}
