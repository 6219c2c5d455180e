package fr.ixvetia.app.time4dhikr.adapters.qudsi;

import android.content.Context;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.qudi.QudsiHelper;

/**
 * The Chapters of the qudsi Adapter {@link RecyclerView.Adapter} that can display a {@link Chapter}
 */
public class QudsiAdapter extends AbstractBookAdapter {

    /**
     * The Adapter for the Qudsi
     * @param context The context
     * @param listener the OnClickListener for the item Chapters
     * @param fragment the fragment hosting the list
     */
    public QudsiAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        // All listing and click handling lives in the base class; this subclass only supplies the
        // Qudsi helper instance as the chapter source.
        super(context, QudsiHelper.getInstance(context), listener, fragment);
    }


}
