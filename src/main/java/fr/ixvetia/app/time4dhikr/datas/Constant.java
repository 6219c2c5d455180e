package fr.ixvetia.app.time4dhikr.datas;

public class Constant {

    public final static String URL_NAW = "http://files.example/time4dhikr/audio/bbbb";

    public final static String URL_CNW = "http://an-nassiha.com/audio/cours/explication-des-40-hadiths-de-l-imam-an-nawawi-%02d.mp3";

    public final static String DB_NAME = ".t4d8";

    public final static int DB_VERS = 2021040801;

    // Host of the recitations and translations; the system property time4dhikr.host points it at another machine
    public static String tanzil() {
        return System.getProperty("time4dhikr.host", "https://tanzil.net");
    }
}
