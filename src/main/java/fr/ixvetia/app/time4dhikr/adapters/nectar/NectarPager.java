package fr.ixvetia.app.time4dhikr.adapters.nectar;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nectar.NectarHelper;

/**
 * The Book Adapter {@link androidx.viewpager.widget.PagerAdapter} that can display a {@link Text}
 */
public class NectarPager extends AbstractBookPager {


    /**
     * Pager for The Book Nectar
     * @param context The context
     * @param root the root Id of the Chapter
     */
    public NectarPager(Context context, int root,
                          NavController navController,
                          IFragment fragment,
                          ScrollListener onItemInteraction) {

        // The base class takes the helper second and the fragment before root, so the arguments
        // are reordered here.
        super(context, NectarHelper.getInstance(context), fragment, root, navController, onItemInteraction);
    }


    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Each chapter gets a new detail adapter, with mListener passed as its hosting fragment.
        return new NectarDetailPageAdapter(context, mListener, chapter);
    }
}
