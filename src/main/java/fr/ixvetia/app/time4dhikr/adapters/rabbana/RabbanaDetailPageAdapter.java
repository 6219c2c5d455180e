/*
 * Fills each Rabbana detail page and starts its audio. databind takes the text at a position from
 * the inherited data and sets its titles. It renders the Arabic, Latin and translation fields as
 * HTML and attaches a circle-menu handler for that text. The play step turns the text's reference
 * into a PlayList, hands it to the inherited listener, and then fills the audio bar from the
 * chapter and the page count.
 */
package fr.ixvetia.app.time4dhikr.adapters.rabbana;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Ayah;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.rabbana.RabbanaHelper;
import fr.ixvetia.app.time4dhikr.services.playback.IPlayItem;
import fr.ixvetia.app.time4dhikr.services.playback.PlayList;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;

import java.util.List;

public class RabbanaDetailPageAdapter extends AbstractDetailPageAdapter {

    /**
     * SEARCH1 captures everything from the first "Coran" or "Quran" to the end of the string.
     * REPLAC1 puts that captured tail ($1) in a centred, small, italic block after three line
     * breaks, so "…Lord. Coran 2/201" shows its source on a line of its own.
     */
    private static final String SEARCH1  = "((Coran|Quran).*)$";
    private static final String REPLAC1  = "<br><br><br><div style=\"text-align: center\"><small><i>$1</i></small></div>";

    public RabbanaDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, RabbanaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, final int position) {
        final Text text = this.data.getText(position);

        // Text id 1 gets its own title resource; every other id is formatted into the numbered
        // rabbana title.
        if (text.id == 1) {
            holder.maintitle.setText(this.getHtml(R.string.kursy));
        } else {
            holder.maintitle.setText(this.getString(R.string.rabbana, text.id));
        }
        holder.title.setText(this.getHtml(R.string.rabbana_title, text.id));

        if (text.arabic != null) {
            // The regex "\\\\n" matches a backslash followed by n, the two-character sequence
            // stored in the data, not a newline character. A null field is set to empty so a
            // reused holder does not keep the previous page's text.
            holder.arabic.setText(Html.fromHtml(text.arabic.replaceAll("\\\\n", "<br/>")));
        } else {
            holder.arabic.setText("");
        }

        if (text.latin != null) {
            holder.latin.setText(Html.fromHtml(text.latin.replaceAll("\\\\n", "<br/>")));
        } else {
            holder.latin.setText("");
        }

        if (text.translation != null) {
            // The stored "\n" sequences become <br/> before the source match runs, so the moved
            // tail is wrapped as it would appear after the line breaks.
            holder.translation.setText(Html.fromHtml(text.translation
                    .replaceAll("\\\\n", "<br/>")
                    .replaceAll(SEARCH1, REPLAC1)));
        } else {
            holder.translation.setText("");
        }

        // The lambda captures this binding's text for playback, while bookmark, share and copy use
        // the menu's index. Choice 1 and any unlisted choice fall to the "not available" toast.
        holder.circleMenu.setOnCircleMenuChoiceListener((view, choice, index) -> {

            switch (choice) {
                case 0: {
                    this.addBookmark(index);
                    break;
                }

                case 2: {
                    this.share(index);
                    break;
                }

                case 3: {
                    this.clipboard(index);
                    break;
                }

                // Choices 4 and 5 both play the text's reference.
                case 4:
                case 5: {
                    this.play(text.reference);
                    break;
                }

                default: {
                    Toast.makeText(this.context, this.getString(R.string.not_avalaible, choice), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        });
    }

    /**
     * A null reference does nothing. Listed references map to a surah, a start ayah and a count,
     * and build a continuous PlayList (flag true). For example, "20/{25-28}" gives surah 20 from
     * ayah 25 for 4 items. "0/0" is mapped to surah 37 from ayah 180 for 3 items.
     */
    private void play(String reference) {
        if (reference == null) {
            return;
        }
        reference = reference.trim();
        PlayList playList;
        Surah surah;
        List<IPlayItem> items;
        UserPreferences userPreferences = this.mListener.getUserPreferences();

        if ("10/{85-86}".equals(reference)) {
            surah = Surah.fromId(10);
            // The Ayah is built only so that its id can be passed to getPlaylist as the start.
            Ayah start = new Ayah(85, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 2, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else if ("20/{25-28}".equals(reference)) {
            surah = Surah.fromId(20);
            Ayah start = new Ayah(25, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 4, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else if ("25/{65-66}".equals(reference)) {
            surah = Surah.fromId(25);
            Ayah start = new Ayah(65, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 2, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else if ("26/{83-85}".equals(reference)) {
            surah = Surah.fromId(26);
            Ayah start = new Ayah(83, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 3, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else if ("0/0".equals(reference)) {
            surah = Surah.fromId(37);
            Ayah start = new Ayah(180, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 3, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else if ("40/{8-9}".equals(reference)) {
            surah = Surah.fromId(40);
            Ayah start = new Ayah(8, surah.id);
            items = surah.getPlaylist(userPreferences.reciter, start.id, 2, this.mListener.getAppRoot());
            playList = new PlayList(items, true);

        } else {
            // Other references have their spaces removed and are split on "/": "2 / 201" becomes
            // surah 2, ayah 201, one item, with the flag set to false. A missing slash or a
            // non-numeric part, such as an unlisted braced range, throws here before anything
            // plays.
            final String[] ref = reference.replaceAll(" ", "").split("/");
            final int sourate_id = Integer.parseInt(ref[0]);
            final int ayat_id =  Integer.parseInt(ref[1]);
            surah = Surah.fromId(sourate_id);
            items = surah.getPlaylist(userPreferences.reciter, ayat_id, 1, this.mListener.getAppRoot());
            playList = new PlayList(items, false);
        }

        // Playback is handed over before the audio bar is updated, and the bar reuses the surah
        // chosen above.
        this.mListener.readAya(playList);

        AudioBarView audioBarView = this.mListener.getAudioBar();
        // The bar shows the chapter id as the current page and the adapter size as the total. The
        // title always names the Quran book, and the page label is cleared.
        audioBarView.setCurrentPage(this.chapter.id);
        audioBarView.setTotalPage(this.size);
        audioBarView.setTitle(this.getString(R.string.dash_1, Book.QURAN.french, Book.QURAN.arabic));
        audioBarView.setSubtitle(this.getString(R.string.dash_1, surah.french, surah.arabic));
        audioBarView.setPage("");
    }
}
