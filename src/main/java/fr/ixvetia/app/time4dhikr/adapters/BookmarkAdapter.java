/*
 * Shows the user's saved bookmarks as a list, one row per entry of the array that
 * UserPreferences.listBookmark returns. The array is read once in the constructor and read again
 * only after a delete from a row, after which notifyDataSetChanged redraws the whole list. Each
 * row's bind fills the cover, note, book name, chapter and page from its bookmark and colors the
 * text from the current theme. It also sets three click targets: the content area calls the
 * OnItemClickListener, edit shows a toast, and delete removes the bookmark through
 * UserPreferences.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Bookmark;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {

    /**
     * Snapshot of the stored bookmarks; list positions are indexes into this array, and a delete
     * replaces the whole array.
     */
    private Bookmark[] data;
    private final OnItemClickListener listener;
    private final IFragment fragment;

    private final UserPreferences userPref;
    private RecyclerView.LayoutParams layoutParams;
    private final Context context;
    private final Typeface normal;
    private final Typeface light;
    private final Typeface arabic;


    public interface OnItemClickListener {
        void onItemClick(Bookmark item);
    }


    public BookmarkAdapter(Context context, IFragment fragment, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.fragment = fragment;
        this.userPref = fragment.getUserPreferences();

        // The fonts are taken from the user's translation and transliteration settings when the
        // adapter is built, so this adapter does not see later changes to those settings.
        normal = userPref.translatQuran.typeface;
        light = userPref.translitQuran.typeface;
        arabic = userPref.arabicQuran.typeface;
        data = userPref.listBookmark();
    }


    /**
     * Inner class so each holder can use the adapter's context, fonts and data and can call
     * notifyDataSetChanged.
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

        public void bind(Bookmark bookmark, OnItemClickListener listener) {
            this.cover.setBackgroundResource(bookmark.book.smallCoverDay);
            this.note.setText(bookmark.note);
            this.name.setText(bookmark.book.french);
            this.chapter.setText(bookmark.chapter);
            // Shows the page and the position on it, so page 12 and position 3 give "page 12 # 3".
            this.page.setText("page " + bookmark.page + " # " + bookmark.position);

            // Each of the three clickable views is tagged with the bookmark id.
            item.setTag(bookmark.id);
            delete.setTag(bookmark.id);
            edit.setTag(bookmark.id);

            // The theme holds color resource ids, resolved against the context on every bind, so
            // rows follow the theme that is current at bind time.
            int backgroundColor = context.getResources().getColor(userPref.theme.backgroundPrimary);
            int foregroundColor = context.getResources().getColor(userPref.theme.foregroundPrimary);
            int foregroundSecondary = context.getResources().getColor(userPref.theme.foregroundSecondary);
            int foregroundThird = context.getResources().getColor(userPref.theme.foregroundThird);

            this.note.setTextColor(foregroundThird);
            this.name.setTextColor(foregroundColor);
            this.chapter.setTextColor(foregroundColor);
            this.page.setTextColor(foregroundColor);

            // Only the content area opens the bookmark, which keeps edit and delete as separate
            // targets in the same row.
            itemView.findViewById(R.id.bookmark_item_content).setOnClickListener(v -> {
                listener.onItemClick(bookmark);
            });

            edit.setOnClickListener(view -> {
                Toast.makeText(context, "Edit " + bookmark.id + " Not yet Available", Toast.LENGTH_SHORT).show();
            });

            delete.setOnClickListener(view -> {
                // Deletes by id and then reloads the whole array from storage instead of removing
                // a single entry; notifyDataSetChanged then rebinds every row, because positions
                // after the deleted one shift down by one.
                userPref.deleteBookmark(bookmark.id);
                data = userPref.listBookmark();
                Toast.makeText(context, "Bookmark supprimé", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            });
        }
    }


    @Override
    public BookmarkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        // Keeps the layout params of the most recently inflated row.
        this.layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return new BookmarkAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkAdapter.ViewHolder holder, int position) {
        holder.bind(data[position], listener);
    }
}
