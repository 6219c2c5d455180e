/*
 * Pager for the Miracle book: it gives the base pager the Miracle helper singleton and builds one
 * MiracleDetailPageAdapter for each chapter page.
 */
package fr.ixvetia.app.time4dhikr.adapters.miracle;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.miracle.MiracleHelper;

/**
 * Implementation of {@link AbstractBookPager} for {@link MiracleHelper}
 *
 * @see AbstractBookPager
 */
public class MiraclePager extends AbstractBookPager {

    public MiraclePager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The base constructor takes its arguments in a different order (helper, fragment, page,
        // navController, listener), so they are placed by position here.
        super(context, MiracleHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // The base's mListener is passed as the page's IFragment, so each page reports to the same
        // listener as the pager.
        return new MiracleDetailPageAdapter(context, mListener, chapter);
    }
}
