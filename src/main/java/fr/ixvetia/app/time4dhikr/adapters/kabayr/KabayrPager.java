/*
 * Specializes AbstractBookPager for the Kabayr content. The constructor hands the base class the
 * KabayrHelper instance and the starting chapter index. getPage builds a KabayrDetailPageAdapter
 * for a given chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.kabayr;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.kabayr.KabayrHelper;

public class KabayrPager extends AbstractBookPager {


    /**
     * The super call takes the listener before the chapter index, so the arguments are reordered
     * relative to this constructor's own parameters.
     */
    public KabayrPager(Context context, int mCurrentSelectChapter, NavController navController, IFragment mListener, ScrollListener scrollListener) {
        super(context, KabayrHelper.getInstance(context), mListener, mCurrentSelectChapter, navController, scrollListener);
    }

    /**
     * Each call creates a new page adapter from the inherited context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new KabayrDetailPageAdapter(context, this.mListener, chapter);
    }

}
