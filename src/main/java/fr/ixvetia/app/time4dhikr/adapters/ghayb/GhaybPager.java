/*
 * Adapts AbstractBookPager to the ghayb book. The constructor hands the ghayb helper and the
 * navigation and scroll wiring to the base class, and getPage supplies a GhaybDetailPageAdapter to
 * render a chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.ghayb;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ghayb.GhaybHelper;

public class GhaybPager
        extends AbstractBookPager {

    public GhaybPager(Context context, int position, NavController controller, IFragment mListener, ScrollListener topListener) {
        // The base constructor takes the helper second and mListener before position, so the
        // arguments are reordered here rather than passed through in their own order.
        super(
                context,
                GhaybHelper.getInstance(context),
                mListener,
                position,
                controller,
                topListener
        );
    }


    /**
     * Each call returns a new GhaybDetailPageAdapter and reuses none, giving it the inherited
     * context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new GhaybDetailPageAdapter(context, mListener, chapter);
    }
}
