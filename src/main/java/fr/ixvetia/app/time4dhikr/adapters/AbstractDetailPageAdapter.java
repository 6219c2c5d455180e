/*
 * Shows the texts of one chapter as rows of a vertical list, one row per text, with each row's
 * content filled by subclasses through databind. Each ViewHolder styles its text views from the
 * user's text appearance settings and theme colors when created. On bind it makes a tap open the
 * shared circle menu for that row, placed near the touch point. Subclasses get helpers to bookmark
 * a row, copy it to the clipboard or share it; copying and sharing use the same HTML export built
 * from the Arabic, transliteration and translation.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;

public abstract class AbstractDetailPageAdapter extends RecyclerView.Adapter<AbstractDetailPageAdapter.ViewHolder> {
  public static final String CR = "\\\\n";
  /**
   * Line break placed between the parts of the exported HTML text.
   */
  public static final String BR = "<br/>";

  protected final Context context;
  protected final IFragment mListener;
  protected final Chapter chapter;
  protected final Book book;
  /**
   * Number of chapters in the book, not the number of texts in this chapter.
   */
  protected final int size;
  protected final Themizer theme;
  /**
   * Screen size in pixels, used to place the circle menu near a touch.
   */
  protected final int height, width;
  protected BookEntity data;
  protected int index = -1;

  /**
   * Extra space of 100 dp, in pixels, above the first row and below the last.
   */
  private final int margin;
  private final UserPreferences userPref;
  private CircleMenuView circleMenu;

  /**
   * The context must be an Activity, because it is cast to read the display size, and mListener
   * must not be null, because its preferences are read here.
   */
  public AbstractDetailPageAdapter(Context context, IFragment mListener, BookHelper bookHelper, Chapter chapter) {
    this.context = context;
    this.mListener = mListener;
    this.chapter = chapter;
    this.data = bookHelper.getChapter(chapter.id);
    this.book = bookHelper.getBook();
    this.size = bookHelper.listChapter().size();
    this.margin = ViewUtils.convertDpToPx(context, 100);
    this.userPref = mListener.getUserPreferences();

    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    this.height = displayMetrics.heightPixels;
    this.width = displayMetrics.widthPixels;

    if (mListener != null) theme = mListener.getUserPreferences().theme;
    else theme = Themizer.NIGHT;
  }

  public String getString(int resId) { return context.getResources().getString(resId); }
  public String getString(int resId, Object... args) { return context.getResources().getString(resId, args); }
  public Spanned getHtml(int resId) { return Html.fromHtml(context.getResources().getString(resId)); }
  public Spanned getHtml(int resId, Object... args) { return Html.fromHtml(context.getResources().getString(resId, args)); }

  /**
   * Must be called before the list creates any holder; each ViewHolder copies the menu once in its
   * field initializer, so a later call does not reach holders that already exist.
   */
  public void setCircleMenuView(CircleMenuView cmv) { this.circleMenu = cmv; }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.fragment_book_detail_page_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);

    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    // Both margins are set or cleared on every bind because holders are recycled; otherwise a row
    // that was first and now sits in the middle would keep its top margin. A chapter with one row
    // gets both margins.
    if(position == 0) layoutParams.topMargin = margin;
    else layoutParams.topMargin = 0;
    if(position == getItemCount() - 1) layoutParams.bottomMargin = margin;
    else layoutParams.bottomMargin = 0;
  }

  @Override public int getItemCount() {
    return data.size();
  }

  protected final void addBookmark(int position) {
    BookmarkView bookmarkBar = mListener.getBookmarkBar();
    bookmarkBar.setBook(book);
    bookmarkBar.setSubtitle(chapter.title);
    bookmarkBar.setPage(chapter.id);
    bookmarkBar.setPosition(position);
    // For chapter 3 and position 4 the default note reads "Page 3 #4"; the position here stays
    // zero-based, unlike the one-based number in the export header.
    bookmarkBar.setDefaultNote("Page "+ chapter.id + " #" + position);
    bookmarkBar.show();
  }

  protected final void clipboard(int position) {
    String data = this.getExportFormat(position);
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The HTML is turned into styled text before it is copied, so the <br/> tags become line
    // breaks.
    ClipData clip = ClipData.newPlainText(getString(R.string.app_name), Html.fromHtml(data));
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_LONG).show();
  }

  protected final void share(int position) {
    String data = this.getExportFormat(position);
    Intent intent = new Intent(Intent.ACTION_SEND);
    // The shared text is the styled form of the same export used for the clipboard.
    intent.setType("text/html");
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(data));
    context.startActivity(intent);
  }

  /**
   * Builds the header from the page_info string with the book's french field, the chapter id and a
   * one-based row number (row 0 gives 1). It then appends the Arabic, the transliteration and the
   * translation, each followed by two BR.
   */
  protected String getExportFormat(int position) {
    Text text = data.getText(position);
    // Header
    String format = String.format(getString(R.string.page_info), book.french, chapter.id, (position + 1));
    // Arabic text
    format = format.concat(text.arabic).concat(BR).concat(BR);
    // Transliteration text
    format = format.concat(text.latin).concat(BR).concat(BR);
    // Translation text
    format = format.concat(text.translation).concat(BR).concat(BR);
    return format;
  }

  /**
   * Fills the holder's views for the text at position; bind calls it before setting the tap and
   * touch handlers.
   */
  protected abstract void databind(ViewHolder holder, int position);

  public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the adapter when the holder is created, so it holds whatever menu was set before
     * then.
     */
    public CircleMenuView circleMenu = AbstractDetailPageAdapter.this.circleMenu;

    public TextView maintitle;
    public TextView title;
    public TextView arabic;
    public TextView latin;
    public TextView translation;
    public TextView reference;
    public TextView categories;
    public TextView  noteOne;
    public TextView  noteTwo;
    public TextView  noteThree;

    public ViewHolder(View view) {
      super(view);
      maintitle = view.findViewById(R.id.maintitle);
      title = view.findViewById(R.id.title);
      arabic = view.findViewById(R.id.arabic);
      latin = view.findViewById(R.id.latin);
      translation = view.findViewById(R.id.translation);
      reference = view.findViewById(R.id.reference);
      categories = view.findViewById(R.id.categories);
      noteOne = view.findViewById(R.id.note_one);
      noteTwo = view.findViewById(R.id.note_two);
      noteThree = view.findViewById(R.id.note_three);

      userPref.applyAppareance(userPref.arabicText, arabic);
      userPref.applyAppareance(userPref.translatText, translation);
      userPref.applyAppareance(userPref.translitText, latin);
      userPref.applyAppareance(userPref.translatText, maintitle);
      userPref.applyAppareance(userPref.translatText, reference);
      // These sizes are set after the appearance calls, so they are the last ones applied: 1.1
      // times the translation size for the main title and 0.8 times for the reference.
      maintitle.setTextSize(userPref.translatText.size * 1.1f);
      reference.setTextSize(userPref.translatText.size * 0.8f);
      userPref.applyAppareance(userPref.translatText, noteOne);
      userPref.applyAppareance(userPref.arabicText, noteTwo);
      userPref.applyAppareance(userPref.translatText, noteThree);

      // The Arabic text and the second note use the third foreground color, the two titles use the
      // primary one, and all other views use the secondary one.
      maintitle.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundPrimary));
      title.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundPrimary));
      arabic.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundThird));
      latin.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
      translation.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
      reference.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
      categories.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
      noteOne.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
      noteTwo.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundThird));
      noteThree.setTextColor(AbstractDetailPageAdapter.this.context.getResources().getColor(theme.foregroundSecondary));
    }

    public void bind(int position) {
      AbstractDetailPageAdapter.this.databind(this, position);
      itemView.setClickable(true);
      // A tap opens the menu for this row's position.
      itemView.setOnClickListener(view -> circleMenu.open(true, position));
      // Runs before the click is handled: on finger up it moves the menu toward the touch point,
      // then returns false so the click still fires. While the menu is already open it does
      // nothing and lets the event through.
      itemView.setOnTouchListener((view, event) -> {
        if(circleMenu.isOpen()) return false;
        switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();
            // The touch is kept at least 200 px from each edge, and the menu is scrolled by its
            // distance from the screen center: with width 1080, x 100 clamps to 200 and gives 540
            // - 200 = 340, while x 1000 clamps to 880 and gives -340.
            x_cord = width / 2 - Math.min(width - 200, Math.max(200, x_cord));
            y_cord = height / 2 - Math.min(height - 200, Math.max(200, y_cord));
            this.circleMenu.scrollTo(x_cord, y_cord);
            break;
        }
        return false;
      });
    }
  }
}
