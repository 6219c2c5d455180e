/*
 * Describes each selectable audio reciter and builds the URL of an MP3 for a verse from the
 * reciter's nickname and a base address from Constant.tanzil(). Each constant pairs a path segment
 * (nickname) with a display name (realname), and its numeric id lets callers store the choice as
 * an int and recover it with valueOf(int).
 */
package fr.ixvetia.app.time4dhikr.datas;

public enum Reciter {
    ABDULBASIT("abdulbasit", "AbdulBasit"),
    ABDULBASIT_MJWD("abdulbasit-mjwd", "AbdulBasit (Mujawwad)"),
    BASFAR("basfar", "Abdullah Basfar"),
    BASFAR2("basfar2", "Abdullah Basfar II"),
    AJAMY("ajamy", "Ahmad Al-Ajamy"),
    GHAMADI("ghamadi", "Al-Ghamadi"),
    HUDHAIFY("hudhaify", "Al-Hudhaify"),
    HUSARY("husary", "Al-Husary"),
    HUSARY_MJWD("husary-mjwd", "Al-Husary (Mujawwad)"),
    MINSHAWI("minshawi", "Al-Minshawi"),
    MINSHAWI_MJWD("minshawi-mjwd", "Al-Minshawi (Mujawwad)"),
    SHATERI("shateri", "Ash-Shateri"),
    SHURAIM("shuraim", "Ash-Shuraim"),
    SUDAIS("sudais", "As-Sudais"),
    TABLAWI("tablawi", "At-Tablawi"),
    HANI("hani", "Hani Rafai"),
    AKHDAR("akhdar", "Ibrahim Al-Akhdar"),
    MUAIQLY("muaiqly", "Maher Al-Muaiqly"),
    AFASY("afasy", "Mishari Al-Afasy"),
    AYYUB("ayyub", "Muhammad Ayyub"),
    JIBREEL("jibreel", "Muhammad Jibreel"),
    PARHIZGAR("parhizgar", "Shahriar Parhizgar"),
    IBRAHIM("ibrahim", "English: Sahih Intl."),
    FOOLADVAND("fooladvand", "Persian"),
    MAKAREM("makarem", "Persian makarem"),
    JUHANY("juhany", "Al-Juhany"),
    QASIM("qasim", "Al-Qasim"),
    BUKHATIR("bukhatir", "Bukhatir"),
    MUSAYEV("musayev", "Azerbaijani: Musayev");
    public final String nickname;
    public final String realname;
    public final int id;
    Reciter(String nickname, String realname) {
        this.nickname = nickname;
        this.realname = realname;
        // The id is the ordinal, so reordering or inserting constants changes the id of stored
        // choices.
        this.id = this.ordinal();
    }
    public static String getURI(String chapter, String verse, Reciter reciter) {
        // Chapter and verse are joined with no separator, so "002" and "005" give the verse ID
        // "002005".
        return getURI(chapter + verse, reciter);
    }
    public static String getURI(String verseID, Reciter reciter) {
        // The nickname is used as a directory, giving base + "/res/audio/afasy/002005.mp3" for
        // AFASY.
        return Constant.tanzil() + "/res/audio/" + reciter.nickname + "/" + verseID + ".mp3";
    }
    public static Reciter valueOf(int reciter) {
        final Reciter[] recitersValues = values();
        // Any index outside the 29 constants, such as -1 or 29, falls back to AFASY instead of
        // throwing.
        if(reciter < 0 || reciter >= recitersValues.length) {
            return Reciter.AFASY;
        }
        return recitersValues[reciter];
    }
}
