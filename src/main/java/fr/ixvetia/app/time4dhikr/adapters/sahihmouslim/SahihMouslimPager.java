/*
 * Pages through the chapters of Sahih Mouslim. The AbstractBookPager base handles paging and
 * navigation using the SahihMouslimHelper singleton, and calls getPage for each chapter to get a
 * SahihMouslimDetailPageAdapter for that chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihmouslim;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihmouslim.SahihMouslimHelper;

public class SahihMouslimPager extends AbstractBookPager {

    public SahihMouslimPager(Context context, int position, NavController nav, IFragment mFragment, ScrollListener listener) {
        super(context, SahihMouslimHelper.getInstance(context), mFragment, position, nav, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // The inherited mListener is passed as the detail adapter's fragment argument, so each
        // page reports back to the fragment this pager was built with.
        return new SahihMouslimDetailPageAdapter(context, mListener, chapter);
    }
}
