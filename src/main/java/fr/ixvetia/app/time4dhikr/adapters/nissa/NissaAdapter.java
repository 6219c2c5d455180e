package fr.ixvetia.app.time4dhikr.adapters.nissa;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nissa.NissaHelper;

/**
 * The Chapters of the nissa Adapter {@link RecyclerView.Adapter} that can display a {@link Chapter}
 */
public class NissaAdapter extends AbstractBookAdapter {

    /**
     * The Adapter for the Nissa
     * @param context The context
     * @param listener the OnClickListener for the item Chapters
     * @param fragment the fragment hosting the list
     */
    public NissaAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // All listing and click handling lives in the base class; this subclass only supplies the
        // Nissa helper instance as the chapter source.
        super(context, NissaHelper.getInstance(context), listener, fragment);
    }


}
