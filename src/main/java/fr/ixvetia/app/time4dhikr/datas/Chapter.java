/*
 * Immutable chapter description whose id, title, subtitle and size are all set once in the
 * constructor and read directly.
 */
package fr.ixvetia.app.time4dhikr.datas;

public class Chapter
{
    public final int id;

    public final String title;

    public final String subtitle;

    public final String size;

    public Chapter(int id, String title, String subtitle, String size)
    {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
    }
}
