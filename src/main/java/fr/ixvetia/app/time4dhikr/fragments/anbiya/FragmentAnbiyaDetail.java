/*
 * Detail screen for Book.ANBIYA: it reads the chapter from the fragment arguments through
 * FragmentAnbiyaDetailArgs and builds an AnbiyaPager for that chapter with the base class's
 * scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.anbiya;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.anbiya.AnbiyaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentAnbiyaDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.ANBIYA;
    }

    @Override
    protected int getChapter() {
        // The chapter read here is the int that
        // FragmentAnbiyaDirections.ActionAnbiyaDetail.getArguments puts into the bundle under the
        // key "chapter".
        return FragmentAnbiyaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment) {
        return new AnbiyaPager(context, chapter, navController, fragment, scrollListener);
    }

}
