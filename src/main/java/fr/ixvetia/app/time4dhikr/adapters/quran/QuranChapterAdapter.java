/*
 * Fills a RecyclerView with one row per QuranChapter constant, in declaration order. The
 * constructor takes three typefaces from the fragment's user preferences. Each ViewHolder applies
 * fonts, text sizes and theme colours once, when it is created. bind then fills the surah titles
 * and chapter text, marks juz and hizb starts, picks a quarter image, sets edge margins and
 * forwards clicks to the listener. The layoutParams field is shared state: onCreateViewHolder
 * writes it and bind changes its margins.
 */
package fr.ixvetia.app.time4dhikr.adapters.quran;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

import java.util.Arrays;
import java.util.List;

/**
 *
 * <pre>
 *
 *            QURAN CHAPITRE ADAPTER
 * +--------------------------------------+
 * |          Surah id      arabic        |
 * |          Surah id      latin         |
 * |                                      |
 * |Juz color| Arabic text                |
 * |         |                            |
 * | Juz     +----------------------------+
 * | Hiz     | Translit.   text           |
 * | Rub     |                     img    |
 * |                                      |
 * +--------------------------------------+
 * </pre>
 */
public class QuranChapterAdapter extends RecyclerView.Adapter<QuranChapterAdapter.ViewHolder> {
    /**
     * Six colours picked by juz % 6, so juz numbers six apart share a colour. For example, juz 7
     * gives index 1, the same as juz 1.
     */
    private final int[] palette= new int[] { 0xFF037EF3, 0xFF30C39E, 0xFF0A8EA0, 0xFFF48924, 0xFFFFC845, 0xFF52565E};
    private final OnItemClickListener listener;
    private final List<QuranChapter> data;
    private final Context context;
    private final IFragment fragment;
    private final UserPreferences userPreferences;
    /**
     * Points at the params of the most recently inflated row, because onCreateViewHolder reassigns
     * it on every inflation.
     */
    private RecyclerView.LayoutParams layoutParams;
    private final Typeface normal;
    private final Typeface light;
    private final Typeface arabic;

