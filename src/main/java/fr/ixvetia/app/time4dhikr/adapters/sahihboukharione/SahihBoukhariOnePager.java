/*
 * Pages through the chapters of the first Sahih Boukhari book. The AbstractBookPager base handles
 * paging and navigation using the SahihBoukhariOneHelper singleton, and calls getPage for each
 * chapter to get the adapter that shows that chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihboukharione;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihboukhari.SahihBoukhariOneHelper;

public class SahihBoukhariOnePager extends AbstractBookPager {
    public SahihBoukhariOnePager(Context context, int position, NavController nav, IFragment mFragment, ScrollListener listener) {
        super(context, SahihBoukhariOneHelper.getInstance(context), mFragment, position, nav, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // The inherited mListener is passed as the detail adapter's fragment argument, so each
        // page reports back to the fragment this pager was built with.
        return new SahihBoukhariOneDetailPageAdapter(context, mListener, chapter);
    }
}
