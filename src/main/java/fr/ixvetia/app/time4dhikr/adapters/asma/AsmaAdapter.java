/*
 * Gives AbstractBookAdapter the helper from AsmaHelper.getInstance so the inherited list code
 * shows Asma content; only the constructor is added.
 */
package fr.ixvetia.app.time4dhikr.adapters.asma;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.asma.AsmaHelper;

public class AsmaAdapter extends AbstractBookAdapter {


    public AsmaAdapter(Context context, OnItemClickListener listener, IFragment iFragment) {
        super(context, AsmaHelper.getInstance(context), listener, iFragment);
    }

}
