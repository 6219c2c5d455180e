/*
 * Immutable ayah record: two int identifiers and four text fields, all final and set once by the
 * full constructor.
 */
package fr.ixvetia.app.time4dhikr.datas;

public class Ayah
{
    public final int id;

    public final int surah;

    public final String arabic;

    public final String latin;

    public final String translation;

    public final String arabicRaw;

    /**
     * Identifier-only form: every text field stays null, so readers must check for null before
     * use.
     */
    public Ayah(int id, int surah)
    {
        this(id, surah, null, null, null, null);
    }

    public Ayah(int id, int surah, String arabic, String latin, String translation, String arabicRaw)
    {
        this.id = id;
        this.surah = surah;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
        this.arabicRaw = arabicRaw;
    }
}
