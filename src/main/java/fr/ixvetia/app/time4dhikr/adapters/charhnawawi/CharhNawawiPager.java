/*
 * Gives AbstractBookPager the Charh Nawawi helper and the caller's navigation state. getPage turns
 * each Chapter into a CharhNawawiDetailPageAdapter for that chapter's page.
 */
package fr.ixvetia.app.time4dhikr.adapters.charhnawawi;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.charhnawawi.CharhNawawiHelper;

public class CharhNawawiPager extends AbstractBookPager {
    /**
     * The base constructor takes its arguments in another order (helper, fragment, tocSelectedId,
     * navController, listener), so check that order when editing this call.
     */
    public CharhNawawiPager(Context context, int tocSelectedId, NavController navController, IFragment fragment, ScrollListener listener) {
        super(context, CharhNawawiHelper.getInstance(context), fragment, tocSelectedId, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // The base class's mListener is handed to the page as its fragment argument.
        return new CharhNawawiDetailPageAdapter(context, mListener, chapter);
    }
}
