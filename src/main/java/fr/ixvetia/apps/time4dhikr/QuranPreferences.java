/*
 * Mutable holder for Quran display settings: the reciter, whether the Arabic, transliteration and
 * translation texts are shown and at what size, and the chosen translation.
 */
package fr.ixvetia.apps.time4dhikr;

public class QuranPreferences {
    public int quranReciter;
    public boolean showQArabic;
    public boolean showQTransliteration;
    public boolean showQTranslation;
    public TanzilTranslation translation;
    public int sizeQArabic;
    public int sizeQTransliteration;
    public int sizeQTranslation;
}
