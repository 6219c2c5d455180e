/*
 * Plugs the Riyad book into the shared pager base. The constructor gives the base class the Riyad
 * helper instance for this context, with fragment and position swapped to fit the base signature.
 */
package fr.ixvetia.app.time4dhikr.adapters.riyad;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ryad.RiyadHelper;

public class RiyadPager extends AbstractBookPager {
    public RiyadPager(Context context, int position, NavController controller, IFragment fragment, ScrollListener scrollListener) {
        super(context, RiyadHelper.getInstance(context), fragment, position, controller, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Creates a fresh Riyad detail adapter for each chapter, using this pager's context and
        // listener.
        return new RiyadDetailPageAdapter(context, mListener, chapter);
    }
}
