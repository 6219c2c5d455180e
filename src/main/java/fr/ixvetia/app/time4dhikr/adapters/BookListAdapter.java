/*
 * Lays out the Book catalogue as a vertical list in which the first row is a single banner and
 * every later row shows three books side by side. getItemCount turns the book count into rows,
 * getItemViewType picks the banner layout for row 0 and the three-book layout elsewhere, and
 * onBindViewHolder maps each row to the index of its first book before the holder's bind fills the
 * views. A three-book row finds its second and third books by following each book's id field into
 * Book.values(). Clicks on the banner or on a book tile are passed to the OnItemClickListener
 * given to the constructor.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

import java.util.Arrays;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; row 0 gets
     * TYPE_ONE and every other row gets TYPE_TWO.
     */
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;

    /**
     * Number of book tiles in a TYPE_TWO row, used both to count rows and to turn a row position
     * into the index of its first book.
     */
    private final int BOOK_PER_PAGE = 3;


    /**
     * Fixed-size list over every Book constant in declaration order; onBindViewHolder indexes into
     * it to find each row's first book.
     */
    private List<Book> books = Arrays.asList(Book.values());
    private final IFragment fragment;
    /**
     * Taken from the fragment once, in the constructor; ViewHolderTwo reads its theme on every
     * bind, so each tile follows the theme that is current at bind time.
     */
    private final UserPreferences userPreferences;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Book item);
    }

    public BookListAdapter(IFragment fragment, OnItemClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        this.userPreferences = fragment.getUserPreferences();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public int getItemCount() {
        // One banner row plus one row per three books, with integer division dropping any
        // remainder: 10 books give 10 / 3 + 1 = 4 rows, and rows 1 to 3 start at book indexes 1, 4
        // and 7.
        return books.size() / BOOK_PER_PAGE  + 1;
    }

    /**
     * Common base so onBindViewHolder can call bind without knowing which of the two row layouts
     * the holder uses.
     */
    static abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(Book article, OnItemClickListener listener);
    }

    @Override
    public BookListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, so only position 0 inflates the banner
        // layout.
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_item_1, parent, false);
            return new ViewHolderOne(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_item_2, parent, false);
            return new ViewHolderTwo(view);
        }
    }

    /**
     * Banner row: the whole item view is one click target for the book it is bound to, which
     * onBindViewHolder always gives as book 0.
     */
    static class ViewHolderOne extends BookListAdapter.ViewHolder {

        public final View image;

        public ViewHolderOne(View view) {
            super(view);
            image = view.findViewById(R.id.banner);
        }

        @Override
        void bind(Book book, OnItemClickListener listener) {
            // Each bind replaces the previous listener, so a recycled holder reports the book of
            // its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(book);
                }
            });
        }
    }

    /**
     * Non-static so bind can read the adapter's userPreferences; the suffixes _0, _1 and _2 mark
     * the views of the first, second and third tile in the row.
     */
    private class ViewHolderTwo extends BookListAdapter.ViewHolder {

        public final ImageView img_0;
        public final TextView txt1_0;
        public final TextView txt2_0;
        public final TextView txt3_0;
        public final View book_0;

        public final ImageView img_1;
        public final TextView txt1_1;
        public final TextView txt2_1;
        public final TextView txt3_1;
        public final View book_1;

        public final ImageView img_2;
        public final TextView txt1_2;
        public final TextView txt2_2;
        public final TextView txt3_2;
        public final View book_2;

        public final Book[] books;

        public ViewHolderTwo(View view) {
            super(view);
            img_0 = view.findViewById(R.id.book_item_img_0);
            txt1_0 = view.findViewById(R.id.book_item_txt1_0);
            txt2_0 = view.findViewById(R.id.book_item_txt2_0);
            txt3_0 = view.findViewById(R.id.book_item_txt3_0);
            book_0 = view.findViewById(R.id.book_items_11);

            img_1 = view.findViewById(R.id.book_item_img_1);
            txt1_1 = view.findViewById(R.id.book_item_txt1_1);
            txt2_1 = view.findViewById(R.id.book_item_txt2_1);
            txt3_1 = view.findViewById(R.id.book_item_txt3_1);
            book_1 = view.findViewById(R.id.book_items_12);

            img_2 = view.findViewById(R.id.book_item_img_2);
            txt1_2 = view.findViewById(R.id.book_item_txt1_2);
            txt2_2 = view.findViewById(R.id.book_item_txt2_2);
            txt3_2 = view.findViewById(R.id.book_item_txt3_2);
            book_2 = view.findViewById(R.id.book_items_13);

            // bind indexes this array, not the adapter's list, with each book's id.
            books = Book.values();
        }



        @Override
        void bind(Book item, BookListAdapter.OnItemClickListener listener) {
            final Book firstBook = item;
            // The next two books come from Book.values() at the index stored in the previous
            // book's id, so each id used here must be a valid index of that array, and the id
            // chain decides which books share the row.
            final Book secondBook = books[firstBook.id];
            final Book threeBook = books[secondBook.id];

            // Selects day or night cover art for all three tiles below.
            final boolean light = userPreferences.theme.isLight();
            /**
             * Book 1
             */

            img_0.setImageResource(light
                    ? firstBook.smallCoverDay
                    : firstBook.smallCoverNight
            );
            txt1_0.setText(firstBook.transliteration);
            txt2_0.setText(firstBook.french);
            txt3_0.setText(firstBook.arabic);

            /**
             * Book 2
             */

            img_1.setImageResource(light
                    ? secondBook.smallCoverDay
                    : secondBook.smallCoverNight
            );

            txt1_1.setText(secondBook.transliteration);
            txt2_1.setText(secondBook.french);
            txt3_1.setText(secondBook.arabic);

            /**
             * Book 3
             */

            img_2.setImageResource(light
                    ? threeBook.smallCoverDay
                    : threeBook.smallCoverNight
            );

            txt1_2.setText(threeBook.transliteration);
            txt2_2.setText(threeBook.french);
            txt3_2.setText(threeBook.arabic);

            // The theme stores a color resource id, which is resolved once here and applied to all
            // three tiles.
            int backgroundColor = book_0.getContext().getResources().getColor(userPreferences.theme.backgroundSecondary);
            book_0.setBackgroundColor(backgroundColor);
            book_1.setBackgroundColor(backgroundColor);
            book_2.setBackgroundColor(backgroundColor);

            book_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(firstBook);
                }
            });

            book_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(secondBook);
                }
            });

            book_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(threeBook);
                }
            });

            // A negative version hides the tile with INVISIBLE, which keeps its space in the row;
            // both branches set visibility because a recycled holder may still carry the state of
            // an earlier row.
            if (firstBook.version < 0) {
                book_0.setVisibility(View.INVISIBLE);
            } else {
                book_0.setVisibility(View.VISIBLE);
            }

            if (secondBook.version < 0) {
                book_1.setVisibility(View.INVISIBLE);
            } else {
                book_1.setVisibility(View.VISIBLE);
            }

            if (threeBook.version < 0) {
                book_2.setVisibility(View.INVISIBLE);
            } else {
                book_2.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    public void onBindViewHolder(@NonNull BookListAdapter.ViewHolder holder, int position) {
        int id;
        // Row 0 is the banner and binds book 0; a later row p starts at index 3p - 3 + 1 = 3p - 2,
        // so row 1 starts at 1 and row 2 at 4.
        if (position == 0) {
            id = position * BOOK_PER_PAGE;
            holder.bind(books.get(id), listener);
        } else {
            id = position * BOOK_PER_PAGE - BOOK_PER_PAGE + 1;
            holder.bind(books.get(id), listener);
        }
    }
}
