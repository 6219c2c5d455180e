/*
 * Gives AbstractBookPager the Death helper and the caller's navigation state. getPage builds a
 * DeathDetailPageAdapter for each chapter, passing mListener as its fragment.
 */
package fr.ixvetia.app.time4dhikr.adapters.death;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.death.DeathHelper;

public class DeathPager extends AbstractBookPager {
    public DeathPager(Context context, int tocSelectedId, NavController navController, IFragment fragment, ScrollListener listener) {
        // Arguments go to the base constructor reordered, with the helper second and the fragment
        // before tocSelectedId.
        super(context, DeathHelper.getInstance(context), fragment, tocSelectedId, navController, listener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter chapter) {
        return new DeathDetailPageAdapter(context, mListener, chapter);
    }
}