    /**
     * The fragment must already have its user preferences, since the constructor reads the
     * typefaces from them right away.
     */
    public QuranChapterAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        this.listener = listener;
        // Adapter positions map directly to enum declaration order, so position 0 is the first
        // constant.
        this.data = Arrays.asList(QuranChapter.values());
        this.context = context;
        this.fragment = fragment;
        userPreferences = fragment.getUserPreferences();
        normal = userPreferences.translatQuran.typeface;
        light = userPreferences.translitQuran.typeface;
        arabic = userPreferences.arabicQuran.typeface;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public QuranChapterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_quran_chapter, parent, false);
        layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        return new QuranChapterAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuranChapterAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the chapter of a tapped row. Clicks are only wired for rows whose surah id is not
     * 0.
     */
    public interface OnItemClickListener {
        void onItemClick(QuranChapter item);
    }

    /**
     * The type View holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Pixel margin taken from 50dp. It becomes the top margin of the row for surah 1 and the
         * bottom margin of the row whose surah id equals the item count minus one.
         */
        private final int MARGIN = ViewUtils.convertDpToPx(context, 50f);
        private final View item, juz;
        private final ImageView rubImage;
        private final TextView title1, text1, title2, text2;
        private final TextView juzNumber;
        private final TextView hizNumber;

        /**
         * Instantiates a new title View holder.
         *
         * @param item the item
         */
        public ViewHolder(View item) {
            super(item);
            this.item = item;
            juz = item.findViewById(R.id.quran_chapter_juz_color);
            rubImage = item.findViewById(R.id.quran_chapter_hiz);
            juzNumber = item.findViewById(R.id.quran_chapter_juz);
            hizNumber = item.findViewById(R.id.quran_chapter_hiz_num);
            title1 = item.findViewById(R.id.quran_chapter_title1);
            text1 = item.findViewById(R.id.quran_chapter_text1);
            title2 = item.findViewById(R.id.quran_chapter_title2);
            text2 = item.findViewById(R.id.quran_chapter_text2);

            // Typefaces, sizes and colours are set only here, so bind never has to reapply them.
            title1.setTypeface(arabic);
            text1.setTypeface(arabic);
            title2.setTypeface(normal);
            title2.setTypeface(normal);
            text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            juzNumber.setTypeface(normal);
            hizNumber.setTypeface(normal);
            juzNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            hizNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // Turns the theme's colour resource ids into colour ints once per holder.
            final int background = context.getResources().getColor(userPreferences.theme.backgroundPrimary);
            final int foregroundPrimary = context.getResources().getColor(userPreferences.theme.foregroundPrimary);
            final int foregroundSecondary = context.getResources().getColor(userPreferences.theme.foregroundSecondary);
            final int foregroundThird = context.getResources().getColor(userPreferences.theme.foregroundThird);

            item.setBackgroundColor(background);
            title1.setTextColor(foregroundPrimary);
            title2.setTextColor(foregroundPrimary);
            text1.setTextColor(foregroundSecondary);
            text2.setTextColor(foregroundSecondary);
            juzNumber.setTextColor(foregroundThird);
            hizNumber.setTextColor(foregroundThird);
        }

        /**
         * Bind.
         *
         * @param item     the item
         * @param listener the listener
         */
        public void bind(final QuranChapter item, final OnItemClickListener listener) {
            // The row is titled with the surah the chapter starts in, not with the chapter itself.
            final Surah surah = Surah.fromId(item.fromSurah);
            // The surah id is shown in Arabic digits, then the label and the Arabic name,
            // separated by runs of spaces.
            title1.setText(fr.ixvetia.app.time4dhikr.datas.Number.latin2arabic(surah.id) + "       " + context.getString(R.string.surah_arabic) + "    " + surah.arabic);
            title2.setText(surah.id + " - " + context.getString(R.string.surah_latin) + " " + surah.latin);
            text1.setText(Html.fromHtml(item.arabic));
            text2.setText(Html.fromHtml(item.latin));

            // Only ids where id % 8 == 1 show the juz badge. For example, id 9 gives 9 % 8 = 1, so
            // it shows the badge, while id 10 gives 2 and does not.
            if (item.id % 8 == 1) { // 1 - 9 - 17 - 25 - 33
                juzNumber.setText(Html.fromHtml("<b>" +  item.juz + "</b>"));
                // A badge row gets white bold text on the palette colour, overriding the theme
                // colour set in the constructor.
                juzNumber.setTextColor(Color.WHITE);
                juzNumber.setBackgroundColor(palette[item.juz % 6]);
            }
            else { // 2 - 3 - 4 - 5 - 6 - 7 - 8
                // Clears the text and background so a holder that is bound again does not keep an
                // earlier badge.
                juzNumber.setText(null);
                juzNumber.setBackgroundColor(Color.TRANSPARENT);
            }
            // The hizb number is shown only on rows whose rub is 1.
            if (item.rub == 1) {
                hizNumber.setText("" + item.hiz);
            }
            else {
                hizNumber.setText(null);
            }

            // The side strip is coloured on every row, so all rows in one juz share one strip
            // colour.
            juz.setBackgroundColor(palette[item.juz % 6]);
            // Rows with surah id 0 collapse with GONE and skip the image, margin and click setup
            // below.
            if (surah.id == 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);

                final int resid;
                // Rub values 1 to 3 select their own quarter image. Any other value, 4 included,
                // falls back to rub_44.
                switch (item.rub) {
                    case 1: resid = R.drawable.rub_14; break;
                    case 2: resid = R.drawable.rub_24; break;
                    case 3: resid = R.drawable.rub_34; break;
                    default: resid = R.drawable.rub_44;
                }
                rubImage.setBackgroundResource(resid);

                // The margins are keyed on the surah id, not on the adapter position.
                final int pos = surah.id;
                if (pos == 1)
                    layoutParams.topMargin = MARGIN;
                else
                    layoutParams.topMargin = 0;
                if (pos + 1 == getItemCount())
                    layoutParams.bottomMargin = MARGIN;

                // The lambda captures the bound chapter, so a click reports that chapter to the
                // listener.
                itemView.setOnClickListener(v -> {
                        listener.onItemClick(item);
                });
            }
        }
    }
}
