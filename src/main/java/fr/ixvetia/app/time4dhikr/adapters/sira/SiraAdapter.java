/*
 * Builds the Sira book list adapter by handing SiraHelper.getInstance for the context, the
 * optional click listener and the fragment to AbstractBookAdapter; nothing else is overridden.
 */
package fr.ixvetia.app.time4dhikr.adapters.sira;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sira.SiraHelper;

public class SiraAdapter extends AbstractBookAdapter
{
    public SiraAdapter(@NonNull Context pContext,
                       @Nullable OnItemClickListener pListener,
                       @NonNull IFragment pFragment)
    {
        super(pContext, SiraHelper.getInstance(pContext), pListener, pFragment);
    }
}
