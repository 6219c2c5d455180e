/*
 * Contract for a pager that gives each position a title and can be asked to reload.
 */
package fr.ixvetia.app.time4dhikr.adapters.quran;

public interface IQuranPager {

    CharSequence getPageTitle(int position);

    void refresh();
}
