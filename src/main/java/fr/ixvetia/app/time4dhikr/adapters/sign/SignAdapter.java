/*
 * Gives AbstractBookAdapter the helper returned by SignHelper.getInstance for the context,
 * together with the nullable click listener and the fragment; the constructor adds nothing beyond
 * choosing that helper.
 */
package fr.ixvetia.app.time4dhikr.adapters.sign;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sign.SignHelper;

public class SignAdapter extends AbstractBookAdapter
{
    public SignAdapter(@NonNull Context pContext,
                       @Nullable OnItemClickListener pListener,
                       @NonNull IFragment pFragment)
    {
        super(pContext, SignHelper.getInstance(pContext), pListener, pFragment);
    }
}
