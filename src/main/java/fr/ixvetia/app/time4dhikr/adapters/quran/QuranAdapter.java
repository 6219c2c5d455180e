/*
 * Feeds a RecyclerView with one row per Surah enum constant, showing its names, verse count,
 * origin, revelation order and a progress wheel filled from the stored reading progression.
 * Typefaces are taken from the user preferences once, in the constructor, while theme colours and
 * progression are read again on every bind. ItemFilter builds a new list on a worker thread by
 * case-insensitive substring match on the French, Arabic and Latin names. publishResults then
 * swaps that list into filteredData and asks for a full rebind. The row whose surah id is 0 is
 * bound but hidden.
 */
package fr.ixvetia.app.time4dhikr.adapters.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;
import fr.ixvetia.app.time4dhikr.tools.progresswheel.ProgressWheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the surahs with their reading progression; the list can be filtered by name.
 */
public class QuranAdapter extends RecyclerView.Adapter<QuranAdapter.ViewHolder> implements Filterable {

    private final ItemFilter mFilter;
    private final OnItemClickListener listener;
    private final Context context;
    private final IFragment fragment;
    private final UserPreferences userPreferences;
    /**
     * Set by onCreateViewHolder to the params of the most recently inflated row and changed in
     * bind, so a holder must have been created before any bind touches margins.
     */
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Fixed-size list over all Surah constants in declaration order. The filter always reads from
     * it, never from filteredData, so each new query starts from the full set.
     */
    private final List<Surah> originalData = Arrays.asList(Surah.values());
    /**
     * Starts as the full list, so every surah shows before any filtering; only publishResults
     * replaces it.
     */
    private List<Surah> filteredData = originalData;
    private final Typeface normal;
    private final Typeface light;
    private final Typeface arabic;

    public QuranAdapter(Context context, OnItemClickListener listener, IFragment fragment) {
        this.listener = listener;
        this.context = context;
        this.fragment = fragment;
        userPreferences = fragment.getUserPreferences();
        mFilter = new ItemFilter();
        // Typefaces are read once here, so holders created later still use the values the
        // preferences held at construction.
        normal = userPreferences.translatQuran.typeface;
        light = userPreferences.translitQuran.typeface;
        arabic = userPreferences.arabicQuran.typeface;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView reuses a holder
        // only for the same type, so each position inflates and keeps its own view.
        return position;
    }

