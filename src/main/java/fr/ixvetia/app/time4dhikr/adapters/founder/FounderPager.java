/*
 * Adapts AbstractBookPager to the founder book. The constructor hands the founder helper and the
 * navigation and scroll wiring to the base class, and getPage supplies the detail adapter that
 * shows one chapter's texts.
 */
package fr.ixvetia.app.time4dhikr.adapters.founder;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.founder.FounderHelper;

public class FounderPager
        extends AbstractBookPager {



    public FounderPager(Context context, int position, NavController controller, IFragment mListener, ScrollListener topListener) {
        // The base constructor takes the helper second and mListener before position, so the
        // arguments are reordered here rather than passed through in their own order, which keeps
        // the same layout as the other pagers.
        super(
                context,
                FounderHelper.getInstance(context),
                mListener,
                position,
                controller,
                topListener
        );
    }


    /**
     * Each call returns a new FounderDetailPageAdapter and reuses none, giving it the inherited
     * context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new FounderDetailPageAdapter(context, mListener, chapter);
    }
}
