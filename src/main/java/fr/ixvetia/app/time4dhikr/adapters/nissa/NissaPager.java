package fr.ixvetia.app.time4dhikr.adapters.nissa;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nissa.NissaHelper;

/**
 * The Book Adapter {@link androidx.viewpager.widget.PagerAdapter} that can display a {@link Text}
 */
public class NissaPager extends AbstractBookPager {


    /**
     * Pager for The Book Nissa
     * @param context The context
     * @param root the root Id of the Chapter
     */
    public NissaPager(Context context, int root,
                          NavController navController,
                          IFragment fragment,
                          ScrollListener onItemInteraction) {

        // The base class takes the helper second and the fragment before root, so the arguments
        // are reordered here.
        super(context, NissaHelper.getInstance(context), fragment, root, navController, onItemInteraction);
    }


    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Each chapter gets a new detail adapter, with mListener passed as its hosting fragment.
        return new NissaDetailPageAdapter(context, mListener, chapter);
    }
}
