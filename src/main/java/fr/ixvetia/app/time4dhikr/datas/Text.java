/*
 * Holds one immutable text entry with its Arabic, transliteration, translation, reference, audio
 * and display data, plus any number of notes read by index.
 */
package fr.ixvetia.app.time4dhikr.datas;

public class Text {
    public final int id;
    public final String arabic;
    public final String latin;
    public final String translation;
    public final String reference;
    public final String audio;
    public final int category;
    public final int size;
    /**
     * Varargs notes may arrive as an empty array or as null if the caller passes null explicitly.
     */
    private final String[] note;
    public Text(int id, String arabic, String latin, String translation, String reference, String audio, int category, int size, String... note) {
        this.id = id;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
        this.reference = reference;
        this.audio = audio;
        this.category = category;
        this.size = size;
        this.note = note;
    }
    public String getNote(int index) {
        // Returns null instead of throwing, so with two notes getNote(2) or getNote(-1) give null.
        if(this.note == null || this.note.length == 0 || index < 0 || index >= this.note.length) return null;
        return this.note[index];
    }
}
