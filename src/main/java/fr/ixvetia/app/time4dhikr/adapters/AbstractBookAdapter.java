/*
 * Shows a book's chapters as a scrolling list that can be narrowed by a search query. The chapter
 * list is loaded from bookHelper in the constructor. ItemFilter later swaps it for the search
 * results and redraws the list. Each row is filled by ViewHolder.bind: titles marked with a
 * leading underscore become plain section headers, and other rows show their hadith count, page
 * and a progress wheel fed from user preferences. Clicking a row passes its Chapter to the
 * OnItemClickListener.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;
import fr.ixvetia.app.time4dhikr.tools.progresswheel.ProgressWheel;

public abstract class AbstractBookAdapter extends RecyclerView.Adapter<AbstractBookAdapter.ViewHolder>
        implements Filterable {

  private BookEntity data;
  /**
   * Set each time a row view is inflated; bind then writes that row's top and bottom margins into
   * it.
   */
  private RecyclerView.LayoutParams layoutParams;
  private int index = -1;
  private final Context context;
  private final OnItemClickListener listener;
  private final BookHelper bookHelper;
  private final ItemFilter filter;

  protected final IFragment mListener;
  private final UserPreferences userPref;
  protected final Themizer theme;

  /**
   * The fragment listener must already supply user preferences, because the theme and the
   * preferences are both read here.
   */
  protected AbstractBookAdapter(
      Context context, BookHelper bookHelper, OnItemClickListener listener, IFragment mListener) {
    this.context = context;
    this.listener = listener;
    this.bookHelper = bookHelper;
    this.data = bookHelper.listChapter();
    this.filter = new ItemFilter();
    this.mListener = mListener;
    this.userPref = mListener.getUserPreferences();
    this.theme = userPref.theme;
  }

  public void setRowIndex(int index) { this.index = index; }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.fragment_book_item, parent, false);
    layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(data.getChapter(position), position);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Using the position as the view type gives every row its own type, so RecyclerView never reuses
   * a holder for a different position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public interface OnItemClickListener {
    void onItemClick(Chapter chapter);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Extra space of 100dp, converted to pixels, placed before the first row and after the last.
     */
    private final int MARGIN = ViewUtils.convertDpToPx(context, 100);

    private TextView title;
    private TextView subtitle;
    private TextView extra;
    private ProgressWheel progressWheel;

    public ViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
      subtitle = view.findViewById(R.id.subtitle);
      extra = view.findViewById(R.id.extra);
      progressWheel = view.findViewById(R.id.progressWheel);

      title.setTypeface(userPref.translatQuran.typeface);
      title.setTextColor(ContextCompat.getColor(context, theme.foregroundPrimary));
      subtitle.setTextColor(ContextCompat.getColor(context, theme.foregroundSecondary));
      extra.setTextColor(ContextCompat.getColor(context, theme.foregroundThird));
      view.setBackgroundColor(ContextCompat.getColor(context, theme.backgroundPrimary));
    }

    public void bind(Chapter chapter, int position) {
      // With a single chapter, that row gets both the top and the bottom margin.
      if (position == 0) layoutParams.topMargin = MARGIN;
      else layoutParams.topMargin = 0;
      if (position + 1 == getItemCount()) layoutParams.bottomMargin = MARGIN;
      else layoutParams.bottomMargin = 0;

      // A leading underscore marks a section header. The marker is removed, so "_Intro" is shown
      // as bold italic "Intro" with no count, page or progress.
      if (chapter.title.startsWith("_")) {
        title.setText(Html.fromHtml("<b><i>" + chapter.title.substring(1) + "</i></b>"));
        subtitle.setText(null);
        extra.setText(null);
        progressWheel.setVisibility(View.GONE);
      } else {
        title.setText(Html.fromHtml(chapter.title));
        // For example, a chapter of size 7 shows "(7 Hadith)" in italics.
        subtitle.setText(Html.fromHtml("<i>(" + chapter.size + " Hadith)</i>"));
        extra.setText("page " + chapter.id);
        progressWheel.setVisibility(View.VISIBLE);
        // Progress is looked up by the current book's id together with this chapter's id.
        int ratio = mListener.getUserPreferences().getPageProgression(bookHelper.getBook().id, chapter.id).ratio;
        progressWheel.setProgress(ratio);
      }

      // The listener is set again on every bind, so a click always reports the chapter last bound
      // to this row.
      itemView.setOnClickListener(view -> listener.onItemClick(chapter));
    }
  }

  private class ItemFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      BookEntity result = bookHelper.findListChapter(constraint.toString());
      filterResults.values = result;
      filterResults.count = result.size();
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // If the results carry no values, the current list is kept, but the list is still redrawn.
      if (results.values != null) data = (BookEntity) results.values;
      notifyDataSetChanged();
    }
  }
}
