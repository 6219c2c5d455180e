/*
 * Connects the Hisnul book to the shared AbstractBookPager in the same way as the other book
 * pagers. It supplies the HisnulHelper instance for the context and creates a
 * HisnulDetailPageAdapter for each chapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.hisnul;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hisnul.HisnulHelper;

public class HisnulPager extends AbstractBookPager {
    public HisnulPager(Context context, int page, NavController navController, IFragment fragment, ScrollListener listener) {
        // The arguments are reordered for the base constructor: the helper comes second and the
        // fragment precedes the page.
        super(context, HisnulHelper.getInstance(context), fragment, page, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // A new adapter is created on every call and is bound to the inherited context and scroll
        // listener.
        return new HisnulDetailPageAdapter(context, mListener, chapter);
    }
}
