/*
 * Specialises AbstractBookAdapter with YumQiyamaHelper as its content source and adds nothing
 * else, so all behaviour is inherited.
 */
package fr.ixvetia.app.time4dhikr.adapters.yumqiyama;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.yumqiyama.YumQiyamaHelper;

public class YumQiyamaAdapter extends AbstractBookAdapter {
    public YumQiyamaAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // The helper is fetched with the same context passed to the base constructor.
        super(context, YumQiyamaHelper.getInstance(context), listener, fragment);
    }
}
