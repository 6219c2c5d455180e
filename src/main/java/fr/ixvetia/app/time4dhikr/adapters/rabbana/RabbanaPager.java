/*
 * Builds the pager for the Rabbana book. It passes the shared RabbanaHelper, the start page, the
 * navigation controller and the scroll listener to the common pager.
 */
package fr.ixvetia.app.time4dhikr.adapters.rabbana;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.rabbana.RabbanaHelper;

public class RabbanaPager extends AbstractBookPager {

    public RabbanaPager(Context context, int page, NavController navController, IFragment fragment, AbstractBookPager.ScrollListener scrollListener) {
        super(context, RabbanaHelper.getInstance(context), fragment, page, navController, scrollListener);
    }

    /**
     * Each chapter gets a new RabbanaDetailPageAdapter, with the pager's inherited listener passed
     * in as the fragment.
     */
    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new RabbanaDetailPageAdapter(this.context, this.mListener, chapter);
    }
}
