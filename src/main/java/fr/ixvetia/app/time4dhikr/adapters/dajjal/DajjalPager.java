/*
 * Gives AbstractBookPager the Dajjal helper, fragment, selected table-of-contents id,
 * NavController and scroll listener. getPage wraps a Chapter in a DajjalDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.dajjal;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.dajjal.DajjalHelper;

public class DajjalPager extends AbstractBookPager {
    public DajjalPager(Context context, int tocSelectedId, NavController navController, IFragment fragment, ScrollListener listener) {
        // The base constructor's order differs from this one's: the helper comes second and the
        // fragment moves ahead of tocSelectedId.
        super(context, DajjalHelper.getInstance(context), fragment, tocSelectedId, navController,listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new DajjalDetailPageAdapter(context, mListener, chapter);
    }
}
