/*
 * Immutable category with an id, name and subcat; toHtml emits only the name, wrapped in underline
 * and italic tags and followed by a comma.
 */
package fr.ixvetia.app.time4dhikr.datas;

public class Category
{
    public final int id;

    public final String name;

    public final String subcat;

    public Category(int id, String name, String subcat)
    {
        this.id = id;
        this.name = name;
        this.subcat = subcat;
    }

    public String toHtml()
    {
        return "<u><i>".concat(this.name).concat("</u></i>,");
    }
}
