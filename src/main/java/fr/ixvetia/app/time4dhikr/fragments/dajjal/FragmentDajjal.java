/*
 * Plugs the Dajjal book into the shared master list screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.dajjal;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.dajjal.DajjalAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentDajjal extends AbstractFragmentMaster {
  @Override
  protected Book getBook() {
    return Book.DAJJAL;
  }

  @Override
  protected AbstractBookAdapter getAdapter() {
    // Each tapped chapter becomes a navigation action carrying its id, which the detail screen
    // reads back as its chapter argument.
    return new DajjalAdapter(
      getContext(),
      chapter -> navigate(FragmentDajjalDirections.actionDajjalDetail(chapter.id)),
      mListener);
  }
}
