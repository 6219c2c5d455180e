/*
 * Adapts AbstractBookPager to the exhort book. The constructor hands the exhort helper and the
 * navigation and scroll wiring to the base class, and getPage supplies the detail adapter that
 * shows one chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.exhort;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.exhort.ExhortHelper;

public class ExhortPager
        extends AbstractBookPager {

    public ExhortPager(Context context, int position, NavController controller, IFragment mListener, ScrollListener topListener) {
        // The base constructor takes the helper second and mListener before position, so the
        // arguments are reordered here rather than passed through in their own order.
        super(
            context,
            ExhortHelper.getInstance(context),
            mListener,
            position,
            controller,
            topListener
        );
    }


    /**
     * Each call returns a new ExhortDetailPageAdapter and reuses none, giving it the inherited
     * context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new ExhortDetailPageAdapter(context, mListener, chapter);
    }
}
