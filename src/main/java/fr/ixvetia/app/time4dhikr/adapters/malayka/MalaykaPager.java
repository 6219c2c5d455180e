/*
 * Specializes AbstractBookPager for the Malayka content. The constructor hands the base class the
 * MalaykaHelper instance and the starting chapter index. getPage builds a MalaykaDetailPageAdapter
 * for a given chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.malayka;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.malayka.MalaykaHelper;

public class MalaykaPager extends AbstractBookPager {


    /**
     * The super call takes the listener before the chapter index, so the arguments are reordered
     * relative to this constructor's own parameters.
     */
    public MalaykaPager(Context context, int mCurrentSelectChapter, NavController navController, IFragment mListener, ScrollListener scrollListener) {
        super(context, MalaykaHelper.getInstance(context), mListener, mCurrentSelectChapter, navController, scrollListener);
    }


    /**
     * Each call creates a new page adapter from the inherited context and mListener fields.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new MalaykaDetailPageAdapter(context, this.mListener, chapter);
    }

}
