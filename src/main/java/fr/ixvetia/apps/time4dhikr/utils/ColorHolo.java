/*
 * Color contract for each text role and the background, plus a switchable display mode.
 */
package fr.ixvetia.apps.time4dhikr.utils;

public interface ColorHolo
{
    void toggleMode();

    int getMode();

    void setMode(int mode);

    int getTitle();

    int getArabic();

    int getTranslat();

    int getTranslit();

    int getBackgrnd();

    int getSubtitle();

    int getForegrnd();
}
