/*
 * Supplies the Asma book to the shared pager. The constructor hands AbstractBookPager the helper
 * from AsmaHelper.getInstance with the id, NavController and listeners. getPage creates a new
 * AsmaDetailPageAdapter for each requested chapter and passes the base mListener field as its
 * IFragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.asma;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.asma.AsmaHelper;

public class AsmaPager extends AbstractBookPager {

    public AsmaPager(Context context, int id, NavController navController, IFragment iFragment, ScrollListener listener) {
        super(context, AsmaHelper.getInstance(context), iFragment, id, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new AsmaDetailPageAdapter(context, mListener, chapter);
    }
}
