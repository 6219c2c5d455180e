/*
 * Binds this list screen to Book.YUM_QIYAMA and builds its adapter, whose chapter callback
 * navigates to the detail destination with the tapped chapter's id, while mListener is passed
 * through unchanged.
 */
package fr.ixvetia.app.time4dhikr.fragments.yumqiyama;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.yumqiyama.YumQiyamaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentYumQiyama extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.YUM_QIYAMA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new YumQiyamaAdapter(getContext(), chapter -> {
            this.navigate(FragmentYumQiyamaDirections.actionYumQiyamaDetail(chapter.id));
        }, mListener);
    }
}
