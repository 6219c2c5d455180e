/*
 * Binds one chapter text into a detail page and wires its circle menu to bookmark, share, copy and
 * audio playback. databind reads the text at the position from the inherited data and renders each
 * HTML field, clearing views whose field is null. The play step hands a local path and a remote
 * Uri to the listener, then updates its audio bar.
 */
package fr.ixvetia.app.time4dhikr.adapters.charhnawawi;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.charhnawawi.CharhNawawiHelper;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.datas.Constant;

public class CharhNawawiDetailPageAdapter extends AbstractDetailPageAdapter {

    public CharhNawawiDetailPageAdapter(Context context, IFragment f, Chapter chapter) {
        super(context, f, CharhNawawiHelper.getInstance(context), chapter);
    }

    @Override
    public void databind(ViewHolder holder, int position) {
        Text text = data.getText(position);

        holder.maintitle.setText(Html.fromHtml(chapter.title));
        // The heading puts the text's id under a small label, e.g. id 7 shows as "#7" in large
        // type.
        holder.title.setText(Html.fromHtml("<small>Nawawi</small><br/><big>#" + text.id+"</big>"));
        if (text.arabic != null) {
            holder.arabic.setText(Html.fromHtml(text.arabic));
        } else {
            // A null field clears the view so a reused holder does not keep an earlier text's
            // value.
            holder.arabic.setText(null);
        }
        if (text.latin != null) {
            holder.latin.setText(Html.fromHtml(text.latin));
        } else {
            holder.latin.setText(null);
        }
        if (text.translation != null) {
            holder.translation.setText(Html.fromHtml(text.translation));
        } else {
            holder.translation.setText(null);
        }
        // Up to three notes are read by index 0 to 2, and each missing one clears its view.
        String note = text.getNote(0);
        if (note != null) {
            holder.noteOne.setText(Html.fromHtml(note));
        } else {
            holder.noteOne.setText(null);
        }

        note = text.getNote(1);
        if (note != null) {
            holder.noteTwo.setText(Html.fromHtml(note));
        } else {
            holder.noteTwo.setText(null);
        }

        note = text.getNote(2);
        if (note != null) {
            holder.noteThree.setText(Html.fromHtml(note));
        } else {
            holder.noteThree.setText(null);
        }
        if (text.reference != null) {
            holder.reference.setText(Html.fromHtml(text.reference));
        } else {
            // Unlike the other fields, a missing reference becomes an empty string rather than
            // null.
            holder.reference.setText("");
        }

        // Choices act on the menuPosition given by the callback; ids with no case, such as 1, show
        // a toast with the id.
        holder.circleMenu.setOnCircleMenuChoiceListener((view, choiceId, menuPosition) -> {
            switch (choiceId) {
                case 0: //Bookmark
                    addBookmark(menuPosition);
                    break;
                case 2: //Share
                    share(menuPosition);
                    break;
                case 3: //Clipboard
                    clipboard(menuPosition);
                    break;
                case 4: //Play
                    play(menuPosition, false);
                    break;
                case 5: //Play in backgroud
                    play(menuPosition, true);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update "+choiceId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void play(int menuPosition, boolean inBackground) {
        Text text = data.getText(menuPosition);
        // Both URL and file use id minus one, so id 1 maps to index 0.
        String url = String.format(Constant.URL_CNW, text.id - 1);

        // The path appends the index zero-padded to three digits, e.g. id 5 gives "/004"; the
        // chapter title fills both text arguments.
        mListener.play(book.file.concat(String.format("/%03d", text.id - 1)), Uri.parse(url), chapter.title, chapter.title);

        AudioBarView ab = mListener.getAudioBar();
        // The audio bar gets the chapter id as current page and the adapter size as total.
        ab.setCurrentPage(chapter.id);
        ab.setTotalPage(size);

    }
}
