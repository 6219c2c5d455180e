/*
 * Pager for the Nawawi book: it gives the base pager the Nawawi helper singleton and builds a
 * NawawiDetailPageAdapter, which can play audio, for each chapter page.
 */
package fr.ixvetia.app.time4dhikr.adapters.nawawi;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nawawi.NawawiHelper;

/**
 * Implementation of {@link AbstractBookPager} for {@link NawawiHelper}
 *
 * @see AbstractBookPager
 */
public class NawawiPager extends AbstractBookPager {

    public NawawiPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The base constructor expects the helper second and the fragment before page and
        // navController, which differs from this signature.
        super(context, NawawiHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // mListener becomes the page's fragment, and the page reads its user preferences from it.
        return new NawawiDetailPageAdapter(context, mListener, chapter);
    }

}
