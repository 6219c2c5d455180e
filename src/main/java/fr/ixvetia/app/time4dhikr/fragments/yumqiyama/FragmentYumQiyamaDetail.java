/*
 * Detail screen for one chapter of the YUM_QIYAMA book, which supplies the book, the chapter read
 * from the navigation arguments, and a YumQiyamaPager built with the inherited scrollListener for
 * the base detail fragment to use.
 */
package fr.ixvetia.app.time4dhikr.fragments.yumqiyama;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.yumqiyama.YumQiyamaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentYumQiyamaDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.YUM_QIYAMA;
    }

    @Override
    protected int getChapter() {
        // Reads the chapter passed in the fragment arguments when navigating here.
        return FragmentYumQiyamaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController controller, IFragment fragment) {
        return new YumQiyamaPager(context, chapter, controller, fragment, scrollListener);
    }
}
