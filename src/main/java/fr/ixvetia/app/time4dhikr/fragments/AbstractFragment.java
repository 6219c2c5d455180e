/*
 * Base class for the app's screens. It inflates the layout that a subclass names, applies the
 * user's theme to it, and, when the fragment is opened with "book" and "page" arguments, sends the
 * user straight to that book's detail screen. onAttach requires the host activity to implement
 * IFragment and caches its preferences and theme. onViewCreated then runs the optional redirect,
 * applyTheme and the subclass's setView, in that order. Subclasses also get helpers that render
 * HTML into TextViews, move a bar's top margin while scrolling, hide the soft keyboard and
 * navigate home on click.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.anbiya.FragmentAnbiyaDirections;
import fr.ixvetia.app.time4dhikr.fragments.asma.FragmentAsmaDirections;
import fr.ixvetia.app.time4dhikr.fragments.caliph.FragmentCaliphDirections;
import fr.ixvetia.app.time4dhikr.fragments.charhnawawi.FragmentCharhNawawiDirections;
import fr.ixvetia.app.time4dhikr.fragments.dajjal.FragmentDajjalDirections;
import fr.ixvetia.app.time4dhikr.fragments.death.FragmentDeathDirections;
import fr.ixvetia.app.time4dhikr.fragments.exhort.FragmentExhortDirections;
import fr.ixvetia.app.time4dhikr.fragments.firdaws.FragmentFirdawsDirections;
import fr.ixvetia.app.time4dhikr.fragments.founder.FragmentFounderDirections;
import fr.ixvetia.app.time4dhikr.fragments.ghayb.FragmentGhaybDirections;
import fr.ixvetia.app.time4dhikr.fragments.hajj.FragmentHajjDirections;
import fr.ixvetia.app.time4dhikr.fragments.hisnul.FragmentHisnulDirections;
import fr.ixvetia.app.time4dhikr.fragments.iman.FragmentImanDirections;
import fr.ixvetia.app.time4dhikr.fragments.jarada.FragmentJaradaDirections;
import fr.ixvetia.app.time4dhikr.fragments.kabayr.FragmentKabayrDirections;
import fr.ixvetia.app.time4dhikr.fragments.malayka.FragmentMalaykaDirections;
import fr.ixvetia.app.time4dhikr.fragments.miracle.FragmentMiracleDirections;
import fr.ixvetia.app.time4dhikr.fragments.mouwatta.FragmentMouwattaDirections;
import fr.ixvetia.app.time4dhikr.fragments.nawaqid.FragmentNawaqidDirections;
import fr.ixvetia.app.time4dhikr.fragments.nawawi.FragmentNawawiDirections;
import fr.ixvetia.app.time4dhikr.fragments.nectar.FragmentNectarDirections;
import fr.ixvetia.app.time4dhikr.fragments.nissa.FragmentNissaDirections;
import fr.ixvetia.app.time4dhikr.fragments.prophets.FragmentProphetsDirections;
import fr.ixvetia.app.time4dhikr.fragments.qudsi.FragmentQudsiDirections;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranDirections;
import fr.ixvetia.app.time4dhikr.fragments.rabbana.FragmentRabbanaDirections;
import fr.ixvetia.app.time4dhikr.fragments.ramadhan.FragmentRamadhanDirections;
import fr.ixvetia.app.time4dhikr.fragments.riyad.FragmentRiyadDirections;
import fr.ixvetia.app.time4dhikr.fragments.sahaba.FragmentSahabaDirections;
import fr.ixvetia.app.time4dhikr.fragments.sahihboukharione.FragmentSahihBoukhariOneDirections;
import fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo.FragmentSahihBoukhariTwoDirections;
import fr.ixvetia.app.time4dhikr.fragments.sahihmouslim.FragmentSahihMouslimDirections;
import fr.ixvetia.app.time4dhikr.fragments.salat.FragmentSalatDirections;
import fr.ixvetia.app.time4dhikr.fragments.sign.FragmentSignDirections;
import fr.ixvetia.app.time4dhikr.fragments.sira.FragmentSiraDirections;
import fr.ixvetia.app.time4dhikr.fragments.soul.FragmentSoulDirections;
import fr.ixvetia.app.time4dhikr.fragments.tawhid.FragmentTawhidDirections;
import fr.ixvetia.app.time4dhikr.fragments.yumqiyama.FragmentYumQiyamaDirections;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

/**
 * Subclasses supply getLayout and setView. getLayout is read in onCreateView and again in
 * applyTheme; setView runs once per created view, after theming.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * Host activity, set in onAttach. It stays null before attach, so applyTheme and anything else
     * that reads it only works once the fragment is attached.
     */
    protected IFragment mListener;
    /**
     * Root view inflated in onCreateView. The redirect's navigation lookup and the fast scroller
     * lookup in onViewCreated use it, and subclasses use it to find their widgets.
     */
    protected View fragmentView;

    /**
     * Both fields are taken from the listener in onAttach, so subclasses can read the theme inside
     * setView.
     */
    protected UserPreferences userPref;
    protected Themizer theme;
    /**
     * Top margin seen by the first setMarginTop call. The separate flag lets a real margin of 0 be
     * recorded, since 0 is also the default. One pair is shared by all views passed in, so every
     * later call clamps against the first view's margin.
     */
    private int originalTop = 0;
    private boolean originalTopSet = false;
    /**
     * Set by subclasses' text watchers. It is true between beforeTextChanged and afterTextChanged
     * while the search text changes.
     */
    protected boolean editing;

    /**
     * Layout resource to inflate. applyTheme also compares it with R.layout.fragment_home to
     * choose between the burger and back icons.
     */
    protected abstract int getLayout();
    protected abstract void setView();

    /**
     * Reads the theme from the listener's preferences at call time rather than from the cached
     * field. It colours the root, the optional system bar and the optional action bar, then calls
     * fullscreen on the listener.
     */
    public void applyTheme(View view) {
        Context context = view.getContext();
        Themizer theme = mListener.getUserPreferences().theme;

        // setSystemUiVisibility takes flag bits, so the theme's statusBarColor value is applied as
        // system UI visibility flags, not as a colour.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(theme.statusBarColor);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), theme.backgroundPrimary));

        // Each lookup is null-checked because not every layout has these views.
        View systemBar = view.findViewById(R.id.system_bar);
        if (systemBar != null) {
            systemBar.setBackgroundColor(ContextCompat.getColor(context, theme.backgroundPrimary));
        }
        View actionBar = view.findViewById(R.id.actionBar);
        if (actionBar != null) {
            View selectBook = actionBar.findViewById(R.id.imageSelectBooks);
            TextView backHome = (TextView) actionBar.findViewById(R.id.backHome);
            EditText editSearch = (EditText) actionBar.findViewById(R.id.filter);

            // SRC_IN keeps the rounded drawable's shape (its alpha) and replaces its colour with
            // backgroundSecondary, giving a rounded action bar in the theme's colour.
            Drawable shape = ContextCompat.getDrawable(context, R.drawable.round_corner_w);
            shape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, theme.backgroundSecondary), PorterDuff.Mode.SRC_IN));
            actionBar.setBackground(shape);

            if (editSearch != null) {
                editSearch.setTextColor(ContextCompat.getColor(context, theme.foregroundPrimary));
                editSearch.setHintTextColor(ContextCompat.getColor(context, theme.foregroundSecondary));
            }

            // The home layout gets the burger icon and other layouts the back icon. Non-light
            // themes use the _w variants. The book selector icon is only changed for light themes.
            if (theme.isLight()) {
                if (selectBook != null)
                    selectBook.setBackgroundResource(R.drawable.btn_ic_menu_mapmode);
                if (backHome != null) {
                    if (getLayout() == R.layout.fragment_home)
                        backHome.setBackgroundResource(R.drawable.btn_burger);
                    else
                        backHome.setBackgroundResource(R.drawable.btn_back);
                }
            } else {
                if (backHome != null) {
                    if (getLayout() == R.layout.fragment_home)
                        backHome.setBackgroundResource(R.drawable.btn_burger_w);
                    else
                        backHome.setBackgroundResource(R.drawable.btn_back_w);
                }
            }
            // Only non-home screens get the back label beside the icon.
            if (backHome != null && getLayout() != R.layout.fragment_home)
                backHome.setText(R.string.word_back);
        }

        mListener.fullscreen();
    }

    /**
     * The setText overloads all end in the (View, int, String) form. The int value variants first
     * resolve a string resource.
     */
    public void setText(int view, int value) {
        setText(view, getString(value));
    }

    /**
     * Uses getView(), which is null before onCreateView returns and after the view is destroyed.
     * In those cases the final overload returns without doing anything.
     */
    public void setText(int view, String value) {
        setText(getView(), view, value);
    }

    public void setText(View baseView, int view, int value) {
        setText(baseView, view, getString(value));
    }

    public void setText(View baseView, int view, String value) {
        if(baseView == null)
            return;
        TextView text = baseView.findViewById(view);
        // The value is parsed as HTML, so markup such as <br/> becomes a line break and entities
        // are decoded. Plain text passes through as is.
        text.setText(Html.fromHtml(value));
    }

    /**
     * Returns the displayed text as a plain string, so any HTML markup given to setText is not
     * returned.
     */
    public String getText(View baseView, int view) {
        TextView text = baseView.findViewById(view);
        return text.getText().toString();
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IFragment)
            mListener = (IFragment) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement IFragment");
        // Cached here, before any view exists, so that setView and the scroll listeners can use
        // the preferences and theme directly.
        userPref = mListener.getUserPreferences();
        theme = userPref.theme;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(getLayout(), container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

	    //Open the requested page when book and page arguments are given
        if(getArguments() != null) {
            // getInt returns 0 for a missing key, so a missing or zero book id skips the redirect.
            // The page needs containsKey because 0 is a valid page that getInt can't tell apart
            // from a missing one.
            int bookID = getArguments().getInt("book");
            int pageID = getArguments().getInt("page");
            if(bookID > 0 && getArguments().containsKey("page")) {
                // The arguments bundle stays with the fragment, so when the user comes back and
                // the view is created again, onViewCreated runs again. Removing "page" stops that
                // second pass from redirecting to the detail screen once more.
                getArguments().remove("page");
                Book book = Book.fromId(bookID);
                NavController navigation = Navigation.findNavController(fragmentView);
                // There is no default branch, so a book without a case stays on this screen and
                // only theming and setView run.
                switch (book){
                    case QURAN:
                        // The Quran detail takes a string id made by prefixing "S", for example
                        // page 12 becomes "S12".
                        navigation.navigate(FragmentQuranDirections.actionQuranDetail("S" +pageID));
                        break;
                    case NAWAWI:
                        navigation.navigate(FragmentNawawiDirections.actionNawawiDetail(pageID));
                        break;
                    case HUSNIMUSLIM:
                        navigation.navigate(FragmentHisnulDirections.actionHisnulDetail(pageID));
                        break;
                    case RABBANA:
                        navigation.navigate(FragmentRabbanaDirections.actionRabbanaDetail(pageID));
                        break;
                    case ASMA_ALLAH:
                        navigation.navigate(FragmentAsmaDirections.actionAsmaDetail(pageID));
                        break;
                    case HAJJ:
                        navigation.navigate(FragmentHajjDirections.actionHajjDetail(pageID));
                        break;
                    case QUDSI:
                        navigation.navigate(FragmentQudsiDirections.actionQudsiDetail(pageID));
                        break;
                    case SIRA:
                        navigation.navigate(FragmentSiraDirections.actionSiraDetail(pageID));
                        break;
                    case JARADA:
                        navigation.navigate(FragmentJaradaDirections.actionJaradaDetail(pageID));
                        break;
                    case TAWHID:
                        navigation.navigate(FragmentTawhidDirections.actionTawhidDetail(pageID));
                        break;
                    case KABAYR:
                        navigation.navigate(FragmentKabayrDirections.actionKabayrDetail(pageID));
                        break;
                    case RAMADHAN:
                        // Ramadhan, Salat, Sahih Mouslim, Mouwatta, Firdaws and Nawaqid pass
                        // pageID+1 (page 4 opens detail 5). Every other book passes the page
                        // unchanged.
                        navigation.navigate(FragmentRamadhanDirections.actionRamadhanDetail(pageID+1));
                        break;
                    case SALAT:
                        navigation.navigate(FragmentSalatDirections.actionSalatDetail(pageID+1));
                        break;
                    case RIYAD:
                        navigation.navigate(FragmentRiyadDirections.actionRiyadDetail(pageID));
                        break;
                    case ANBIYA:
                        navigation.navigate(FragmentAnbiyaDirections.actionAnbiyaDetail(pageID));
                        break;
                    case SAHIH_MOUSLIM:
                        navigation.navigate(FragmentSahihMouslimDirections.actionSahihMouslimDetail(pageID+1));
                        break;
                    case CHARH_NAWAWI:
                        navigation.navigate(FragmentCharhNawawiDirections.actionCharhNawawiDetail(pageID));
                        break;
                    case MOUWATTA:
                        navigation.navigate(FragmentMouwattaDirections.actionMouwattaDetail(pageID+1));
                        break;
                    case DAJJAL:
                        navigation.navigate(FragmentDajjalDirections.actionDajjalDetail(pageID));
                        break;
                    case FIRDAWS:
                        navigation.navigate(FragmentFirdawsDirections.actionFirdawsDetail(pageID+1));
                        break;
                    case YUM_QIYAMA:
                        navigation.navigate(FragmentYumQiyamaDirections.actionYumQiyamaDetail(pageID));
                        break;
                    case MALAYKA:
                        navigation.navigate(FragmentMalaykaDirections.actionMalaykaDetail(pageID));
                        break;
                    case NAWAQID:
                        navigation.navigate(FragmentNawaqidDirections.actionNawaqidDetail(pageID+1));
                        break;
                    case SAHIH_BUKHARI_ONE:
                        navigation.navigate(FragmentSahihBoukhariOneDirections.actionSahihBoukhariOneDetail(pageID));
                        break;
                    case SAHIH_BUKHARI_TWO:
                        navigation.navigate(FragmentSahihBoukhariTwoDirections.actionSahihBoukhariTwoDetail(pageID));
                        break;
                    case DEATH:
                        navigation.navigate(FragmentDeathDirections.actionDeathDetail(pageID));
                        break;
                    case GHAYB:
                        navigation.navigate(FragmentGhaybDirections.actionGhaybDetail(pageID));
                        break;
                    case EXHORT:
                        navigation.navigate(FragmentExhortDirections.actionExhortDetail(pageID));
                        break;
                    case FOUNDER:
                        navigation.navigate(FragmentFounderDirections.actionFounderDetail(pageID));
                        break;
                    case IMAN:
                        navigation.navigate(FragmentImanDirections.actionImanDetail(pageID));
                        break;
                    case MIRACLE:
                        navigation.navigate(FragmentMiracleDirections.actionMiracleDetail(pageID));
                        break;
                    case NECTAR:
                        navigation.navigate(FragmentNectarDirections.actionNectarDetail(pageID));
                        break;
                    case NISSA:
                        navigation.navigate(FragmentNissaDirections.actionNissaDetail(pageID));
                        break;
                    case SAHABA:
                        navigation.navigate(FragmentSahabaDirections.actionSahabaDetail(pageID));
                        break;
                    case PROPHETS:
                        navigation.navigate(FragmentProphetsDirections.actionProphetsDetail(pageID));
                        break;
                    case CALIPH:
                        navigation.navigate(FragmentCaliphDirections.actionCaliphDetail(pageID));
                        break;
                    case SIGN:
                        navigation.navigate(FragmentSignDirections.actionSignDetail(pageID));
                        break;
                    case SOUL:
                        navigation.navigate(FragmentSoulDirections.actionSoulDetail(pageID));
                        break;
                }

            }
        }

        // Theming runs before setView, so colours a subclass sets in setView win over the ones
        // applied here.
        this.applyTheme(view);
        this.setView();
        // The fast scroller is optional here. When present, it is bound to the RecyclerView with
        // id chapter.
        FastScroller fastScroller = fragmentView.findViewById(R.id.page_fast_scroller);
        if(fastScroller != null)
            fastScroller.attachRecyclerView(fragmentView.findViewById(R.id.chapter));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shifts the view's top margin by diff and clamps it between -200 and the first recorded
     * margin. Example with an original margin of 16: diff -30 gives max(-200,-14)=-14, then
     * min(-14,16)=-14. A following diff of +50 gives 36, clamped back to 16. Views whose layout
     * params carry no margins are left alone.
     */
    public final void setMarginTop (View view, int diff) {
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if(!originalTopSet) {
                originalTop = layoutParams.topMargin;
                originalTopSet = true;
            }
            int top = Math.min(Math.max(-200, layoutParams.topMargin + diff), originalTop);
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
            // setMargins changes the params in place, which doesn't start a layout pass by itself,
            // so the new margin only shows after requestLayout.
            view.requestLayout();
        }
    }

    /**
     * Static, so any caller holding an activity can use it. It hides the soft keyboard using the
     * window token of the focused view.
     */
    public static final void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // NAVIGATION
    public class NavigationListener implements View.OnClickListener {
        private AbstractFragment fragment;
        /**
         * Nothing reassigns actionId, so every click navigates to R.id.actionHome through the nav
         * controller of the given fragment.
         */
        private int actionId = R.id.actionHome;
        public NavigationListener(AbstractFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            NavHostFragment.findNavController(fragment).navigate(actionId);
        }
    }
}
