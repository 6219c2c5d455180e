/*
 * Converts a non-negative int to Eastern Arabic-Indic digits. Each decimal character of the number
 * selects the matching constant, and that constant's glyph is appended to the result.
 */
package fr.ixvetia.app.time4dhikr.datas;

public enum Number
{
    NUMBER_0(0, "٠"), NUMBER_1(1, "١"), NUMBER_2(2, "٢"),
    NUMBER_3(3, "٣"), NUMBER_4(4, "٤"), NUMBER_5(5, "٥"),
    NUMBER_6(6, "٦"), NUMBER_7(7, "٧"), NUMBER_8(8, "٨"),
    NUMBER_9(9, "٩")
    ;

    public final int latin;

    public final String arabic;

    private Number(int latin, String arabic)
    {
        this.latin = latin;
        this.arabic = arabic;
    }

    public static String latin2arabic(int latin)
    {
        // Uses the decimal string form, so leading zeros never appear and 0 gives the single
        // character '0'.
        char[] numbers = ("" + latin).toCharArray();

        StringBuilder result = new StringBuilder();

        for (char number : numbers)
        {
            // Builds the constant name from the character, e.g. 305 gives NUMBER_3, NUMBER_0,
            // NUMBER_5 and the result "٣٠٥". A negative input yields '-', so valueOf("NUMBER_-")
            // throws IllegalArgumentException.
            result.append(Number.valueOf("NUMBER_" + number).arabic);
        }

        return result.toString();
    }
}
