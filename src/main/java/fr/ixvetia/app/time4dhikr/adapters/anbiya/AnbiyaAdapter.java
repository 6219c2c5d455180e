/*
 * Binds the shared book list to the Anbiya content by handing AbstractBookAdapter the helper from
 * AnbiyaHelper.getInstance; all list behaviour is inherited from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.anbiya;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.anbiya.AnbiyaHelper;

public class AnbiyaAdapter extends AbstractBookAdapter {

    public AnbiyaAdapter(Context context, OnItemClickListener listener, IFragment iFragment) {
        super(context,AnbiyaHelper.getInstance(context),listener,iFragment);
    }
}
