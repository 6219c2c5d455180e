package fr.ixvetia.app.time4dhikr.adapters.nectar;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nectar.NectarHelper;

/**
 * The Chapters of the nectar Adapter {@link RecyclerView.Adapter} that can display a {@link Chapter}
 */
public class NectarAdapter extends AbstractBookAdapter {

    /**
     * The Adapter for the Nectar
     * @param context The context
     * @param listener the OnClickListener for the item Chapters
     * @param fragment the fragment hosting the list
     */
    public NectarAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // All listing and click handling lives in the base class; this subclass only supplies the
        // Nectar helper instance as the chapter source.
        super(context, NectarHelper.getInstance(context), listener, fragment);
    }


}
