/*
 * Supplies salat pages to the shared book pager. The constructor hands the base class the salat
 * helper singleton along with the start page, navigation controller and listeners. getPage then
 * builds a SalatDetailPageAdapter for each chapter the base asks for.
 */
package fr.ixvetia.app.time4dhikr.adapters.salat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.salat.SalatHelper;

public class SalatPager extends AbstractBookPager
{

    public SalatPager(@Nullable Context pContext,
                      int page,
                      @NonNull NavController pNavController,
                      @NonNull IFragment pListener,
                      @NonNull ScrollListener pScrollListener) {
        super(pContext,
                SalatHelper.getInstance(pContext),
                pListener,
                page,
                pNavController,
                pScrollListener);
    }

    @NonNull
    @Override
    public AbstractDetailPageAdapter getPage(@NonNull Chapter pChapter) {
        // Each call creates a new adapter, bound to the context and listener held by the base
        // class.
        return new SalatDetailPageAdapter(context, mListener, pChapter);
    }


}
