/*
 * Plugs the Sahaba book into the shared pager base. The constructor hands the base class the
 * Sahaba helper instance for this context, with fragment placed ahead of position as the base
 * signature requires.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahaba;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahaba.SahabaHelper;

public class SahabaPager extends AbstractBookPager {
    public SahabaPager(Context context, int position, NavController controller, IFragment fragment, ScrollListener scrollListener) {
        super(context, SahabaHelper.getInstance(context), fragment, position, controller, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Returns a new Sahaba detail adapter for the chapter, reusing this pager's context and
        // listener.
        return new SahabaDetailPageAdapter(context, mListener, chapter);
    }
}
