/*
 * Pager for the Mouwatta book: it gives the base pager the Mouwatta helper singleton and builds a
 * MouwattaDetailPageAdapter whenever the base asks for a chapter's page.
 */
package fr.ixvetia.app.time4dhikr.adapters.mouwatta;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.mouwatta.MouwattaHelper;

/**
 * Implementation of {@link AbstractBookPager} for {@link MouwattaHelper}
 *
 * @see AbstractBookPager
 */
public class MouwattaPager extends AbstractBookPager {

    public MouwattaPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The order differs from this constructor's own parameters: the helper goes second, and
        // the fragment comes before page and navController.
        super(context, MouwattaHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // A new adapter is built on each call, with mListener as its fragment.
        return new MouwattaDetailPageAdapter(context, mListener, chapter);
    }

}
