/*
 * Binds a Quran reading list to a RecyclerView in one of two modes: a whole surah, or a chapter
 * that runs from one surah and verse to another and carries juz, hizb and rub numbers. Row 0 is
 * always a header whose layout and content depend on the mode, and every later row shows one ayah
 * from the SurahEntity loaded through QuranHelper with the current translator. Tapping a row
 * records it as selected and opens the shared circle menu. The menu's button callback then
 * bookmarks, opens, shares, copies or recites that ayah. The selected row, the loaded data and the
 * translator ordinal are state that both binding and the menu callbacks read and change.
 */
package fr.ixvetia.app.time4dhikr.adapters.quran;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Ayah;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranDetail;
import fr.ixvetia.app.time4dhikr.helpers.quran.QuranHelper;
import fr.ixvetia.app.time4dhikr.helpers.quran.SurahEntity;
import fr.ixvetia.app.time4dhikr.services.playback.IPlaylist;
import fr.ixvetia.app.time4dhikr.services.playback.PlayList;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;

public class QuranDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType. Only position 0 gets TYPE_HEAD, and
     * onCreateViewHolder and onBindViewHolder both rely on the header being exactly the first row.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Screen size in pixels, read once in the constructor and used by the row touch listener to
     * clamp where the circle menu is moved.
     */
    protected final int height, width;
    /**
     * Six colour ints for the chapter range strip, picked by juz modulo 6, so juz 13 takes the
     * second entry and juz 6 the first.
     */
    private final int[] palette = {-16548109, -13581410, -16085344, -751324, -14267, -11381154};
    private final Context context;
    private final IFragment fragment;
    private final TextView title;
    private final CircleMenuView circleMenu;
    private final AudioBarView audioBar;
    private final BookmarkView bookmarkBar;
    private final UserPreferences userPreferences;
    private final FragmentQuranDetail.QuranDetailListener itemClickListener;
    /**
     * Rows for the current surah or chapter. Its size is the item count, and getAyah is called
     * with adapter positions from 1 upward.
     */
    private SurahEntity data;
    /**
     * A non-null chapter switches every mode check below to chapter mode. The surah field can
     * still be set in chapter mode, because recite assigns it.
     */
    private QuranChapter chapter;
    private Surah surah;
    /**
     * Adapter position of the highlighted row, -1 while nothing is selected. Since row 0 is the
     * header, real selections start at 1.
     */
    private int selectedItem = -1;
    private int mRowIndex = -1;
    /**
     * Ordinal of the translator the current data was loaded with. onBindViewHolder compares it
     * with the preference to notice a change and reload.
     */
    private int currentTranslator;

    /**
     * Chapter-mode constructor. The context must be an Activity, because it is cast to read the
     * display metrics. The chapter field is assigned before setChapter, so setChapter sees the
     * same object, skips the refresh and only loads the data.
     */
    public QuranDetailAdapter(Context context, IFragment fragment, QuranChapter chapter, TextView title, CircleMenuView circleMenu, AudioBarView audioBar, BookmarkView bookmarkBar, FragmentQuranDetail.QuranDetailListener listener) {
        this.context = context;
        this.fragment = fragment;
        this.title = title;
        this.circleMenu = circleMenu;
        this.audioBar = audioBar;
        this.bookmarkBar = bookmarkBar;
        this.userPreferences = fragment.getUserPreferences();
        this.chapter = chapter;
        this.itemClickListener = listener;
        setChapter(chapter);

        //get screen size
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    /**
     * Surah-mode constructor, built like the chapter one. Since the surah field is already
     * assigned, setSurah only loads the data and records the translator.
     */
    public QuranDetailAdapter(Context context, IFragment fragment, Surah surah, TextView title, CircleMenuView circleMenu, AudioBarView audioBar, BookmarkView bookmarkBar, FragmentQuranDetail.QuranDetailListener listener) {
        this.context = context;
        this.fragment = fragment;
        this.title = title;
        this.circleMenu = circleMenu;
        this.audioBar = audioBar;
        this.bookmarkBar = bookmarkBar;
        this.userPreferences = fragment.getUserPreferences();
        this.surah = surah;
        this.itemClickListener = listener;
        setSurah(surah);

        //get screen size
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    /**
     * Redraws every row rather than one, so the previously selected row also loses its marker.
     */
    public void setSelectedItem(int row) {
        this.selectedItem = row;
        this.notifyDataSetChanged();
    }

    /**
     * Refreshes the list only when a different Surah object is passed. It always reloads the data
     * with the translator currently in the preferences and remembers its ordinal, which is how
     * onBindViewHolder re-enters here after a translator change.
     */
    public void setSurah(Surah surah) {
        if (this.surah != surah) {
            this.surah = surah;
            this.notifyDataSetChanged();
        }
        currentTranslator = userPreferences.translator.ordinal();
        this.data = QuranHelper.getInstance(context).getSurah(surah.id, userPreferences.translator);
    }

    /**
     * Same contract as setSurah: refresh only on a new chapter object, but always reload the data
     * for the current translator.
     */
    public void setChapter(QuranChapter chapter) {
        if (this.chapter != chapter) {
            this.chapter = chapter;
            this.notifyDataSetChanged();
        }
        currentTranslator = userPreferences.translator.ordinal();
        this.data = QuranHelper.getInstance(context).getChapter(chapter, userPreferences.translator);
    }

    /**
     * Hands only the ayah's surah to the listener, so the verse number is not passed on.
     */
    private void learn(final Ayah ayah) {
        itemClickListener.onItemClick(Surah.fromId(ayah.surah));
    }

    // recite
    private void recite(final Ayah ayah, boolean chapterMode) {
        Log.d("Time4QuranHD", "Reading S" + ayah.surah + ":V" + ayah.id);
        IPlaylist playlist;
        if (chapter != null) {
            if(chapterMode) {
                surah = Surah.fromId(chapter.fromSurah);
                playlist = new PlayList(surah.getPlaylist(userPreferences.reciter, chapter.fromVerse, chapterMode ? getItemCount() - 1 : 1, fragment.getAppRoot()),chapterMode);
                playlist.jump(selectedItem - 1);
            } else {
                surah = Surah.fromId(ayah.surah);
                playlist = new PlayList(surah.getPlaylist(userPreferences.reciter, ayah.id, chapterMode ? getItemCount() : 1, fragment.getAppRoot()),chapterMode);
                playlist.jump(0);
            }
        } else {
            // In surah mode, a whole-surah request passes 0 as the count and jumps to the ayah's
            // own id, while a single verse gets a one-entry list at index 0.
            playlist = new PlayList(surah.getPlaylist(userPreferences.reciter, ayah.id, chapterMode ? 0 : 1, fragment.getAppRoot()),chapterMode);
            if(chapterMode)
                playlist.jump(ayah.id);
            else
                playlist.jump(0);
        }
        fragment.readAya(playlist);

        // The surah is looked up again from the ayah, so the bar shows the ayah's own surah even
        // when the field was changed above. The total is data.size(), which includes the header
        // row.
        Surah surah = Surah.fromId(ayah.surah);
        audioBar.setCurrentPage(surah.id);
        audioBar.setTotalPage(data.size());

        audioBar.setTitle(Book.QURAN.french + " - " + Book.QURAN.arabic);
        audioBar.setSubtitle(surah.french + " - " + surah.arabic);
    }

    // copy verse to clipboard
    private void clipboard(final Ayah ayah) {
        // Copies the HTML export as styled text converted by Html.fromHtml, then confirms with a
        // long toast.
        String clipData = getExportFormat(ayah);

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Time4Dhikr", Html.fromHtml(clipData));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, "Verset copié dans le presse-papier", Toast.LENGTH_LONG).show();
    }

    // share verse
    private void share(final Ayah ayah) {
        // Sends the same HTML export through an ACTION_SEND intent started directly from the
        // context.
        String clipData = getExportFormat(ayah);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Time4Dhikr");
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(clipData));
        context.startActivity(sendIntent);
    }

    // bookmark
    private void addBookmark(final Ayah ayah) {
        // The bookmark stores the surah number as its page and the ayah id as its position, so
        // verse 2:255 becomes page 2, position 255. The bar is filled completely before it is
        // shown.
        Surah surah = Surah.fromId(ayah.surah);
        bookmarkBar.setBook(Book.QURAN);
        bookmarkBar.setSubtitle(surah.french);
        bookmarkBar.setPage(ayah.surah);
        bookmarkBar.setPosition(ayah.id);
        bookmarkBar.setDefaultNote("Surat " + ayah.surah + " Verse " + ayah.id);

        bookmarkBar.show();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEAD gets an ayah row. The header layout is chosen by
        // mode, and both header layouts go into HeadViewHolder, which addSurahHeader or
        // addChapterHeader then fills.
        if (viewType != TYPE_HEAD) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_quran_detail_page_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            final View view = this.chapter == null ? LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_quran_detail_page_head, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_quran_detail_chapter_head, parent, false);
            return new HeadViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Position 0 binds the header for the current mode. Every other position is cast to
        // ItemViewHolder, which holds because getItemViewType gives the head type only to position
        // 0.
        if (position == 0) {
            if (chapter == null)
                addSurahHeader((HeadViewHolder) holder);
            else
                addChapterHeader((HeadViewHolder) holder);
        } else {
            // A translator change is caught lazily here. The matching setter reloads the data and
            // updates currentTranslator, so the reload happens once per change, on the first ayah
            // row bound afterwards.
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // reload the data if the translator changed
            if (currentTranslator != userPreferences.translator.ordinal())
                if (chapter == null)
                    setSurah(surah);
                else
                    setChapter(chapter);

            // show the selection marker
            if (selectedItem == position) {
                itemViewHolder.selected.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.selected.setVisibility(View.INVISIBLE);
            }

            // Visibility & Size
            itemViewHolder.arabic.setVisibility(userPreferences.arabicQuran.visibility);
            itemViewHolder.latin.setVisibility(userPreferences.translitQuran.visibility);
            itemViewHolder.translation.setVisibility(userPreferences.translatQuran.visibility);

            // Size, typeface and visibility are read from the preferences on every bind rather
            // than once in the holder, so changed preferences reach recycled rows.
            itemViewHolder.arabic.setTextSize(userPreferences.arabicQuran.size);
            itemViewHolder.latin.setTextSize(userPreferences.translitQuran.size);
            itemViewHolder.translation.setTextSize(userPreferences.translatQuran.size);

            itemViewHolder.arabic.setTypeface(userPreferences.arabicQuran.typeface);
            itemViewHolder.latin.setTypeface(userPreferences.translitQuran.typeface);
            itemViewHolder.translation.setTypeface(userPreferences.translatQuran.typeface);

            // The verse numbers copy the typefaces just applied to the text lines, so these two
            // calls must follow the setTypeface calls above.
            itemViewHolder.latinNumber.setTypeface(itemViewHolder.translation.getTypeface());
            itemViewHolder.arabicNumber.setTypeface(itemViewHolder.arabic.getTypeface());

            // Content and the click listener are bound after the styling.
            addRow(itemViewHolder, position);

        }
    }

    /**
     * Holds the views of both header layouts. Title colours and background come from the theme
     * once here, when the holder is created, not on each bind.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        private final TextView arabic;
        private final TextView latin;

        private final TextView detailsArabic;
        private final TextView detailsLatin;

        private final TextView num;
        private final ImageView rub;
        private final ImageView bismillah;

        private final TextView fromto;
        private final TextView juzid;
        private final TextView hizid;
        private final TextView rubid;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            this.arabic = itemView.findViewById(R.id.head_arabic);
            this.latin = itemView.findViewById(R.id.head_latin);

            this.detailsArabic = itemView.findViewById(R.id.head_details_arabic);
            this.detailsLatin = itemView.findViewById(R.id.head_details_latin);

            this.num = itemView.findViewById(R.id.head_rub_num);
            this.rub = itemView.findViewById(R.id.head_rub_img);

            this.bismillah = itemView.findViewById(R.id.head_bismillah);

            this.fromto = itemView.findViewById(R.id.head_details_fromto);
            this.juzid = itemView.findViewById(R.id.head_details_juz);
            this.hizid = itemView.findViewById(R.id.head_details_hiz);
            this.rubid = itemView.findViewById(R.id.head_details_rub);

            //Theme
            arabic.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundThird));
            latin.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundPrimary));

            itemView.setBackgroundColor(ContextCompat.getColor(context, userPreferences.theme.backgroundPrimary));
        }
    }

    /**
     * Fills the surah header. The details always list the French name, origin, verse count and
     * revelation order, plus one line for each non-empty extra field. The click listener is
     * cleared, because this row opens no menu.
     */
    private void addSurahHeader(final HeadViewHolder holder) {
        holder.itemView.setOnClickListener(null);

        holder.detailsArabic.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundSecondary));
        holder.detailsLatin.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundSecondary));

        String arabic = "<big><b>" + surah.arabic + "</b></big>";
        String latin = "<big><b>" + surah.latin + "</b></big>";

        holder.arabic.setText(Html.fromHtml(arabic));
        holder.latin.setText(Html.fromHtml(latin));

        holder.detailsArabic.setText("S" + surah.id);

        String html = "<span>" + surah.french + "<br/>";
        html += surah.origin + "<br/>";
        html += surah.size + " Versets <br/>";
        html += "Ordre de révélation :" + surah.order + "<br/>";

        if (surah.extra1.length() > 0) html += "lettres initiales : " + surah.extra1 + "<br/>";
        if (surah.extra2.length() > 0) html += "lettres initiales : " + surah.extra2 + "<br/>";
        if (surah.extra3.length() > 0) html += "Sujud (prosternation) au Verset " + surah.extra3 + "<br/>";

        html += "</span>";

        holder.detailsLatin.setText(Html.fromHtml(html));

        // In both themes, the bismillah image is cleared with resource 0 for surahs 1 and 9. Every
        // other surah gets the drawable that matches a light or dark theme.
        if (userPreferences.theme.isLight()) {
            if (surah.id == 9 || surah.id == 1)
                holder.bismillah.setBackgroundResource(0);
            else
                holder.bismillah.setBackgroundResource(R.drawable.bismillah_w);
        } else {
            if (surah.id == 9 || surah.id == 1)
                holder.bismillah.setBackgroundResource(0);
            else
                holder.bismillah.setBackgroundResource(R.drawable.bismillah_w1);
        }
    }

    /**
     * Quarter images indexed by chapter.rub. Index 0 holds 0, which clears the background, and 1
     * to 4 map to the quarter drawables, so chapter.rub must stay within 0 to 4.
     */
    private static final int[] rubs = {
            0,
            R.drawable.rub_14,
            R.drawable.rub_24,
            R.drawable.rub_34,
            R.drawable.rub_44,
    };

    /**
     * Fills the chapter header with the names of the chapter's first surah, a HIZB label and a
     * quarter image. The range strip shows the start surah's latin name with its S and V numbers,
     * an arrow, then the same for the end surah.
     */
    private void addChapterHeader(final HeadViewHolder holder) {
        Surah surah = Surah.fromId(chapter.fromSurah);

        holder.itemView.setOnClickListener(null);

        String arabic = "<big><b>" + surah.arabic + "</b></big>";
        String latin = "<big><b>" + surah.latin + "</b></big><br><b>" + surah.french + "</b>";

        holder.arabic.setText(Html.fromHtml(arabic));
        holder.latin.setText(Html.fromHtml(latin));

        holder.num.setText(Html.fromHtml("HIZB<br/><b>" + chapter.hiz + "</b>"));

        holder.num.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundPrimary));

        holder.rub.setBackgroundResource(rubs[chapter.rub]);

        String fromto = Surah.fromId(chapter.fromSurah).latin + " S" + chapter.fromSurah + ":V" + chapter.fromVerse + "";
        fromto += "  -->  " + Surah.fromId(chapter.toSurah).latin + " S" + chapter.toSurah + ":V" + chapter.toVerse + "";

        holder.juzid.setText(chapter.juz + "");
        holder.hizid.setText(chapter.hiz + "");
        // The rub field displays chapter.id, while chapter.rub only picks the image above.
        holder.rubid.setText(chapter.id + "");

        holder.fromto.setText(Html.fromHtml(fromto));
        // Strip colour by juz: juz 8 gives 8 % 6 = 2, the third palette entry.
        holder.fromto.setBackgroundColor(palette[chapter.juz % 6]);
    }

    /**
     * Ayah row holder that is also the circle menu's event listener. Every new holder registers
     * itself on the one shared menu, so the last holder created receives the callbacks. The
     * callback therefore works from the position passed with the event, not from the holder's own
     * row.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements CircleMenuView.EventListener {
        private View itemView;

        private TextView arabic;
        private TextView latin;
        private TextView translation;

        private TextView latinNumber;
        private TextView arabicNumber;

        private View selected;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            this.arabic = itemView.findViewById(R.id.tv2);
            this.latin = itemView.findViewById(R.id.tv3);
            this.translation = itemView.findViewById(R.id.tv4);

            this.latinNumber = itemView.findViewById(R.id.tv5);
            this.arabicNumber = itemView.findViewById(R.id.tv1);

            this.selected = itemView.findViewById(R.id.selected);

            // On finger lift, the touch point is clamped to at least 200 px from each screen edge
            // and turned into an offset from the screen centre for scrollTo. On a screen 1080 px
            // wide, a touch at x 100 clamps to 200 and gives 540 - 200 = 340. Returning false lets
            // the click listener set in addRow still run, and touches are ignored while the menu
            // is open.
            itemView.setOnTouchListener((v, event) -> {
                if (circleMenu.isOpen()) return false;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int x = width / 2 - Math.min(width - 200, Math.max(200, (int) event.getRawX()));
                    int y = height / 2 - Math.min(height - 200, Math.max(200, (int) event.getRawY()));

                    // move the menu to the touch position
                    circleMenu.scrollTo(x, y);
                }
                return false;
            });
            circleMenu.setEventListener(this);

            //Theme
            arabic.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundThird));
            latin.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundPrimary));
            translation.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundSecondary));

            latinNumber.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundSecondary));
            arabicNumber.setTextColor(ContextCompat.getColor(context, userPreferences.theme.foregroundThird));

            itemView.setBackgroundColor(ContextCompat.getColor(context, userPreferences.theme.backgroundPrimary));
        }

        /**
         * The position is the row passed to circleMenu.open in addRow. The selection is updated
         * without a redraw. The button index picks the action: 0 bookmark, 1 learn, 2 share, 3
         * copy, 4 recite one verse, 5 recite the whole surah or chapter, and any other index shows
         * a toast.
         */
        @Override
        public void onButtonClickAnimationEnd(@NonNull CircleMenuView view, int button_index, int position) {
            // Ignore clicks on the header row
            if (position < 1) return;

            selectedItem = position;
            final Ayah ayah = data.getAyah(position);

            switch (button_index) {
                case 0:
                    addBookmark(ayah);
                    break;

                case 1:
                    learn(ayah);
                    break;

                case 2:
                    share(ayah);
                    break;

                case 3:
                    clipboard(ayah);
                    break;

                case 4:
                    recite(ayah, false);
                    break;

                case 5:
                    recite(ayah, true);
                    break;

                default:
                    Toast.makeText(context, "Sorry, available in next update " + button_index, Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        /**
         * The remaining menu callbacks are left empty, so only a finished button click leads to an
         * action.
         */
        @Override
        public void onButtonClickAnimationStart(@NonNull CircleMenuView view, int index) {
        }

        @Override
        public boolean onButtonLongClick(@NonNull CircleMenuView view, int i) {
            return false;
        }

        @Override
        public void onButtonLongClickAnimationEnd(@NonNull CircleMenuView view, int i) {
        }

        @Override
        public void onButtonLongClickAnimationStart(@NonNull CircleMenuView view, int i) {
        }

        @Override
        public void onMenuCloseAnimationEnd(@NonNull CircleMenuView view) {
        }

        @Override
        public void onMenuCloseAnimationStart(@NonNull CircleMenuView view) {
        }

        @Override
        public void onMenuOpenAnimationEnd(@NonNull CircleMenuView view) {
        }

        @Override
        public void onMenuOpenAnimationStart(@NonNull CircleMenuView view) {
        }
    }

    /**
     * Binds one ayah row. Since holders are recycled, the bottom margin is set on every bind: the
     * last row gets 100 dp converted to pixels, and every other row is reset to 0.
     */
    private void addRow(final ItemViewHolder holder, final int position) {

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = ViewUtils.convertDpToPx(context, 100f);
        } else {
            layoutParams.bottomMargin = 0;
        }

        // The listener captures this bind's position. It selects the row, redraws so the old
        // marker clears, and opens the menu with that position, which the menu later hands back to
        // onButtonClickAnimationEnd. A tap while the menu is open does nothing.
        holder.itemView.setOnClickListener(v -> {
            // forbid the event if the menu is already open
            if (circleMenu.isOpen()) return;

            // change item selected
            selectedItem = position;
            notifyDataSetChanged();

            // open the menu
            circleMenu.open(true, position);
        });

        // text
        holder.latinNumber.setVisibility(View.VISIBLE);

        // The adapter position is passed to getAyah unchanged, so position 1 is the first ayah
        // after the header.
        Ayah ayah = data.getAyah(position);

        holder.arabic.setText(Html.fromHtml(ayah.arabic));

        // In chapter mode, the first verse of any surah other than 1 or 9 gets a fixed red Arabic
        // line above its text. These are the same surahs for which the surah header shows its
        // bismillah image.
        if (chapter != null && ayah.id == 1 && ayah.surah > 1 && ayah.surah != 9) {
            holder.arabic.setText(Html.fromHtml("<font color=\"red\">\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650</font><br>" + ayah.arabic));
        }

        holder.latin.setText(Html.fromHtml(ayah.latin));

        holder.translation.setText(Html.fromHtml(ayah.translation));

        holder.latinNumber.setText("" + ayah.id);

        // The verse number appears twice, as plain digits and as converted by Number.latin2arabic.
        holder.arabicNumber.setText(fr.ixvetia.app.time4dhikr.datas.Number.latin2arabic(ayah.id));

        holder.itemView.setTag(position);

        // The translation background is cleared on each bind, so a recycled row carries none over.
        holder.translation.setBackgroundResource(0);

    }

    /**
     * Returns data.size() directly, which covers the header at position 0 too, so ayah rows span
     * positions 1 to size - 1.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEAD;
        else return TYPE_ITEM;
    }

    private void nowPlaying(int position) {
    }

    private void endOfPlaylist() {
        // do nothing
    }

    /**
     * Builds the HTML text used for copying and sharing. A heading with the surah and verse
     * numbers, such as "Time4Dhikr, Quran S2V255 : ", is followed by the Arabic, the
     * transliteration and the translation, each followed by two line breaks.
     */
    private String getExportFormat(final Ayah ayah) {
        return String.format("Time4Dhikr, Quran S%dV%d : <br/><br/>", ayah.surah, ayah.id)
                .concat(ayah.arabic).concat("<br/><br/>")
                .concat(ayah.latin).concat("<br/><br/>")
                .concat(ayah.translation).concat("<br/><br/>");
    }
}
