/*
 * Adapts AbstractBookPager to the firdaws book. The constructor hands the firdaws helper and the
 * navigation and scroll wiring to the base class, and getPage supplies the detail adapter that
 * shows one chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.firdaws;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.firdaws.FirdawsHelper;

public class FirdawsPager
        extends AbstractBookPager {

    public FirdawsPager(Context context, int position, NavController controller, IFragment mListener, ScrollListener topListener) {
        // The base constructor takes the helper second and mListener before position, so the
        // arguments are reordered here rather than passed through in their own order.
        super(
            context,
            FirdawsHelper.getInstance(context),
            mListener,
            position,
            controller,
            topListener
        );
    }


    /**
     * Each call returns a new FirdawsDetailPageAdapter and reuses none, giving it the inherited
     * context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new FirdawsDetailPageAdapter(context, mListener, chapter);
    }
}
