/*
 * Catalogues the downloadable translation texts the app can offer, one enum constant per text,
 * each with the flag drawable, language label, short display label, translator credit, text
 * identifier and a size figure. All values are fixed at compile time and set once through the
 * private constructor, so every field is final and each constant is shared process-wide. Callers
 * read the public fields directly or build a one-line label with getText(). Declaration order
 * fixes ordinal() and the order of values(), so inserting or moving a constant shifts both.
 */
package fr.ixvetia.apps.time4dhikr;

/**
 * Each constant passes, in order, the flag drawable id, the language label, the short display
 * label, the translator credit, the text identifier and the size, matching the constructor's
 * parameter order.
 */
public enum TanzilTranslation {

	/**
	 * Constants are grouped by language label, and a blank line separates the groups; no code
	 * depends on that grouping.
	 */
	sq_nahi(R.drawable.flag_al, "Albanian", "Efendi Nahi", "Hasan Efendi Nahi", "sq_nahi", 1.01f),
	sq_mehdiu(R.drawable.flag_al, "Albanian", "Feti Mehdiu", "Feti Mehdiu", "sq_mehdiu", 0.89f),
	sq_ahmeti(R.drawable.flag_al, "Albanian", "Sherif Ahmeti", "Sherif Ahmeti", "sq_ahmeti", 0.98f),
	
