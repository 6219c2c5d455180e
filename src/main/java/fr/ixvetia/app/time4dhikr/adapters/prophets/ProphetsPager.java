package fr.ixvetia.app.time4dhikr.adapters.prophets;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.prophets.ProphetsHelper;

/**
 * The Book Adapter {@link androidx.viewpager.widget.PagerAdapter} that can display a {@link Text}
 */
public class ProphetsPager extends AbstractBookPager {


    /**
     * Pager for The Book Prophets
     * @param context The context
     * @param root the root Id of the Chapter
     */
    public ProphetsPager(Context context, int root,
                          NavController navController,
                          IFragment fragment,
                          ScrollListener onItemInteraction) {

        // The base class takes the helper second and the fragment before root, so the arguments
        // are reordered here.
        super(context, ProphetsHelper.getInstance(context), fragment, root, navController, onItemInteraction);
    }


    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Each chapter gets a new detail adapter, with mListener passed as its hosting fragment.
        return new ProphetsDetailPageAdapter(context, mListener, chapter);
    }
}
