package fr.ixvetia.app.time4dhikr.adapters.prophets;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.prophets.ProphetsHelper;

/**
 * The Chapters of the prophets Adapter {@link RecyclerView.Adapter} that can display a {@link Chapter}
 */
public class ProphetsAdapter extends AbstractBookAdapter {

    /**
     * The Adapter for the Prophets
     * @param context The context
     * @param listener the OnClickListener for the item Chapters
     * @param fragment the fragment hosting the list
     */
    public ProphetsAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // All listing and click handling lives in the base class; this subclass only supplies the
        // Prophets helper instance as the chapter source.
        super(context, ProphetsHelper.getInstance(context), listener, fragment);
    }


}
