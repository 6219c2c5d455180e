/*
 * Builds the book list adapter for Sahih Mouslim by giving the shared AbstractBookAdapter base the
 * SahihMouslimHelper singleton as its data source, plus the caller's click listener and fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihmouslim;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihmouslim.SahihMouslimHelper;

public class SahihMouslimAdapter extends AbstractBookAdapter {

    public SahihMouslimAdapter(Context context, OnItemClickListener listener, IFragment mFragment) {
        super(context, SahihMouslimHelper.getInstance(context), listener, mFragment);
    }
}
