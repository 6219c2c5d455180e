/*
 * Pages through the chapters of the second Sahih Boukhari book. The AbstractBookPager base handles
 * paging and navigation using the SahihBoukhariTwoHelper singleton, and calls getPage for each
 * chapter to get the adapter that shows that chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihboukharitwo;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihboukhari.SahihBoukhariTwoHelper;

public class SahihBoukhariTwoPager extends AbstractBookPager {

    public SahihBoukhariTwoPager(Context context, int position, NavController nav, IFragment mFragment, ScrollListener listener) {
        super(context, SahihBoukhariTwoHelper.getInstance(context), mFragment, position, nav, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // The inherited mListener is passed as the detail adapter's fragment argument, so each
        // page reports back to the fragment this pager was built with.
        return new SahihBoukhariTwoDetailPageAdapter(context, mListener, chapter);
    }
}
