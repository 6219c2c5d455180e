/*
 * Gives AbstractBookAdapter the helper from CaliphHelper.getInstance so the inherited list code
 * shows this book's content; only the constructor is added.
 */
package fr.ixvetia.app.time4dhikr.adapters.caliph;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.caliph.CaliphHelper;

public class CaliphAdapter extends AbstractBookAdapter {


    public CaliphAdapter(Context context, OnItemClickListener listener, IFragment iFragment) {
        super(context, CaliphHelper.getInstance(context), listener, iFragment);
    }

}
