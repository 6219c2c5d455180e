/*
 * Binds one Riyad text to the views of a detail page and clears any field that is null. Its
 * translation handling differs from the Ramadhan page. Newlines become paragraph breaks, and an
 * optional term supplied by the listener is emphasised wherever it appears. Menu choices go to
 * bookmark, share and clipboard.
 */
package fr.ixvetia.app.time4dhikr.adapters.riyad;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ryad.RiyadHelper;

public class RiyadDetailPageAdapter extends AbstractDetailPageAdapter {
    public RiyadDetailPageAdapter(Context context, IFragment listener, Chapter chapter) {
        super(context, listener, RiyadHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text t = data.getText(position);
        holder.maintitle.setText(Html.fromHtml(chapter.title));
        holder.title.setText(Html.fromHtml("<small>Riyad</small><br/><big>#" + t.id + "</big>"));
        // The listener is asked for the term once per bind, and a null result leaves the
        // translation without highlighting.
        String highlight = mListener.highlightText(null);

        if (t.arabic != null) {
            holder.arabic.setText(Html.fromHtml(t.arabic));
        } else {
            holder.arabic.setText("");
        }
        if (t.latin != null) {
            holder.latin.setText(Html.fromHtml(t.latin));
        } else {
            holder.latin.setText("");
        }
        if (t.translation != null) {
            // replaceAll takes a regex, so "\\n" matches each newline character, and "a\nb"
            // becomes "a<br/><br/>b".
            String translation = t.translation.replaceAll("\\n", "<br/><br/>");
            if (highlight != null) {
                // String.replace swaps every literal, case-sensitive occurrence. It runs after the
                // newline step, so a term that contains a newline finds no match.
                translation = translation.replace(highlight, "<big><strong><u><font color='green'>" + highlight + "</font></u></strong></big>");
            }
            holder.translation.setText(Html.fromHtml(translation));
        } else {
            holder.translation.setText("");
        }
        if (t.reference != null) {
            holder.reference.setText(Html.fromHtml(t.reference));
        } else {
            holder.reference.setText("");
        }

        // Choice 0 bookmarks the current item, 2 shares it and 3 copies it. Every other choice
        // only shows a toast with its number.
        holder.circleMenu.setOnCircleMenuChoiceListener((view, choice, current) -> {
            switch (choice) {
                case 0:
                    addBookmark(current);
                    break;
                case 2:
                    share(current);
                    break;
                case 3:
                    clipboard(current);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
