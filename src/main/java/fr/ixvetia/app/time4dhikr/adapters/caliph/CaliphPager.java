/*
 * Supplies the caliph book to the shared pager. The constructor hands AbstractBookPager the helper
 * from CaliphHelper.getInstance with the id, NavController and listeners. getPage creates a new
 * CaliphDetailPageAdapter for each requested chapter and passes the base mListener field as that
 * page's IFragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.caliph;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.caliph.CaliphHelper;

public class CaliphPager extends AbstractBookPager {

    public CaliphPager(Context context, int id, NavController navController, IFragment iFragment, ScrollListener listener) {
        super(context, CaliphHelper.getInstance(context), iFragment, id, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new CaliphDetailPageAdapter(context, mListener, chapter);
    }
}
