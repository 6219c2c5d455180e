/*
 * Connects the Hajj book to the shared AbstractBookPager: it gives the base class the HajjHelper
 * instance for this context and builds a HajjDetailPageAdapter for each chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.hajj;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hajj.HajjHelper;

public class HajjPager extends AbstractBookPager {
    public HajjPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The base constructor takes its arguments in a different order, with the helper second
        // and the fragment before the page.
        super(context, HajjHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Every call creates a new adapter from the inherited context and listener, so this class
        // caches nothing.
        return new HajjDetailPageAdapter(context, mListener, chapter);
    }
}
