/*
 * Lists search hits as rows built from the bookmark row layout, one row per result that the
 * SearchEntity reports, for the query text passed in at construction. bind cuts an excerpt of the
 * result's note around the first occurrence of the query and wraps each occurrence inside the
 * excerpt in HTML emphasis. It renders the excerpt with Html.fromHtml, then fills the book name
 * and chapter and colors the text from the theme. Tapping a row's content area passes its
 * SearchResult to the OnItemClickListener.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.SearchResult;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.search.SearchEntity;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private SearchEntity data;
    /**
     * Query string that is located in each result's note and wrapped in highlight markup there.
     */
    private final String text;
    private final OnItemClickListener listener;
    private final IFragment fragment;

    private final UserPreferences userPref;
    private RecyclerView.LayoutParams layoutParams;
    private final Context context;
    private final Typeface normal;
    private final Typeface light;
    private final Typeface arabic;


    public interface OnItemClickListener {
        void onItemClick(SearchResult item);
    }


    public SearchAdapter(Context context, IFragment fragment, SearchEntity data, String text, OnItemClickListener listener) {
        this.text = text;
        this.data = data;
        this.listener = listener;
        this.context = context;
        this.fragment = fragment;
        this.userPref = fragment.getUserPreferences();

        normal = userPref.translatQuran.typeface;
        light = userPref.translitQuran.typeface;
        arabic = userPref.arabicQuran.typeface;
    }


    /**
     * Reuses the bookmark row's view ids; in search rows the edit and delete views only get tags
     * and have no click handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final int MARGIN = ViewUtils.convertDpToPx(context, 50.0F);
        private final View item;
        private final ImageView cover, edit, delete;
        private final TextView note;
        private final TextView name;
        private final TextView chapter;
        private final TextView page;

        public ViewHolder(View item) {
            super(item);
            this.item = item;
            this.cover = item.findViewById(R.id.bookmark_item_cover);
            this.note = item.findViewById(R.id.bookmark_item_note);
            this.name = item.findViewById(R.id.bookmark_item_name);
            this.chapter = item.findViewById(R.id.bookmark_item_chapter);
            this.page = item.findViewById(R.id.bookmark_item_page);
            this.edit = item.findViewById(R.id.bookmark_item_edit);
            this.delete = item.findViewById(R.id.bookmark_item_delete);

            note.setTypeface(light);
            name.setTypeface(light);
            chapter.setTypeface(light);
            page.setTypeface(light);

            // These calls replace the ones just above, so all four text views end up with the
            // normal typeface.
            note.setTypeface(normal);
            name.setTypeface(normal);
            chapter.setTypeface(normal);
            page.setTypeface(normal);
        }

        public void bind(SearchResult searchResult, OnItemClickListener listener) {
            String note = searchResult.note;
            // Only the first occurrence anchors the excerpt; if the text is absent, indexOf gives
            // -1 and the bounds become 0 and at most 69, so the excerpt shows the start of the
            // note.
            int highlight = note.indexOf(text);

            // excerpt of up to 70 characters on each side of the match
            int bef = Math.max(0, highlight - 70);
            // The after side counts from the start of the match, so its 70 characters include the
            // match: a match at 200 in a 500-character note keeps characters 130 to 269.
            int aft = Math.min(note.length(), highlight + 70);

            note = "..." + note.substring(bef, aft) + "...";
            // Every exact, case-sensitive occurrence inside the excerpt is wrapped, but an
            // occurrence cut off by the excerpt edges no longer matches; the rest of the note is
            // also parsed as HTML when it is rendered.
            note = note.replace(text, "<big><strong><u><font color='green'>" + text + "</font></u></strong></big>");

            String chapter = searchResult.chapter;
            // For Quran results the page field holds the surah id, and the chapter shown is that
            // surah's French name.
            if (searchResult.book == Book.QURAN)
                chapter = Surah.fromId(searchResult.page).french;

            this.cover.setBackgroundResource(searchResult.book.smallCoverDay);
            this.note.setText(Html.fromHtml(note));
            this.name.setText(searchResult.book.french);
            this.chapter.setText(Html.fromHtml(chapter));
            this.page.setText("page " + searchResult.page + " # " + searchResult.position);
            // The page line is still filled but stays hidden in search rows.
            this.page.setVisibility(View.GONE);

            item.setTag(searchResult.id);
            delete.setTag(searchResult.id);
            edit.setTag(searchResult.id);

            int backgroundColor = context.getResources().getColor(userPref.theme.backgroundPrimary);
            int foregroundColor = context.getResources().getColor(userPref.theme.foregroundPrimary);
            int foregroundSecondary = context.getResources().getColor(userPref.theme.foregroundSecondary);
            int foregroundThird = context.getResources().getColor(userPref.theme.foregroundThird);

            // The excerpt uses the theme's third foreground color, while name, chapter and page
            // use the primary one.
            this.note.setTextColor(foregroundThird);
            this.name.setTextColor(foregroundColor);
            this.chapter.setTextColor(foregroundColor);
            this.page.setTextColor(foregroundColor);

            // Only the content area reacts to taps; it passes the whole SearchResult, not just its
            // id.
            itemView.findViewById(R.id.bookmark_item_content).setOnClickListener(v -> {
                listener.onItemClick(searchResult);
            });
        }
    }


    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        // Keeps the layout params of the most recently inflated row.
        this.layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count and each row's result both come from the SearchEntity, indexed by
        // position.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {
        holder.bind(data.getResult(position), listener);
    }
}
