/*
 * Pager for the Nawaqid book: it gives the base pager the Nawaqid helper singleton and builds one
 * NawaqidDetailPageAdapter for each chapter page.
 */
package fr.ixvetia.app.time4dhikr.adapters.nawaqid;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nawaqid.NawaqidHelper;

/**
 * Implementation of {@link AbstractBookPager} for {@link NawaqidHelper}
 *
 * @see AbstractBookPager
 */
public class NawaqidPager extends AbstractBookPager {

    public NawaqidPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The arguments are reordered for the base constructor, which takes the helper second and
        // the fragment before page and navController.
        super(context, NawaqidHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // mListener serves as the new page's IFragment.
        return new NawaqidDetailPageAdapter(context, mListener, chapter);
    }

}
