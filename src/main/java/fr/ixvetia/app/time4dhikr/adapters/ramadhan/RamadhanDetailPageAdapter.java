/*
 * Binds one Ramadhan text to the views of a detail page. It sets the chapter title and a small
 * heading with the text number, then the Arabic, Latin, translation and reference fields, each
 * parsed as HTML or cleared when null. The translation is split on line breaks, and each piece is
 * restyled by its leading marker. Choices from the page's circle menu go to addBookmark, share and
 * clipboard.
 */
package fr.ixvetia.app.time4dhikr.adapters.ramadhan;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ramadhan.RamadhanHelper;

public class RamadhanDetailPageAdapter extends AbstractDetailPageAdapter {
    public RamadhanDetailPageAdapter(Context context, IFragment listener, Chapter chapter) {
        super(context, listener, RamadhanHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        // position picks the entry from data, and every field below comes from this one Text.
        Text t = data.getText(position);
        holder.maintitle.setText(Html.fromHtml(chapter.title));
        holder.title.setText(Html.fromHtml("<small>Ramadhan</small><br/><big>#" + t.id + "</big>"));
        // Each optional field is cleared when it is null, so a holder that is bound again never
        // keeps text from its earlier item.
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
            StringBuffer translation = new StringBuffer();
            // Splitting on the literal tag removes it, and each piece later gets two breaks
            // appended, so "@Title<br/>plain" becomes "<u>Title</u><br/><br/>plain<br/><br/>".
            String parts[] = t.translation.split("<br/>");
            // The first character of each part selects how it is formatted
            for (String part : parts) {
                // @ underlines the rest of the part, and the marker itself is dropped.
                if (part.startsWith("@")) {
                    translation.append("<u>").append(part.substring(1)).append("</u>");
                } else if (part.startsWith("_")) {
                    translation.append(part.substring(1));
                } else if (part.startsWith("*")) {
                    translation.append(part.substring(1));
                } else if (part.startsWith("#")) {
                    // # stays in the output, and only the newline characters are removed from the
                    // part.
                    translation.append(part.replace("\n", ""));
                } else if (part.startsWith("$")) {
                    // $ shows the rest of the part in gray.
                    translation.append("<font color='gray'>").append(part.substring(1)).append("</font>");
                } else if (part.startsWith(")") || part.startsWith("$")) {
                    // A leading ) sets the rest of the part in italics.
                    translation.append("<em>").append(part.substring(1)).append("</em>");
                } else if (part.startsWith("^")) {
                    translation.append(part.substring(1));
                } else {
                    translation.append(part);
                }
                // Every part, including the last, is followed by a blank line, so the rebuilt
                // translation always ends with two breaks.
                translation.append("<br/><br/>");
            }
            holder.translation.setText(Html.fromHtml(translation.toString()));
        } else {
            holder.translation.setText("");
        }
        if (t.reference != null) {
            holder.reference.setText(Html.fromHtml(t.reference));
        } else {
            holder.reference.setText("");
        }

        // The listener is set again on each bind, which replaces any earlier one, and it receives
        // the current item. Choice 0 bookmarks it, 2 shares it and 3 copies it. Any other choice,
        // such as 1, only shows a short toast that names the choice number.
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
