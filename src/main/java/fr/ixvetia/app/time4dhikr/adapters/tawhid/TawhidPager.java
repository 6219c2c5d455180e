/*
 * Book pager for the tawhid texts. It passes TawhidHelper.getInstance(context) to
 * AbstractBookPager, and getPage returns a TawhidDetailPageAdapter for each chapter it is asked
 * for.
 */
package fr.ixvetia.app.time4dhikr.adapters.tawhid;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.tawhid.TawhidHelper;

public class TawhidPager extends AbstractBookPager {

    public TawhidPager(Context context, int page, NavController navController, IFragment mListener, ScrollListener scrollListener) {
        // The superclass expects the helper and listener ahead of the page index, so the arguments
        // are reordered here.
        super(context, TawhidHelper.getInstance(context), mListener, page, navController, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Each call builds a new adapter that reuses this pager's context and listener.
        return new TawhidDetailPageAdapter(context, mListener, chapter);
    }

}
