/*
 * Shows a swipeable Quran reader, opened on the surah or chapter named by the navigation argument,
 * and lets the user choose a translation. setView decides the mode from the argument's first
 * letter, picks the matching pager adapter, and uses the enum's id as the starting page index. It
 * keeps the title in step with the visible page. A TextSpinnerView added at runtime lists every
 * Translator; picking a new one either applies it at once or asks the host to download it. Both
 * pagers call back through the shared listener to open the learning screen or to slide the toolbar
 * buttons in and out.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.quran.IQuranPager;
import fr.ixvetia.app.time4dhikr.adapters.quran.QuranChapterPager;
import fr.ixvetia.app.time4dhikr.adapters.quran.QuranDetailPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragment;
import fr.ixvetia.app.time4dhikr.helpers.quran.TranslationHelper;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinner;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Quran reader: one page per surah ("S<n>") or per quarter of hizb ("C<n>"); the settings button picks the translation.
 */
public class FragmentQuranDetail extends AbstractFragment {

    /**
     * Callbacks handed to both pager adapters: one for item taps and one for show or hide requests
     * on the toolbar buttons.
     */
    public interface QuranDetailListener {
        void onItemClick(Surah surah);
        void toggleToolbar(boolean show);
    }

    private ViewPager pager;
    /**
     * Set in setView and read later by the listener, so onItemClick knows whether the pager's
     * current index refers to a chapter.
     */
    private boolean chapterMode;
    private TextView actionBarSettings;
    private View actionBarBack;

    /**
     * Only one toolbar animation is kept at a time; animatorShowing records the state the last
     * started animation moves toward, not what is on screen yet.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    private boolean animatorShowing = false;

    @Override
    protected int getLayout() { return R.layout.fragment_book_detail; }

    @Override
    protected void setView() {
        // Required argument: fromBundle throws IllegalArgumentException if it is absent or null.
        String surah = FragmentQuranDetailArgs.fromBundle(getArguments()).getSurah();
        TextView title = fragmentView.findViewById(R.id.actionBar_title);
        title.setBackgroundColor(getResources().getColor(theme.backgroundPrimary));
        title.setTextColor(getResources().getColor(theme.foregroundThird));
        actionBarSettings = fragmentView.findViewById(R.id.actionBar_setting);
        actionBarBack = fragmentView.findViewById(R.id.actionBar_back);
        actionBarBack.setOnClickListener(view -> Navigation.findNavController(fragmentView).navigate(FragmentQuranDetailDirections.actionQuran()));
        actionBarBack.setBackgroundResource(theme.isLight() ? R.drawable.btn_back : R.drawable.btn_back_w);

        // An argument starting with "C" is looked up by name in QuranChapter; anything else is
        // looked up in Surah, with the matching pager.
        chapterMode = surah.startsWith("C");
        int position;
        PagerAdapter adapter;
        if (chapterMode) {
            position = QuranChapter.valueOf(surah).id;
            adapter = new QuranChapterPager(getContext(), mListener, listener);
        } else {
            position = Surah.valueOf(surah).id;
            adapter = new QuranDetailPager(getContext(), mListener, listener);
        }
        pager = fragmentView.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // The constant's id is used directly as the page index, so page n shows the constant whose
        // id is n.
        pager.setCurrentItem(position);
        // Rendered as HTML so the <br/> puts the book name and the page title on two lines. It is
        // set here because the page listener is registered only after setCurrentItem.
        title.setText(Html.fromHtml(Book.QURAN.french + "<br/>" + adapter.getPageTitle(position)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(Html.fromHtml(Book.QURAN.french + "<br/>" + adapter.getPageTitle(position)));
            }
        });

        // TRANSLATION: the flag of the current one opens the list, anchored below it
        List<TextSpinner> translators = new ArrayList<>();
        for (Translator translator : Translator.values()) {
            translators.add(new TextSpinner(translator.getText(), translator.icon));
        }
        // Every selection passes through this override, including the programmatic one below. Only
        // a choice that differs from the saved translator triggers setTranslator.
        TextSpinnerView translatorPicker = new TextSpinnerView(getContext(), null) {
            @Override
            public void setSelected(int selected) {
                super.setSelected(selected);
                if (selected != userPref.translator.id)
                    setTranslator(Translator.valueOf(selected));
            }
        };
        translatorPicker.setAdapter(translators);
        translatorPicker.setSelected(userPref.translator.id);
        // Zero-sized params: the picker takes no space of its own. It is placed under the settings
        // button at the parent's right edge and opened only through performClick from that button.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        params.addRule(RelativeLayout.BELOW, R.id.actionBar_setting);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup) fragmentView).addView(translatorPicker, params);
        actionBarSettings.setText(R.string.word_translation);
        actionBarSettings.setTextColor(getResources().getColor(theme.foregroundThird));
        actionBarSettings.setOnClickListener(view -> translatorPicker.performClick());
    }

    /**
     * A translation that is already loaded is saved to preferences and the pager refreshes at
     * once; otherwise the host is asked to download it and is handed the pager.
     * userPref.translator changes only in the loaded branch.
     */
    private void setTranslator(Translator translator) {
        IQuranPager quranPager = (IQuranPager) pager.getAdapter();
        if (TranslationHelper.getInstance(getContext(), translator).isLoaded()) {
            userPref.translator = translator;
            mListener.saveUserPreferences();
            quranPager.refresh();
        } else {
            mListener.download(translator, quranPager);
        }
    }

    private final QuranDetailListener listener = new QuranDetailListener() {
        @Override
        public void onItemClick(Surah surah) {
            // In chapter mode the chapter comes from the page currently shown, not from the tapped
            // surah; in surah mode both arguments carry the same name.
            String chapter = chapterMode ? QuranChapter.values()[pager.getCurrentItem()].name() : surah.name();
            Navigation.findNavController(fragmentView).navigate(FragmentQuranDetailDirections.actionQuranLearning(surah.name(), chapter));
        }

        @Override
        public void toggleToolbar(boolean show) {
            // Calls asking for the state already requested return early, so repeated calls do not
            // restart the animation.
            if (show == true && animatorShowing) { return; }
            if (show == false && !animatorShowing) { return; }
            ObjectAnimator action1, action2;
            if (show == true) {
                animatorShowing = true;
                action1 = ObjectAnimator.ofFloat(actionBarBack, "translationX", 0);
                action2 = ObjectAnimator.ofFloat(actionBarSettings, "translationX", 0);
            }
            else {
                animatorShowing = false;
                // Hiding slides settings 200 px right and back 200 px left; showing returns both
                // to a translation of 0.
                action1 = ObjectAnimator.ofFloat(actionBarSettings, "translationX", 200);
                action2 = ObjectAnimator.ofFloat(actionBarBack, "translationX", -200);
            }
            // Cancelling first leaves the views where the old animation stopped. The single-value
            // animators then start from those current values, so reversing mid-slide continues
            // from there.
            if (animatorSet.isRunning()) { animatorSet.cancel(); }
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(action1, action2);
            animatorSet.start();
        }
    };
}
