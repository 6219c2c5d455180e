/*
 * Builds the home screen from two stacked panels: a home panel with the book list, a bookmark
 * overlay and a text search box, and a settings panel that a GuillotineAnimator swings into view.
 * Tapping a book, bookmark or search result navigates through the Navigation controller to that
 * book's action; bookmarks and results also pass a bundle with book id, page and position.
 * Settings controls are filled from UserPreferences when the view is set up. When the settings
 * panel closes, their values are written back, saved through mListener, and a theme change is
 * triggered only if the theme differs.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.BookListAdapter;
import fr.ixvetia.app.time4dhikr.adapters.BookmarkAdapter;
import fr.ixvetia.app.time4dhikr.adapters.SearchAdapter;
import fr.ixvetia.app.time4dhikr.datas.Font;
import fr.ixvetia.app.time4dhikr.helpers.search.SearchEntity;
import fr.ixvetia.app.time4dhikr.helpers.search.SearchHelper;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkListView;
import fr.ixvetia.app.time4dhikr.tools.guillotine.GuillotineAnimator;
import fr.ixvetia.app.time4dhikr.tools.numberpicker.NumberPickerView;
import fr.ixvetia.app.time4dhikr.tools.search.SearchListView;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinner;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinnerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends AbstractFragment {

    @Override
    protected void setView() {
        // The two panels are looked up on fragmentView, while the action bar and lists are looked
        // up inside the home panel.
        final View home = fragmentView.findViewById(R.id.home);
        final View setting = fragmentView.findViewById(R.id.setting);
        final View actionBar = home.findViewById(R.id.actionBar);
        final BookmarkListView bookmarkList = home.findViewById(R.id.bookmarkList);
        final SearchListView searchList = home.findViewById(R.id.searchList);
        final RecyclerView books = home.findViewById(R.id.books);

        //Bookmark BAR
        final TextView imageSelectBooks = fragmentView.findViewById(R.id.imageSelectBooks);
        imageSelectBooks.setBackgroundResource(R.drawable.tool_bookmark_w);
        imageSelectBooks.setText(R.string.word_bookmarks);
        // A new BookmarkAdapter is built on each tap. Picking a bookmark clears the adapter before
        // navigating, so the list is empty the next time it opens.
        imageSelectBooks.setOnClickListener(view -> {
            bookmarkList.setAdapter(new BookmarkAdapter(getContext(), mListener, bookmark -> {
                final Bundle bundle = new Bundle();
                bundle.putInt("book", bookmark.book.id);
                bundle.putInt("page", bookmark.page);
                bundle.putInt("position", bookmark.position);
                bookmarkList.setAdapter(null);
                Navigation.findNavController(fragmentView).navigate(bookmark.book.action, bundle);
            }));

            bookmarkList.show();
        });


        // Both panels are themed, because the settings panel is laid out in this fragment as well.
        applyTheme(home);
        applyTheme(setting);

        // Unlike bookmarks and search results, a book navigates with no bundle, so no page or
        // position is passed.
        books.setAdapter(new BookListAdapter(mListener, book -> Navigation.findNavController(fragmentView).navigate(book.action)));

        // The layout manager is set only when none is present yet, so a manager already set on the
        // RecyclerView is kept.
        if (books.getLayoutManager() == null)
            books.setLayoutManager(new LinearLayoutManager(getContext()));

        final EditText filter = actionBar.findViewById(R.id.filter);
        // Only the IME search action is handled. Returning false for other actions leaves them to
        // the editor's default handling.
        filter.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed and lowercased before the length check. For example, "
                // Salat " becomes "salat" with 5 chars and is searched, while "dua" shows the
                // error toast.
                String str = view.getText().toString().trim().toLowerCase();
                if( str.length() < 5){
                    Toast.makeText(getContext(), "Error : 5 char min", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // The search runs through a SearchHelper instance obtained with the context and
                // the translator preference. An empty result stops here with a toast.
                SearchEntity result = SearchHelper.getInstance(getContext(), userPref.translator).search(str);
                if( result.size() == 0){
                    Toast.makeText(getContext(), "No Result", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // The count is set on the list before the adapter so the header matches the
                // results shown.
                searchList.setResult(result.size());
                searchList.setAdapter(new SearchAdapter(getContext(), mListener, result, str, searchResult -> {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("book", searchResult.book.id);
                    bundle.putInt("page", searchResult.page);
                    bundle.putInt("position", searchResult.position);
                    // The query string is handed to the listener before navigating, so the opened
                    // page can highlight the matched text.
                    mListener.highlightText(str);
                    searchList.setAdapter(null);
                    Navigation.findNavController(fragmentView).navigate(searchResult.book.action, bundle);
                }));
                searchList.show();

                // The context is cast to Activity to reach the current focus. The keyboard is
                // hidden only when a focused view exists, because hideSoftInputFromWindow needs
                // that view's window token.
                Activity activity = (Activity ) getContext();
                View focused = activity.getCurrentFocus();
                if (focused != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }

                return true;
            }
            return false;
        });

        books.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Every scroll state change, including the start of a drag, dismisses the keyboard
                // so it does not cover the list.
                hideKeyboard(getActivity());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only delegates to the base class, so no extra work runs per scroll step.
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        final View settingActionBar = setting.findViewById(R.id.actionBar);
        final UserPreferences userPref = mListener.getUserPreferences();
        TextSpinnerView themes = setting.findViewById(R.id.theme_picker);
        List<TextSpinner> themeItems = new ArrayList<>();
        // Theme names are listed in enum order. The selection is set from userPref.theme.id and
        // later read back through Themizer.parse.
        for(Themizer themizer : Themizer.values())
            themeItems.add(new TextSpinner(themizer.name()));
        themes.setAdapter(themeItems);
        themes.setSelected(userPref.theme.id);

        List<TextSpinner> fontItems = new ArrayList<>();
        for(Font font : Font.values())
            fontItems.add(new TextSpinner(font.name()));
        TextSpinnerView arabicFace = setting.findViewById(R.id.arabic_face_picker);
        TextSpinnerView translitFace = setting.findViewById(R.id.translit_face_picker);
        TextSpinnerView translatFace = setting.findViewById(R.id.translat_face_picker);

        NumberPickerView arabicSize = setting.findViewById(R.id.arabic_size);
        NumberPickerView translitSize = setting.findViewById(R.id.translit_size);
        NumberPickerView translatSize = setting.findViewById(R.id.translation_size);

        SwitchCompat arabicShow = setting.findViewById(R.id.arabic_show);
        SwitchCompat translitShow = setting.findViewById(R.id.translit_show);
        SwitchCompat translatShow = setting.findViewById(R.id.translation_show);

        // The same fontItems list backs all three face pickers, and each selection is a font id.
        arabicFace.setAdapter(fontItems);
        translitFace.setAdapter(fontItems);
        translatFace.setAdapter(fontItems);

        // Each control starts from the stored appearance of its text kind: arabic, transliteration
        // or translation.
        arabicFace.setSelected(userPref.arabicText.font.id);
        translitFace.setSelected(userPref.translitText.font.id);
        translatFace.setSelected(userPref.translatText.font.id);

        arabicShow.setChecked(userPref.arabicText.visible);
        translitShow.setChecked(userPref.translitText.visible);
        translatShow.setChecked(userPref.translatText.visible);

        arabicSize.setValue(userPref.arabicText.size);
        translitSize.setValue(userPref.translitText.size);
        translatSize.setValue(userPref.translatText.size);

        // The animator is given the home panel, the settings action bar and the backHome button
        // from each action bar, and build() is called after the listener is attached.
        new GuillotineAnimator(GuillotineAnimator.Rotation.LEFT, home, settingActionBar, actionBar.findViewById(R.id.backHome), settingActionBar.findViewById(R.id.backHome))
                .setOnGuillotineListener(new GuillotineAnimator.GuillotineListener() {
                    // Open spinner dropdowns are hidden as the panel starts closing, so none stays
                    // on screen after it.
                    @Override public void onGuillotineClosing() {
                        themes.hide();
                        arabicFace.hide();
                        translitFace.hide();
                        translatFace.hide();
                    }
                    @Override public void onGuillotineOpening() { }
                    @Override public void onGuillotineOpened() { }
                    @Override public void onGuillotineClosed() {
                        // The theme change is detected before userPref.theme is overwritten. After
                        // the overwrite the comparison would always be equal.
                        boolean change_theme = (themes.getSelected() != userPref.theme.id);

                        userPref.theme = Themizer.parse(themes.getSelected());
                        // Each appearance is rebuilt from the picker's font id, size value and
                        // visibility switch through getAppareance.
                        userPref.arabicText = userPref.getAppareance(arabicFace.getSelected(), arabicSize.getValue(), arabicShow.isChecked());
                        userPref.translatText = userPref.getAppareance(translatFace.getSelected(), translatSize.getValue(), translatShow.isChecked());
                        userPref.translitText = userPref.getAppareance(translitFace.getSelected(), translitSize.getValue(), translitShow.isChecked());
                        // Preferences are saved before changeTheme is called, so the new values
                        // are already stored when the theme switches.
                        mListener.saveUserPreferences();

                        if(change_theme) mListener.changeTheme();
                    }
                })
                .build();

        //Save Books Progression
        userPref.saveBooksProgression();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }
}
