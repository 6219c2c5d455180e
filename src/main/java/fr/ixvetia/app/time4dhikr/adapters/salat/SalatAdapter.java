/*
 * Builds the Salat book list adapter: its only constructor fetches SalatHelper.getInstance for the
 * given context and passes that helper, the optional click listener and the owning fragment to
 * AbstractBookAdapter, which handles everything else.
 */
package fr.ixvetia.app.time4dhikr.adapters.salat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.salat.SalatHelper;

public class SalatAdapter extends AbstractBookAdapter
{
    public SalatAdapter(@NonNull Context pContext,
                        @Nullable OnItemClickListener pListener,
                        @NonNull IFragment pFragment)
    {
        super(pContext, SalatHelper.getInstance(pContext), pListener, pFragment);
    }
}