	ber_mensur(R.drawable.flag_dz, "Amazigh", "At Mensur", "Ramdane At Mansour", "ber_mensur", 0.65f),
	/**
	 * The Arabic commentary entries carry much larger size values than plain translations, e.g.
	 * 16.21 here against 0.89 for en_sahih. The code does not compare or check these values.
	 */
	ar_ibnkathir(R.drawable.flag_sa, "Arabic", "Tafsir ibn kathir", "Tafsir Ibn Kathir in Arabic", "ar_ibnkathir", 16.21f),
	ar_muyassar(R.drawable.flag_sa, "Arabic", "Tafsir muyassar", "Tafsir Muyassar in Arabic", "ar_muyassar", 2.53f),
	ar_sa3dy(R.drawable.flag_sa, "Arabic", "Tafsir Sa3dy", "Tafsir Sa3dy in Arabic", "ar_sa3dy", 7.94f),
	/**
	 * Display labels may be written in the language's own script, so desc is not guaranteed to be
	 * ASCII and any width or font handling must allow for that.
	 */
	ar_jalalayn(R.drawable.flag_sa, "Arabic", "تفسير الجلالين", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", "ar_jalalayn", 1.94f),
	
	am_sadiq(R.drawable.flag_et, "Amharic ", "ሳዲቅ   ሳኒ ሀቢብ", "Muhammed Sadiq and Muhammed Sani Habib", "am_sadiq", 1.34f),
	
	az_mammadaliyev(R.drawable.flag_az, "Azerbaijani", "Məmmədəliyev   Bünyadov", "Vasim Mammadaliyev and Ziya Bunyadov", "az_mammadaliyev", 1.36f),
	az_musayev(R.drawable.flag_az, "Azerbaijani", "Musayev", "Alikhan Musayev", "az_musayev", 0.96f),
	
	bn_hoque(R.drawable.flag_bd, "Bengali", "জহুরুল হক", "Zohurul Hoque", "bn_hoque", 2.34f),
	bn_bengali(R.drawable.flag_bd, "Bengali", "মুহিউদ্দীন খান", "Muhiuddin Khan", "bn_bengali", 2.15f),
	
	bs_korkut(R.drawable.flag_ba, "Bosnian", "Korkut", "Besim Korkut", "bs_korkut", 0.79f),
	bs_mlivo(R.drawable.flag_ba, "Bosnian", "Mlivo", "Mustafa Mlivo", "bs_mlivo", 0.74f),
	
	bg_theophanov(R.drawable.flag_bg, "Bulgarian", "Теофанов", "Tzvetan Theophanov", "bg_theophanov", 1.28f),

	/**
	 * Two entries can share a translator credit and language, as here with zh_majian; they differ
	 * in flag, display label and identifier. Entries therefore cannot be told apart by autor
	 * alone.
	 */
	zh_jian(R.drawable.flag_cn, "Chinese", "Ma Jian", "Ma Jian", "zh_jian", 0.76f),
	zh_majian(R.drawable.flag_tw, "Chinese", "Ma Jian (Traditional)", "Ma Jian", "zh_majian", 0.77f),

	cs_hrbek(R.drawable.flag_cz, "Czech", "Hrbek", "Preklad I. Hrbek", "cs_hrbek", 0.86f),
	cs_nykl(R.drawable.flag_cz, "Czech", "Nykl", "A. R. Nykl", "cs_nykl", 0.86f),
	
	/**
	 * Some display labels are written as Unicode escape sequences. Java turns these into the
	 * actual characters when compiling, so at runtime desc holds ordinary text, exactly like the
	 * literal labels elsewhere.
	 */
	dv_divehi(R.drawable.flag_mv, "Divehi", "\u078b\u07a8\u0788\u07ac\u0780\u07a8", "Office of the President of Maldives", "dv_divehi", 2.67f),
	
	nl_keyzer(R.drawable.flag_nl, "Dutch", "Keyzer", "Salomo Keyzer ", "nl_keyzer", 1.00f),
	nl_leemhuis(R.drawable.flag_nl, "Dutch", "Leemhuis", "Fred Leemhuis", "nl_leemhuis", 0.90f),
	nl_siregar(R.drawable.flag_nl, "Dutch", "Siregar", "Sofian S. Siregar", "nl_siregar", 0.97f),
	
	en_ahmedali(R.drawable.flag_us, "English", "Ahmed Ali", "Ahmed Ali", "en_ahmedali", 0.82f),
	en_ahmedraza(R.drawable.flag_us, "English", "Ahmed Raza Khan", "Ahmed Raza Khan", "en_ahmedraza", 0.95f),
	en_arberry(R.drawable.flag_us, "English", "Arberry", "A. J. Arberry", "en_arberry", 0.82f),
	en_daryabadi(R.drawable.flag_us, "English", "Daryabadi", "Abdul Majid Daryabadi", "en_daryabadi", 0.88f),
	/**
	 * When a text has several translators, the short label joins their names with runs of spaces
	 * while the credit in autor spells them out with "and".
	 */
	en_hilali(R.drawable.flag_us, "English", "Hilali   Khan", "Muhammad Taqi-ud-Din al-Hilali and Muhammad Muhsin Khan", "en_hilali", 1.14f),
	en_maududi(R.drawable.flag_us, "English", "Maududi", "Abul Ala Maududi", "en_maududi", 0.96f),
	en_pickthall(R.drawable.flag_us, "English", "Pickthall", "Mohammed Marmaduke William Pickthall", "en_pickthall", 0.86f),
	en_qaribullah(R.drawable.flag_us, "English", "Qaribullah   Darwish", "Hasan al-Fatih Qaribullah and Ahmad Darwish", "en_qaribullah", 0.81f),
	en_sahih(R.drawable.flag_us, "English", "Saheeh International", "Saheeh International", "en_sahih", 0.89f),
	en_sarwar(R.drawable.flag_us, "English", "Sarwar", "Muhammad Sarwar", "en_sarwar", 0.87f),
	en_shakir(R.drawable.flag_us, "English", "Shakir", "Mohammad Habib Shakir", "en_shakir", 0.88f),
	en_wahiduddin(R.drawable.flag_us, "English", "Wahiduddin Khan", "Wahiduddin Khan", "en_wahiduddin", 0.86f),
	en_yusufali(R.drawable.flag_us, "English", "Yusuf Ali", "Abdullah Yusuf Ali", "en_yusufali", 0.93f),
	
	fr_hamidullah(R.drawable.flag_fr, "French", "Hamidullah", "Muhammad Hamidullah", "fr_hamidullah", 0.94f),
	
	de_aburida(R.drawable.flag_de, "German", "Abu Rida", "Abu Rida Muhammad ibn Ahmad ibn Rassoul", "de_aburida", 0.96f),
	de_bubenheim(R.drawable.flag_de, "German", "Bubenheim   Elyas", "A. S. F. Bubenheim and N. Elyas", "de_bubenheim", 0.98f),
	de_khoury(R.drawable.flag_de, "German", "Khoury", "Adel Theodor Khoury", "de_khoury", 0.95f),
	de_zaidan(R.drawable.flag_de, "German", "Zaidan", "Amir Zaidan", "de_zaidan", 1.00f),
	
	ha_gumi(R.drawable.flag_ng, "Hausa", "Gumi", "Abubakar Mahmoud Gumi", "ha_gumi", 0.94f),
	
	/**
	 * The Hindi, Malayalam and Tamil entries all use flag_in, so one flag drawable can stand for
	 * several languages; backgroundResource does not identify a language.
	 */
	hi_farooq(R.drawable.flag_in, "Hindi", "\u092b\u093c\u093e\u0930\u0942\u0915\u093c \u0916\u093c\u093e\u0928   \u0905\u0939\u092e\u0926", "Muhammad Farooq Khan and Muhammad Ahmed  ", "hi_farooq", 2.17f),
	hi_hindi(R.drawable.flag_in, "Hindi", "\u092b\u093c\u093e\u0930\u0942\u0915\u093c \u0916\u093c\u093e\u0928   \u0928\u0926\u0935\u0940", "Suhel Farooq Khan and Saifur Rahman Nadwi", "hi_hindi", 2.41f),
	
	id_indonesian(R.drawable.flag_id, "Indonesian", "Bahasa Indonesia", "Indonesian Ministry of Religious Affairs", "id_indonesian", 1.15f),
	id_muntakhab(R.drawable.flag_id, "Indonesian", "Quraish Shihab", "Muhammad Quraish Shihab et al.", "id_muntakhab", 2.54f),
	id_jalalayn(R.drawable.flag_id, "Indonesian", "Tafsir Jalalayn", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", "id_jalalayn", 2.75f),
	
	it_piccardo(R.drawable.flag_it, "Italian", "Piccardo", "Hamza Roberto Piccardo", "it_piccardo", 0.84f),
	
	ja_japanese(R.drawable.flag_jp, "Japanese", "Japanese", "Unknown", "ja_japanese", 1.25f),
	
	ko_korean(R.drawable.flag_kr, "Korean", "Korean", "Unknown", "ko_korean", 1.08f),
	
	ku_asan(R.drawable.flag_iq, "Kurdish", "\u062a\u0647\u200c\u0641\u0633\u06cc\u0631\u06cc \u0626\u0627\u0633\u0627\u0646", "Burhan Muhammad-Amin", "ku_asan", 2.56f),
	
	ms_basmeih(R.drawable.flag_my, "Malay", "Basmeih", "Abdullah Muhammad Basmeih", "ms_basmeih", 1.48f),
	
	ml_abdulhameed(R.drawable.flag_in, "Malayalam", "\u0d05\u0d2c\u0d4d\u0d26\u0d41\u0d32\u0d4d\u200d \u0d39\u0d2e\u0d40\u0d26\u0d4d   \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d30\u0d4d\u200d", "Cheriyamundam Abdul Hameed and Kunhi Mohammed Parappoor", "ml_abdulhameed", 3.23f),
	ml_karakunnu(R.drawable.flag_in, "Malayalam", "\u0d15\u0d3e\u0d30\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d4d   \u0d0e\u0d33\u0d2f\u0d3e\u0d35\u0d42\u0d30\u0d4d", "Muhammad Karakunnu and Vanidas Elayavoor", "ml_karakunnu", 2.83f),
	
	no_berg(R.drawable.flag_no, "Norwegian", "Einar Berg", "Einar Berg", "no_berg", 0.76f),
	
	fa_ghomshei(R.drawable.flag_ir, "Persian", "\u0627\u0644\u0647\u06cc \u0642\u0645\u0634\u0647\u200c\u0627\u06cc", "Mahdi Elahi Ghomshei", "fa_ghomshei", 1.58f),
	fa_ansarian(R.drawable.flag_ir, "Persian", "انصاریان", "Hussain Ansarian", "fa_ansarian", 1.64f),
	fa_ayati(R.drawable.flag_ir, "Persian", "آیتی", "AbdolMohammad Ayati", "fa_ayati", 1.19f),
	fa_bahrampour(R.drawable.flag_ir, "Persian", "بهرام پور", "Abolfazl Bahrampour", "fa_bahrampour", 1.23f),
	fa_khorramdel(R.drawable.flag_ir, "Persian", "خرمدل", "Mostafa Khorramdel", "fa_khorramdel", 4.87f),
	fa_khorramshahi(R.drawable.flag_ir, "Persian", "خرمشاهی", "Baha'oddin Khorramshahi", "fa_khorramshahi", 1.29f),
	fa_sadeqi(R.drawable.flag_ir, "Persian", "صادقی تهرانی", "Mohammad Sadeqi Tehrani", "fa_sadeqi", 1.49f),
	fa_fooladvand(R.drawable.flag_ir, "Persian", "فولادوند", "Mohammad Mahdi Fooladvand", "fa_fooladvand", 1.33f),
	fa_mojtabavi(R.drawable.flag_ir, "Persian", "مجتبوی", "Sayyed Jalaloddin Mojtabavi", "fa_mojtabavi", 1.39f),
	fa_moezzi(R.drawable.flag_ir, "Persian", "معزی", "Mohammad Kazem Moezzi", "fa_moezzi", 1.14f),
	fa_makarem(R.drawable.flag_ir, "Persian", "مکارم شیرازی", "Naser Makarem Shirazi", "fa_makarem", 1.51f),
	
	pl_bielawskiego(R.drawable.flag_pl, "Polish", "Bielawskiego", "Józefa Bielawskiego", "pl_bielawskiego", 0.90f),
	
	pt_elhayek(R.drawable.flag_pt, "Portuguese", "El-Hayek", "Samir El-Hayek ", "pt_elhayek", 0.85f),
	
	ro_grigore(R.drawable.flag_ro, "Romanian", "Grigore", "George Grigore", "ro_grigore", 0.86f),
	
	ru_abuadel(R.drawable.flag_ru, "Russian", "Абу Адель", "Abu Adel", "ru_abuadel", 2.81f),
	ru_muntahab(R.drawable.flag_ru, "Russian", "Аль-Мунтахаб", "Ministry of Awqaf, Egypt", "ru_muntahab", 3.15f),
	ru_krachkovsky(R.drawable.flag_ru, "Russian", "Крачковский", "Ignaty Yulianovich Krachkovsky", "ru_krachkovsky", 1.29f),
	ru_kuliev(R.drawable.flag_ru, "Russian", "Кулиев", "Elmir Kuliev", "ru_kuliev", 1.45f),
	/**
	 * Here the identifier differs from the constant's name(): link uses a hyphen, which a Java
	 * identifier cannot contain, so the constant uses an underscore. Code that needs the text
	 * identifier must read link rather than derive it from name().
	 */
	ru_kuliev_alsaadi(R.drawable.flag_ru, "Russian", "Кулиев + ас-Саади", "Elmir Kuliev (with Abd ar-Rahman as-Saadi's commentaries)", "ru_kuliev-alsaadi", 10.46f),
	ru_osmanov(R.drawable.flag_ru, "Russian", "Османов", "Magomed-Nuri Osmanovich Osmanov", "ru_osmanov", 1.50f),
	ru_porokhova(R.drawable.flag_ru, "Russian", "Порохова", "V. Porokhova", "ru_porokhova", 1.54f),
	ru_sablukov(R.drawable.flag_ru, "Russian", "Саблуков", "Gordy Semyonovich Sablukov", "ru_sablukov", 1.39f),
	
	sd_amroti(R.drawable.flag_pk, "Sindhi", "امروٽي", "Taj Mehmood Amroti", "sd_amroti", 1.39f),
	
	so_abduh(R.drawable.flag_so, "Somali", "Abduh", "Mahmud Muhammad Abduh", "so_abduh", 0.77f),
	
	es_asad(R.drawable.flag_es, "Spanish", "Asad", "Muhammad Asad - Abdurrasak Pérez", "es_asad", 1.12f),
	es_cortes(R.drawable.flag_es, "Spanish", "Cortes", "Julio Cortes ", "es_cortes", 0.80f),
	
	sw_barwani(R.drawable.flag_ke, "Swahili", "Al-Barwani", "Ali Muhsin Al-Barwani", "sw_barwani", 0.80f),
	
	sv_bernstrom(R.drawable.flag_se, "Swedish", "Bernström", "Knut Bernström", "sv_bernstrom", 1.02f),
	
	/**
	 * The same translator credit also appears under fa_ayati, with a different language, flag and
	 * identifier.
	 */
	tg_ayati(R.drawable.flag_tj, "Tajik", "Оятӣ", "AbdolMohammad Ayati", "tg_ayati", 1.37f),
	
	ta_tamil(R.drawable.flag_in, "Tamil", "ஜான் டிரஸ்ட்", "Jan Turst Foundation", "ta_tamil", 3.34f),
	
	/**
	 * Shares flag_ru with the Russian group even though its language label is Tatar.
	 */
	tt_nugman(R.drawable.flag_ru, "Tatar", "Yakub Ibn Nugman", "Yakub Ibn Nugman", "tt_nugman", 2.21f),
	
	th_thai(R.drawable.flag_th, "Thai", "ภาษาไทย", "King Fahad Quran Complex", "th_thai", 2.67f),
	
	tr_golpinarli(R.drawable.flag_tr, "Turkish", "Abdulbakî Gölpınarlı", "Abdulbaki Golpinarli", "tr_golpinarli", 0.91f),
	tr_bulac(R.drawable.flag_tr, "Turkish", "Al\u0130 Bula\u00e7", "Al\u0130 Bula\u00e7", "tr_bulac", 0.96f),
	tr_transliteration(R.drawable.flag_tr, "Turkish", "Çeviriyazı", "Muhammet Abay", "tr_transliteration", 0.73f),
	tr_diyanet(R.drawable.flag_tr, "Turkish", "Diyanet İşleri", "Diyanet Isleri", "tr_diyanet", 1.01f),
	tr_vakfi(R.drawable.flag_tr, "Turkish", "Diyanet Vakfı", "Diyanet Vakfi", "tr_vakfi", 0.93f),
	tr_yuksel(R.drawable.flag_tr, "Turkish", "Edip Yüksel", "Edip Yüksel", "tr_yuksel", 0.80f),
	tr_yazir(R.drawable.flag_tr, "Turkish", "Elmalılı Hamdi Yazır", "Elmalili Hamdi Yazir", "tr_yazir", 0.94f),
	tr_ozturk(R.drawable.flag_tr, "Turkish", "Öztürk", "Yasar Nuri Ozturk", "tr_ozturk", 0.93f),
	tr_yildirim(R.drawable.flag_tr, "Turkish", "Suat Yıldırım", "Suat Yildirim", "tr_yildirim", 1.27f),
	tr_ates(R.drawable.flag_tr, "Turkish", "Süleyman Ateş", "Suleyman Ates", "tr_ates", 0.90f),
	
	ur_maududi(R.drawable.flag_pk, "Urdu", "ابوالاعلی مودودی", "Abul A'ala Maududi", "ur_maududi", 1.55f),
	ur_kanzuliman(R.drawable.flag_pk, "Urdu", "احمد رضا خان", "Ahmed Raza Khan", "ur_kanzuliman", 1.23f),
	ur_ahmedali(R.drawable.flag_pk, "Urdu", "احمد علی", "Ahmed Ali", "ur_ahmedali", 1.29f),
	ur_jalandhry(R.drawable.flag_pk, "Urdu", "\u062c\u0627\u0644\u0646\u062f\u06c1\u0631\u06cc", "Fateh Muhammad Jalandhry", "ur_jalandhry", 1.45f),
	ur_qadri(R.drawable.flag_pk, "Urdu", "\u0637\u0627\u06c1\u0631 \u0627\u0644\u0642\u0627\u062f\u0631\u06cc", "Tahir ul Qadri", "ur_qadri", 1.83f),
	ur_jawadi(R.drawable.flag_pk, "Urdu", "\u0639\u0644\u0627\u0645\u06c1 \u062c\u0648\u0627\u062f\u06cc", "Syed Zeeshan Haider Jawadi", "ur_jawadi", 1.44f),
	ur_junagarhi(R.drawable.flag_pk, "Urdu", "\u0645\u062d\u0645\u062f \u062c\u0648\u0646\u0627\u06af\u0691\u06be\u06cc", "Muhammad Junagarhi", "ur_junagarhi", 1.45f),
	ur_najafi(R.drawable.flag_pk, "Urdu", "محمد حسین نجفی", "Ayatollah Muhammad Hussain Najafi ", "ur_najafi", 1.61f),
	
	ug_saleh(R.drawable.flag_cn, "Uyghur", "محمد صالح", "Muhammad Saleh", "ug_saleh", 2.10f),
	
	/**
	 * The semicolon ends the constant list; the methods and fields declared after it belong to
	 * every constant.
	 */
	uz_sodik(R.drawable.flag_uz, "Uzbek", "Мухаммад Содик", "Muhammad Sodik Muhammad Yusuf", "uz_sodik", 2.52f);
    
	/**
	 * Builds a label from the language field and the short display label, e.g. en_sahih yields
	 * "English, Saheeh International". Here this.name is the enum's own public field, not the
	 * constant identifier returned by name().
	 */
	public String getText() {
		return this.name + ", " + this.desc;
	}
    
	/**
	 * Drawable resource id of the flag shown for this entry, taken from the constructor's imgResId
	 * argument.
	 */
	final public int backgroundResource;
    /**
     * Language label, such as "Russian". Enum's final name() method still returns the constant
     * identifier, e.g. "ru_kuliev", so t.name and t.name() give different strings.
     */
    final public String name;
    /**
     * Short label shown for the text, often the translator's surname or the work's title,
     * sometimes in the language's own script.
     */
    final public String desc;
    /**
     * Full translator or publisher credit. It can repeat across entries, and some entries use
     * "Unknown".
     */
    final public String autor;
    /**
     * Identifier string for the text. It matches the constant identifier for every entry but
     * ru_kuliev_alsaadi, which uses a hyphen, and valueOf() resolves constant identifiers, not
     * these strings.
     */
    final public String link;
    /**
     * Per-entry size figure with two decimals, ranging here from 0.65 for ber_mensur up to 16.21
     * for ar_ibnkathir; no unit or conversion is applied in this enum.
     */
    final public float size;
    
    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialization, before any code can read these fields. Each argument is stored unchanged, so
     * whatever a constant passes, including surrounding spaces, is exactly what callers will see.
     */
    private TanzilTranslation(int imgResId, String name, String desc, String autor, String link, float size) {
        this.backgroundResource = imgResId;
        this.name = name;
        this.desc = desc;
        this.autor = autor;
        this.link = link;
        this.size = size;
    }
}
