/*
 * Binds one Hisnul duaa per pager position, with the Hisnul helper singleton as the content
 * source, and adds a category line and audio playback to the shared detail layout. databind fills
 * each view from the text, hides the chapter title after the first position and always hides the
 * three note views. Circle menu choices call the inherited bookmark, share and clipboard actions
 * or the local play method, which hands the audio to the listener and then updates its audio bar.
 */
package fr.ixvetia.app.time4dhikr.adapters.hisnul;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hisnul.HisnulHelper;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;

import java.util.List;
import java.util.Locale;

public class HisnulDetailPageAdapter extends AbstractDetailPageAdapter {

    public HisnulDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, HisnulHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text text = data.getText(position );
        // Looks up the categories for this text's category value through the helper singleton,
        // separately from data.
        List<Category> listCat = HisnulHelper.getInstance(context).listCategory(text.category);

        String categories = "<b>".concat(getString(R.string.category)).concat(" :</b> ");
        // Append each category's HTML, then drop the last character
        for( Category cat : listCat ) {
            categories = categories.concat(cat.toHtml());
        }
        // Guarded because with an empty list the trimming would instead cut the trailing space of
        // the bold label.
        if( listCat.size() > 0 ) {
            categories = categories.substring(0, categories.length() - 1 ) ;
        }

        holder.maintitle.setText(Html.fromHtml(chapter.title));
        // Only the first position shows the chapter title; there its visibility follows the user
        // preference for translated text.
        if( position > 0 ) {
            holder.maintitle.setVisibility(View.GONE);
        } else {
            holder.maintitle.setVisibility(mListener.getUserPreferences().translatText.visibility);
        }

        holder.title.setText(Html.fromHtml("<small>Duaa</small><br/><big>#"+ (text.id) + "</big>"));
        if (text.arabic != null) {
            holder.arabic.setText(Html.fromHtml(text.arabic));
        } else {
            holder.arabic.setText("");
        }

        if (text.latin != null) {
            holder.latin.setText(Html.fromHtml(text.latin));
        } else {
            holder.latin.setText("");
        }

        if (text.translation != null) {
            holder.translation.setText(Html.fromHtml(text.translation));
        } else {
            holder.translation.setText("");
        }

        if (text.reference != null) {
            holder.reference.setText(Html.fromHtml(text.reference));
        } else {
            holder.reference.setText("");
        }

        // The three note views are always hidden for this book.
        holder.noteOne.setVisibility(View.GONE);
        holder.noteTwo.setVisibility(View.GONE);
        holder.noteThree.setVisibility(View.GONE);
        holder.categories.setText(Html.fromHtml(categories));

        // Choices 4 and 5 play the audio once or with repeat; 0, 2 and 3 bookmark, share and copy;
        // any other choice shows a toast with its number.
        holder.circleMenu.setOnCircleMenuChoiceListener((v, choice, p) -> {
            switch (choice) {
                default:
                    Toast.makeText(context, "Sorry, available in next update " +  choice, Toast.LENGTH_SHORT).show();
                    break;

                case 5:
                    play(p, true);
                    break;

                case 4:
                    play(p, false);
                    break;

                case 0:
                    addBookmark(p);
                    break;

                case 2:
                    share(p);
                    break;

                case 3:
                    clipboard(p);
                    break;
            }
        });

    }

    private void play(int position, boolean repeat) {
        Text text = data.getText(position );
        String audio = text.audio;
        // Texts without an audio value return here, so the listener and the audio bar are left
        // untouched.
        if( audio == null ) return;

        // The track key is the book file plus the id padded to three digits, so id 7 gives file +
        // "/007"; the fixed locale keeps the digits ASCII.
        mListener.play(this.book.file + String.format( Locale.FRENCH, "/%03d", text.id) , Uri.parse(audio), this.book.arabic, this.chapter.title);

        AudioBarView audioBar = mListener.getAudioBar();
        // The bar's page counter uses the chapter id and the adapter size, not the duaa position.
        audioBar.setCurrentPage(this.chapter.id);
        audioBar.setTotalPage(this.size);
    }
}
