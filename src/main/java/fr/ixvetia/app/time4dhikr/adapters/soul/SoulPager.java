/*
 * Book pager for the soul texts. It hands SoulHelper.getInstance(context) to AbstractBookPager,
 * and getPage builds a SoulDetailPageAdapter for each chapter it is asked for.
 */
package fr.ixvetia.app.time4dhikr.adapters.soul;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.soul.SoulHelper;

public class SoulPager extends AbstractBookPager {

    public SoulPager(Context context, int page, NavController navController, IFragment mListener, ScrollListener scrollListener) {
        // The superclass takes its arguments in a different order, with the helper and listener
        // ahead of the page index.
        super(context, SoulHelper.getInstance(context), mListener, page, navController, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Each call creates a new adapter that shares this pager's context and listener.
        return new SoulDetailPageAdapter(context, mListener, chapter);
    }

}
