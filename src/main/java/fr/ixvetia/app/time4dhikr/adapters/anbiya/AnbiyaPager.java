/*
 * Supplies the Anbiya book to the shared pager. The constructor hands AbstractBookPager the helper
 * from AnbiyaHelper.getInstance together with the id, NavController and listeners. getPage builds
 * a new AnbiyaDetailPageAdapter for each chapter it is asked for and passes the base mListener
 * field as that page's IFragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.anbiya;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.anbiya.AnbiyaHelper;

public class AnbiyaPager extends AbstractBookPager {

    public AnbiyaPager(Context context, int id, NavController navController, IFragment iFragment, ScrollListener listener) {
        super(context, AnbiyaHelper.getInstance(context), iFragment, id, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new AnbiyaDetailPageAdapter(context, mListener, chapter);
    }
}
