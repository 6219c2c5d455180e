/*
 * Lists every downloadable translation of the text as enum constants, each carrying a flag
 * drawable, a language name, a short label, the author credit and a link code. The constructor
 * derives two values from each constant's position and identifier: a numeric id taken from the
 * declaration order and a table name built from the constant's own identifier. getRemotePath and
 * getLocalPath both append the link code, one to a download base URL and one to a caller-supplied
 * directory. valueOf(int) turns a numeric id back into a constant, so ids and table names stay
 * stable only while constant order and identifiers stay unchanged.
 */
package fr.ixvetia.app.time4dhikr.datas;

import fr.ixvetia.app.time4dhikr.R;

/**
 * Declaration order is significant because each constant's id comes from ordinal(). Inserting,
 * removing or reordering constants shifts the id of every later entry, so an id obtained before
 * the change resolves to a different translation afterwards.
 */
public enum Translator {

	/**
	 * Arguments are, in order: flag drawable, language name, short label, author, link code. The
	 * label is what getText shows next to the language, and the link code is the only value used
	 * to build download and local paths.
	 */
	sq_nahi(R.drawable.flag_al, "Albanian", "Efendi Nahi", "Hasan Efendi Nahi", "sq.nahi"),
	sq_mehdiu(R.drawable.flag_al, "Albanian", "Feti Mehdiu", "Feti Mehdiu", "sq.mehdiu"),
	sq_ahmeti(R.drawable.flag_al, "Albanian", "Sherif Ahmeti", "Sherif Ahmeti", "sq.ahmeti"),
	ber_mensur(R.drawable.flag_dz, "Amazigh", "At Mensur", "Ramdane At Mansour", "ber.mensur"),
	ar_ibnkathir(R.drawable.flag_sa, "Arabic", "تفسير بن كثير", "Ibn Kathir", "ar.ibnkathir"),
	ar_jalalayn(R.drawable.flag_sa, "Arabic", "تفسير الجلالين", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", "ar.jalalayn"),
	ar_muyassar(R.drawable.flag_sa, "Arabic", "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u06cc\u0633\u0631", "King Fahad Quran Complex", "ar.muyassar"),
	am_sadiq(R.drawable.flag_et, "Amharic ", "ሳዲቅ & ሳኒ ሐቢብ", "Muhammed Sadiq and Muhammed Sani Habib", "am.sadiq"),
	az_mammadaliyev(R.drawable.flag_az, "Azerbaijani", "Məmmədəliyev & Bünyadov", "Vasim Mammadaliyev and Ziya Bunyadov", "az.mammadaliyev"),
	az_musayev(R.drawable.flag_az, "Azerbaijani", "Musayev", "Alikhan Musayev", "az.musayev"),
	bn_hoque(R.drawable.flag_bd, "Bengali", "জহুরুল হক", "Zohurul Hoque", "bn.hoque"),
	bn_bengali(R.drawable.flag_bd, "Bengali", "মুহিউদ্দীন খান", "Muhiuddin Khan", "bn.bengali"),
	bs_korkut(R.drawable.flag_ba, "Bosnian", "Korkut", "Besim Korkut", "bs.korkut"),
	bs_mlivo(R.drawable.flag_ba, "Bosnian", "Mlivo", "Mustafa Mlivo", "bs.mlivo"),
	bg_theophanov(R.drawable.flag_bg, "Bulgarian", "Теофанов", "Tzvetan Theophanov", "bg.theophanov"),
	zh_jian(R.drawable.flag_cn, "Chinese", "Ma Jian", "Ma Jian", "zh.jian"),
	/**
	 * Both Chinese entries credit the same author but have distinct link codes and constant names,
	 * so each gets its own download path and its own table.
	 */
	zh_majian(R.drawable.flag_tw, "Chinese", "Ma Jian (Traditional)", "Ma Jian", "zh.majian"),
	cs_hrbek(R.drawable.flag_cz, "Czech", "Hrbek", "Preklad I. Hrbek", "cs.hrbek"),
	cs_nykl(R.drawable.flag_cz, "Czech", "Nykl", "A. R. Nykl", "cs.nykl"),
	dv_divehi(R.drawable.flag_mv, "Divehi", "ދިވެހި", "Office of the President of Maldives", "dv.divehi"),
	nl_keyzer(R.drawable.flag_nl, "Dutch", "Keyzer", "Salomo Keyzer ", "nl.keyzer"),
	nl_leemhuis(R.drawable.flag_nl, "Dutch", "Leemhuis", "Fred Leemhuis", "nl.leemhuis"),
	nl_siregar(R.drawable.flag_nl, "Dutch", "Siregar", "Sofian S. Siregar", "nl.siregar"),
	en_ahmedali(R.drawable.flag_us, "English", "Ahmed Ali", "Ahmed Ali", "en.ahmedali"),
	en_ahmedraza(R.drawable.flag_us, "English", "Ahmed Raza Khan", "Ahmed Raza Khan", "en.ahmedraza"),
	en_arberry(R.drawable.flag_us, "English", "Arberry", "A. J. Arberry", "en.arberry"),
	en_daryabadi(R.drawable.flag_us, "English", "Daryabadi", "Abdul Majid Daryabadi", "en.daryabadi"),
	en_hilali(R.drawable.flag_us, "English", "Hilali & Khan", "Muhammad Taqi-ud-Din al-Hilali and Muhammad Muhsin Khan", "en.hilali"),
	en_itani(R.drawable.flag_us, "English", "Itani", "Talal Itani", "en.itani"),
	en_maududi(R.drawable.flag_us, "English", "Maududi", "Abul Ala Maududi", "en.maududi"),
	en_mubarakpuri(R.drawable.flag_us, "English", "Mubarakpuri", "Safi-ur-Rahman al-Mubarakpuri", "en.mubarakpuri"),
	en_pickthall(R.drawable.flag_us, "English", "Pickthall", "Mohammed Marmaduke William Pickthall", "en.pickthall"),
	en_qarai(R.drawable.flag_us, "English", "Qarai", "Ali Quli Qarai", "en.qarai"),
	en_qaribullah(R.drawable.flag_us, "English", "Qaribullah & Darwish", "Hasan al-Fatih Qaribullah and Ahmad Darwish", "en.qaribullah"),
	en_sahih(R.drawable.flag_us, "English", "Saheeh International", "Saheeh International", "en.sahih"),
	en_sarwar(R.drawable.flag_us, "English", "Sarwar", "Muhammad Sarwar", "en.sarwar"),
	en_shakir(R.drawable.flag_us, "English", "Shakir", "Mohammad Habib Shakir", "en.shakir"),
	en_transliteration(R.drawable.flag_us, "English", "Transliteration", "English Transliteration", "en.transliteration"),
	en_wahiduddin(R.drawable.flag_us, "English", "Wahiduddin Khan", "Wahiduddin Khan", "en.wahiduddin"),
	en_yusufali(R.drawable.flag_us, "English", "Yusuf Ali", "Abdullah Yusuf Ali", "en.yusufali"),
	fr_hamidullah(R.drawable.flag_fr, "French", "Hamidullah", "Muhammad Hamidullah", "fr.hamidullah"),
	de_aburida(R.drawable.flag_de, "German", "Abu Rida", "Abu Rida Muhammad ibn Ahmad ibn Rassoul", "de.aburida"),
	de_bubenheim(R.drawable.flag_de, "German", "Bubenheim & Elyas", "A. S. F. Bubenheim and N. Elyas", "de.bubenheim"),
	de_khoury(R.drawable.flag_de, "German", "Khoury", "Adel Theodor Khoury", "de.khoury"),
	de_zaidan(R.drawable.flag_de, "German", "Zaidan", "Amir Zaidan", "de.zaidan"),
	ha_gumi(R.drawable.flag_ng, "Hausa", "Gumi", "Abubakar Mahmoud Gumi", "ha.gumi"),
	hi_farooq(R.drawable.flag_in, "Hindi", "\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0905\u0939\u092e\u0926", "Muhammad Farooq Khan and Muhammad Ahmed  ", "hi.farooq"),
	hi_hindi(R.drawable.flag_in, "Hindi", "\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0928\u0926\u0935\u0940", "Suhel Farooq Khan and Saifur Rahman Nadwi", "hi.hindi"),
	id_indonesian(R.drawable.flag_id, "Indonesian", "Bahasa Indonesia", "Indonesian Ministry of Religious Affairs", "id.indonesian"),
	id_muntakhab(R.drawable.flag_id, "Indonesian", "Quraish Shihab", "Muhammad Quraish Shihab et al.", "id.muntakhab"),
	id_jalalayn(R.drawable.flag_id, "Indonesian", "Tafsir Jalalayn", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", "id.jalalayn"),
	it_piccardo(R.drawable.flag_it, "Italian", "Piccardo", "Hamza Roberto Piccardo", "it.piccardo"),
	ja_japanese(R.drawable.flag_jp, "Japanese", "Japanese", "Unknown", "ja.japanese"),
	ko_korean(R.drawable.flag_kr, "Korean", "Korean", "Unknown", "ko.korean"),
	ku_asan(R.drawable.flag_iq, "Kurdish", "\u062a\u0647\u200c\u0641\u0633\u06cc\u0631\u06cc \u0626\u0627\u0633\u0627\u0646", "Burhan Muhammad-Amin", "ku.asan"),
	ms_basmeih(R.drawable.flag_my, "Malay", "Basmeih", "Abdullah Muhammad Basmeih", "ms.basmeih"),
	ml_abdulhameed(R.drawable.flag_in, "Malayalam", "\u0d05\u0d2c\u0d4d\u0d26\u0d41\u0d32\u0d4d\u200d \u0d39\u0d2e\u0d40\u0d26\u0d4d & \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d30\u0d4d\u200d", "Cheriyamundam Abdul Hameed and Kunhi Mohammed Parappoor", "ml.abdulhameed"),
	ml_karakunnu(R.drawable.flag_in, "Malayalam", "\u0d15\u0d3e\u0d30\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d4d & \u0d0e\u0d33\u0d2f\u0d3e\u0d35\u0d42\u0d30\u0d4d", "Muhammad Karakunnu and Vanidas Elayavoor", "ml.karakunnu"),
	no_berg(R.drawable.flag_no, "Norwegian", "Einar Berg", "Einar Berg", "no.berg"),
	ps_abdulwali(R.drawable.flag_af, "Pashto", "عبدالولي", "Abdulwali Khan", "ps.abdulwali"),
	fa_ansarian(R.drawable.flag_ir, "Persian", "انصاریان", "Hussain Ansarian", "fa.ansarian"),
	fa_ayati(R.drawable.flag_ir, "Persian", "آیتی", "AbdolMohammad Ayati", "fa.ayati"),
	fa_bahrampour(R.drawable.flag_ir, "Persian", "بهرام پور", "Abolfazl Bahrampour", "fa.bahrampour"),
	fa_gharaati(R.drawable.flag_ir, "Persian", "قرائتی", "Mohsen Gharaati", "fa.gharaati"),
	fa_ghomshei(R.drawable.flag_ir, "Persian", "\u0627\u0644\u0647\u06cc \u0642\u0645\u0634\u0647\u200c\u0627\u06cc", "Mahdi Elahi Ghomshei", "fa.ghomshei"),
	fa_khorramdel(R.drawable.flag_ir, "Persian", "خرمدل", "Mostafa Khorramdel", "fa.khorramdel"),
	fa_khorramshahi(R.drawable.flag_ir, "Persian", "خرمشاهی", "Baha'oddin Khorramshahi", "fa.khorramshahi"),
	fa_sadeqi(R.drawable.flag_ir, "Persian", "صادقی تهرانی", "Mohammad Sadeqi Tehrani", "fa.sadeqi"),
	fa_fooladvand(R.drawable.flag_ir, "Persian", "فولادوند", "Mohammad Mahdi Fooladvand", "fa.fooladvand"),
	fa_mojtabavi(R.drawable.flag_ir, "Persian", "مجتبوی", "Sayyed Jalaloddin Mojtabavi", "fa.mojtabavi"),
	fa_moezzi(R.drawable.flag_ir, "Persian", "معزی", "Mohammad Kazem Moezzi", "fa.moezzi"),
	fa_makarem(R.drawable.flag_ir, "Persian", "مکارم شیرازی", "Naser Makarem Shirazi", "fa.makarem"),
	pl_bielawskiego(R.drawable.flag_pl, "Polish", "Bielawskiego", "Józefa Bielawskiego", "pl.bielawskiego"),
	pt_elhayek(R.drawable.flag_pt, "Portuguese", "El-Hayek", "Samir El-Hayek ", "pt.elhayek"),
	ro_grigore(R.drawable.flag_ro, "Romanian", "Grigore", "George Grigore", "ro.grigore"),
	ru_abuadel(R.drawable.flag_ru, "Russian", "Абу Адель", "Abu Adel", "ru.abuadel"),
	ru_muntahab(R.drawable.flag_ru, "Russian", "Аль-Мунтахаб", "Ministry of Awqaf, Egypt", "ru.muntahab"),
	ru_krachkovsky(R.drawable.flag_ru, "Russian", "Крачковский", "Ignaty Yulianovich Krachkovsky", "ru.krachkovsky"),
	ru_kuliev(R.drawable.flag_ru, "Russian", "Кулиев", "Elmir Kuliev", "ru.kuliev"),
	/**
	 * Here the link code "ru.kuliev-alsaadi" does not mirror the constant identifier, so the table
	 * is "TR_ru_alsaadi" while paths end in "ru.kuliev-alsaadi". The table name and the paths do
	 * not have to match.
	 */
	ru_alsaadi(R.drawable.flag_ru, "Russian", "Кулиев + ас-Саади", "Elmir Kuliev (with Abd ar-Rahman as-Saadi's commentaries)", "ru.kuliev-alsaadi"),
	ru_osmanov(R.drawable.flag_ru, "Russian", "Османов", "Magomed-Nuri Osmanovich Osmanov", "ru.osmanov"),
	ru_porokhova(R.drawable.flag_ru, "Russian", "Порохова", "V. Porokhova", "ru.porokhova"),
	ru_sablukov(R.drawable.flag_ru, "Russian", "Саблуков", "Gordy Semyonovich Sablukov", "ru.sablukov"),
	sd_amroti(R.drawable.flag_pk, "Sindhi", "امروٽي", "Taj Mehmood Amroti", "sd.amroti"),
	so_abduh(R.drawable.flag_so, "Somali", "Abduh", "Mahmud Muhammad Abduh", "so.abduh"),
	es_bornez(R.drawable.flag_es, "Spanish", "Bornez", "Raúl González Bórnez", "es.bornez"),
	es_cortes(R.drawable.flag_es, "Spanish", "Cortes", "Julio Cortes ", "es.cortes"),
	es_garcia(R.drawable.flag_es, "Spanish", "Garcia", "Muhammad Isa García", "es.garcia"),
	sw_barwani(R.drawable.flag_ke, "Swahili", "Al-Barwani", "Ali Muhsin Al-Barwani", "sw.barwani"),
	sv_bernstrom(R.drawable.flag_se, "Swedish", "Bernström", "Knut Bernström", "sv.bernstrom"),
	tg_ayati(R.drawable.flag_tj, "Tajik", "Оятӣ", "AbdolMohammad Ayati", "tg.ayati"),
	ta_tamil(R.drawable.flag_in, "Tamil", "ஜான் டிரஸ்ட்", "Jan Turst Foundation", "ta.tamil"),
	tt_nugman(R.drawable.flag_ru, "Tatar", "Yakub Ibn Nugman", "Yakub Ibn Nugman", "tt.nugman"),
	th_thai(R.drawable.flag_th, "Thai", "ภาษาไทย", "King Fahad Quran Complex", "th.thai"),
	tr_golpinarli(R.drawable.flag_tr, "Turkish", "Abdulbakî Gölpınarlı", "Abdulbaki Golpinarli", "tr.golpinarli"),
	tr_bulac(R.drawable.flag_tr, "Turkish", "Al\u0130 Bula\u00e7", "Al\u0130 Bula\u00e7", "tr.bulac"),
	tr_transliteration(R.drawable.flag_tr, "Turkish", "Çeviriyazı", "Muhammet Abay", "tr.transliteration"),
	tr_diyanet(R.drawable.flag_tr, "Turkish", "Diyanet İşleri", "Diyanet Isleri", "tr.diyanet"),
	tr_vakfi(R.drawable.flag_tr, "Turkish", "Diyanet Vakfı", "Diyanet Vakfi", "tr.vakfi"),
	tr_yuksel(R.drawable.flag_tr, "Turkish", "Edip Yüksel", "Edip Yüksel", "tr.yuksel"),
	tr_yazir(R.drawable.flag_tr, "Turkish", "Elmalılı Hamdi Yazır", "Elmalili Hamdi Yazir", "tr.yazir"),
	tr_ozturk(R.drawable.flag_tr, "Turkish", "Öztürk", "Yasar Nuri Ozturk", "tr.ozturk"),
	tr_yildirim(R.drawable.flag_tr, "Turkish", "Suat Yıldırım", "Suat Yildirim", "tr.yildirim"),
	tr_ates(R.drawable.flag_tr, "Turkish", "Süleyman Ateş", "Suleyman Ates", "tr.ates"),
	ur_maududi(R.drawable.flag_pk, "Urdu", "\u0627\u0628\u0648\u0627\u0644\u0627\u0639\u0644\u06cc \u0645\u0648\u062f\u0648\u062f\u06cc", "Abul A'ala Maududi", "ur.maududi"),
	ur_kanzuliman(R.drawable.flag_pk, "Urdu", "احمد رضا خان", "Ahmed Raza Khan", "ur.kanzuliman"),
	ur_ahmedali(R.drawable.flag_pk, "Urdu", "احمد علی", "Ahmed Ali", "ur.ahmedali"),
	ur_jalandhry(R.drawable.flag_pk, "Urdu", "جالندہری", "Fateh Muhammad Jalandhry", "ur.jalandhry"),
	ur_qadri(R.drawable.flag_pk, "Urdu", "طاہر القادری", "Tahir ul Qadri", "ur.qadri"),
	ur_jawadi(R.drawable.flag_pk, "Urdu", "علامہ جوادی", "Syed Zeeshan Haider Jawadi", "ur.jawadi"),
	ur_junagarhi(R.drawable.flag_pk, "Urdu", "محمد جوناگڑھی", "Muhammad Junagarhi", "ur.junagarhi"),
	ur_najafi(R.drawable.flag_pk, "Urdu", "محمد حسین نجفی", "Muhammad Hussain Najafi ", "ur.najafi"),
	ug_saleh(R.drawable.flag_cn, "Uyghur", "محمد صالح", "Muhammad Saleh", "ug.saleh"),
	/**
	 * The semicolon closes the constant list. A new constant added after this one gets the next
	 * ordinal and leaves every earlier id unchanged.
	 */
	uz_sodik(R.drawable.flag_uz, "Uzbek", "Мухаммад Содик", "Muhammad Sodik Muhammad Yusuf", "uz.sodik");
	
	private final String remotePath = "http://downloads.example/translation/";
	/**
	 * Query fragment placed between the base returned by Constant.tanzil() and the link code. For
	 * fr_hamidullah the remote path is Constant.tanzil() +
	 * "/trans/?type=txt-2&transID=fr.hamidullah".
	 */
	private final String tanzilPath = "/trans/?type=txt-2&transID=";
	
	/**
	 * id equals the constant's ordinal, so the first constant, sq_nahi, has id 0. icon holds the
	 * flag drawable resource.
	 */
	public final int id, icon;
	/**
	 * name holds the human language name passed to the constructor, not the enum identifier
	 * returned by name(). autor is the credited translator text, and table is the derived name
	 * "TR_" plus the constant identifier.
	 */
	public final String name, desc, autor, link, table;
	
	/**
	 * Enum constructors are implicitly private, and each runs once per constant when the enum
	 * class initialises, in declaration order.
	 */
	private Translator(int icon, String name, String desc, String autor, String link) {
		// ordinal() is already assigned by the Enum superclass constructor before this body runs,
		// so id holds the final position. For example, sq_mehdiu gets id 1.
		this.id = this.ordinal();
		this.icon = icon;
		this.name = name;
		this.desc = desc;
		this.autor = autor;
		this.link = link;
		// this.name() is the inherited enum identifier, not the name field assigned above. sq_nahi
		// therefore gets the table "TR_sq_nahi", and renaming a constant renames its table.
		this.table = "TR_" + this.name();
	}

	/**
	 * Joins the language and the short label with a comma and a space. fr_hamidullah gives
	 * "French, Hamidullah", and am_sadiq keeps the trailing space in its language, giving "Amharic
	 * , " followed by the label.
	 */
	public String getText() { return this.name + ", " + this.desc; }
	/**
	 * The base comes from Constant.tanzil() on each call, so the result follows whatever that
	 * method currently returns. The link code is appended last, after the query fragment.
	 */
	public String getRemotePath() { return Constant.tanzil() + tanzilPath + link; }
	/**
	 * Plain concatenation with no separator added, so TRpath must already end with the path
	 * separator if one is needed. For example, "dir/" with en_sahih gives "dir/en.sahih", while
	 * "dir" would give "diren.sahih".
	 */
	public String getLocalPath(String TRpath) { return TRpath + link; }
	
	// Falls back to the French translation for ids outside the known range
	public static Translator valueOf(int id){
		// values() returns a fresh array on each call, and its index order matches the ordinals
		// used for id.
		Translator[] list = Translator.values();
		// Accepts exactly the ids produced by the constructor, 0 up to the constant count minus
		// one. An id of -1, or one equal to the array length, fails this check and takes the else
		// branch.
		if(id >= 0 && id < list.length) return list[id];
		else return Translator.fr_hamidullah;
	}
}
