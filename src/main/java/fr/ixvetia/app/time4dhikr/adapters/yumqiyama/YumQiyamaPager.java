/*
 * Book pager for the Yum Qiyyama texts. It gives YumQiyamaHelper.getInstance(context) to
 * AbstractBookPager, and getPage turns each requested chapter into a YumQiyamaDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.yumqiyama;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.yumqiyama.YumQiyamaHelper;

public class YumQiyamaPager extends AbstractBookPager {

    public YumQiyamaPager(Context context, int page, NavController navController, IFragment mListener, ScrollListener scrollListener) {
        // The superclass expects its arguments in another order, with the helper and listener
        // before the page index.
        super(context, YumQiyamaHelper.getInstance(context), mListener, page, navController, scrollListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        // A fresh adapter is made on every call, and it shares this pager's context and listener.
        return new YumQiyamaDetailPageAdapter(context, mListener, chapter);
    }

}
