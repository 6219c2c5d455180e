/*
 * Plugs the Ramadhan book into the shared pager base. The constructor passes the base class the
 * Ramadhan helper instance for this context, with fragment placed before position as the base
 * signature expects.
 */
package fr.ixvetia.app.time4dhikr.adapters.ramadhan;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ramadhan.RamadhanHelper;

public class RamadhanPager extends AbstractBookPager {
    public RamadhanPager(Context context, int position, NavController controller, IFragment fragment, ScrollListener scrollListener) {
        super(context, RamadhanHelper.getInstance(context), fragment, position, controller, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Builds a new detail adapter for each requested chapter, reusing the context and listener
        // this pager holds.
        return new RamadhanDetailPageAdapter(context, mListener, chapter);
    }
}
