/*
 * Plugs the Death book into the shared master list screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.death;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.death.DeathAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentDeath extends AbstractFragmentMaster {
  @Override
  protected Book getBook() {
    return Book.DEATH;
  }

  @Override
  protected AbstractBookAdapter getAdapter() {
    // Each tapped chapter becomes a navigation action carrying its id, which the detail screen
    // reads back through FragmentDeathDetailArgs.
    return new DeathAdapter(
      getContext(),
      chapter -> navigate(FragmentDeathDirections.actionDeathDetail(chapter.id)),
      mListener);
  }
}
