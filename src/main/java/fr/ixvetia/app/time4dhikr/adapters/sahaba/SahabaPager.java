package fr.ixvetia.app.time4dhikr.adapters.sahaba;

import android.content.Context;

import androidx.navigation.NavController;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahaba.SahabaHelper;

public class SahabaPager extends AbstractBookPager {
    public SahabaPager(Context context, int position, NavController controller, IFragment listener, ScrollListener mListener) {
        super(context, SahabaHelper.getInstance(context), listener, position, controller, mListener);
    }

    @Override
    public AbstractDetailPageAdapter getPage(Chapter data) {
        return new SahabaDetailPageAdapter(context, mListener, data);
    }
}
