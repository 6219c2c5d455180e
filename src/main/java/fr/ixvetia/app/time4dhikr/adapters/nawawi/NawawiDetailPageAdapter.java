/*
 * Binds one Nawawi hadith to a detail page holder, the same way the other book pages do, and adds
 * audio to the circular menu. Menu ids 4 and 5 call play, which builds an item path from the
 * zero-padded hadith id, starts it through the listener, and updates the audio bar's page
 * counters.
 */
package fr.ixvetia.app.time4dhikr.adapters.nawawi;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nawawi.NawawiHelper;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.datas.Constant;

/**
 * Implementation of {@link AbstractDetailPageAdapter} for {@link NawawiHelper}
 *
 * @see AbstractDetailPageAdapter
 */
public class NawawiDetailPageAdapter extends AbstractDetailPageAdapter {
    /**
     * The user preferences taken from the fragment when this adapter is built.
     */
    private final UserPreferences userPref;

    public NawawiDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, NawawiHelper.getInstance(context), chapter);
        // This reads the fragment's preferences at construction, so it needs a non-null fragment.
        userPref = fragment.getUserPreferences();
    }

    @Override
    protected void databind(ViewHolder viewHolder, int position) {
        Text text = data.getText(position);

        viewHolder.maintitle.setText(Html.fromHtml(chapter.title));
        // For text id 7 this shows a small "Hadith" line above a large "#7".
        viewHolder.title.setText(Html.fromHtml("<small>Hadith</small><br/><big>#" + text.id + "</big>"));

        // Null fields become empty strings so a reused holder is cleared.
        if (text.arabic != null)
            viewHolder.arabic.setText(Html.fromHtml(text.arabic));
        else
            viewHolder.arabic.setText("");

        if (text.latin != null)
            viewHolder.latin.setText(Html.fromHtml(text.latin));
        else
            viewHolder.latin.setText("");

        if (text.translation != null)
            viewHolder.translation.setText(Html.fromHtml(text.translation));
        else
            viewHolder.translation.setText("");

        if (text.reference != null)
            viewHolder.reference.setText(Html.fromHtml(text.reference));
        else
            viewHolder.reference.setText("");


        // Menu

        viewHolder.circleMenu.setOnCircleMenuChoiceListener((view, id, index) -> {
            // Beyond the shared ids 0, 2 and 3, ids 4 and 5 both call play and differ only in its
            // boolean flag. Any other id shows a toast.
            switch (id) {
                case 0:
                    addBookmark(index);
                    break;
                case 2:
                    share(index);
                    break;
                case 3:
                    clipboard(index);
                    break;
                case 4:
                    play(index, false);
                    break;
                case 5:
                    play(index, true);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + id, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Plays the hadith at the given menu index.
     */
    private void play(int position, boolean pause) {
        // The id is zero-padded to three digits: id 7 gives "/007" and id 42 gives "/042", while
        // an id above 999 keeps all its digits, such as "/1234".
        String coord = String.format("/%03d", Integer.valueOf(data.getText(position).id));
        // The same suffix is added both to book.file and to the Constant.URL_NAW base, so both
        // name the same item. The book's french value and the chapter title are passed with them.
        mListener.play(book.file.concat(coord), Uri.parse(Constant.URL_NAW.concat(coord)), book.french, chapter.title);
        AudioBarView bar = mListener.getAudioBar();
        // The bar is given the chapter id as its current page and the adapter's size as its total.
        bar.setCurrentPage(chapter.id);
        bar.setTotalPage(size);
    }
}
