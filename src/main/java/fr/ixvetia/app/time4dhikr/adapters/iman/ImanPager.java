/*
 * Connects the Iman book to the shared AbstractBookPager. It passes the ImanHelper instance for
 * the context to the base and creates an ImanDetailPageAdapter for each chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.iman;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.iman.ImanHelper;

public class ImanPager extends AbstractBookPager {
    public ImanPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The base constructor expects the helper second and the fragment before the page, unlike
        // this constructor's own order.
        super(context, ImanHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // Every call returns a new adapter that shares the pager's inherited context and listener.
        return new ImanDetailPageAdapter(context, mListener, chapter);
    }
}