    @Override
    public QuranAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_quran_item, parent, false);
        layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        return new QuranAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuranAdapter.ViewHolder holder, int position) {
        holder.bind(filteredData.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * Returns a filter that can be used to constrain data with a filtering
     * pattern.
     * <p>
     * This method is usually implemented by {@link Adapter}
     * classes.
     *
     * @return a filter used to constrain data
     */
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(Surah item);
    }

    /**
     * The type View holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Extra space put above the surah with id 1 and below the row that meets the bottom-margin
         * test in bind.
         */
        private final int MARGIN = ViewUtils.convertDpToPx(context, 50f);
        private final View item;
        private final ProgressWheel progressWheel;
        private final TextView label1;
        private final TextView label2;
        private final TextView label3;
        private final TextView label4;
        private final TextView title2;
        private final TextView title3;

        /**
         * Instantiates a new title View holder.
         *
         * @param item the item
         */
        public ViewHolder(View item) {
            super(item);
            this.item = item;
            label1 = item.findViewById(R.id.label1);
            label2 = item.findViewById(R.id.label2);
            label3 = item.findViewById(R.id.label3);
            label4 = item.findViewById(R.id.label4);
            title2 = item.findViewById(R.id.title2);
            title3 = item.findViewById(R.id.title3);
            label1.setTypeface(light);
            label2.setTypeface(light);
            label3.setTypeface(light);
            label4.setTypeface(light);
            title2.setTypeface(arabic);
            title3.setTypeface(normal);
            // Forced to 14 sp whatever size the layout declares.
            title3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            progressWheel = item.findViewById(R.id.progressWheel);
        }

        /**
         * Bind.
         *
         * @param surah    the surah
         * @param listener the listener
         */
        public void bind(final Surah surah, final OnItemClickListener listener) {
            title2.setText(context.getString(R.string.surah_arabic) + "  " + surah.arabic);
            title3.setText(surah.id + " - " + context.getString(R.string.surah_latin) + " " + surah.latin);
            label1.setText(surah.french);
            label2.setText(surah.size + " " + context.getString(R.string.verses));
            label3.setText(surah.origin);
            label4.setText(context.getString(R.string.surah_revelation) + " " + surah.order);

            // Colours are resolved from the current theme at each bind, so a theme change shows
            // once rows are rebound.
            final int background = context.getResources().getColor(userPreferences.theme.backgroundPrimary);
            final int foregroundPrimary = context.getResources().getColor(userPreferences.theme.foregroundPrimary);
            final int foregroundSecondary = context.getResources().getColor(userPreferences.theme.foregroundSecondary);
            final int foregroundThird = context.getResources().getColor(userPreferences.theme.foregroundThird);

            item.setBackgroundColor(background);
            title2.setTextColor(foregroundPrimary);
            title3.setTextColor(foregroundPrimary);
            label1.setTextColor(foregroundSecondary);
            label2.setTextColor(foregroundThird);
            label3.setTextColor(foregroundThird);
            label4.setTextColor(foregroundThird);

            // Progression is looked up per surah under the Quran book id, and its ratio goes
            // straight to the wheel as the progress value.
            final int ratio = userPreferences.getPageProgression(Book.QURAN.id, surah.id).ratio;
            progressWheel.setProgress(ratio);
            // The id 0 entry is filled in but collapsed, and this branch sets no click listener
            // for it.
            if (surah.id == 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                final int pos = surah.id;
                // Surah id 1 gets the top margin; any other visible id resets it to 0.
                if (pos == 1)
                    layoutParams.topMargin = MARGIN;
                else
                    layoutParams.topMargin = 0;
                // Compares the surah id, not the adapter position, with the current item count.
                // With a filtered list of 3 rows, the surah with id 2 gets the bottom margin.
                if (pos + 1 == getItemCount())
                    layoutParams.bottomMargin = MARGIN;
                // The lambda captures this bind's surah, so a rebound holder reports the entry it
                // now shows.
                itemView.setOnClickListener(v -> listener.onItemClick(surah));
            }
        }
    }

    private class ItemFilter extends Filter {

        /**
         * <p>Invoked in a worker thread to filter the data according to the
         * constraint.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The constraint and the names compared below are lowercased with the default locale,
            // which makes the match case-insensitive.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<Surah> filt = originalData;
            final int count = filt.size();
            final List<Surah> nlist = new ArrayList<>(count);

            // With an empty query every name contains "", so the loop alone copies the whole list,
            // index 0 included. A non-empty query puts entry 0 first even when it does not match.
            if (!"".equals(filterString)) {
                // Always keep the first entry at index 0
                nlist.add(filt.get(0));
            }

            // The else-if chain adds a surah at most once per pass even when several of its names
            // match, and keeps the order of originalData.
            for (int i = 0; i < count; i++) {
                if (filt.get(i).french.toLowerCase().contains(filterString)) {
                    nlist.add(filt.get(i));
                } else if (filt.get(i).arabic.toLowerCase().contains(filterString)) {
                    nlist.add(filt.get(i));
                } else if (filt.get(i).latin.toLowerCase().contains(filterString)) {
                    nlist.add(filt.get(i));
                };
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        /**
         * <p>Invoked in the UI thread to publish the filtering results in the
         * user interface.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering stores an ArrayList of Surah in values.
            filteredData = (List<Surah>) results.values;
            // Full refresh, since the new list's positions bear no relation to the old ones.
            notifyDataSetChanged();
        }
    }
}
