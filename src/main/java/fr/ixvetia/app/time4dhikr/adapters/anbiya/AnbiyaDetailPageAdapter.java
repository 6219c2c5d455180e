/*
 * Fills one Anbiya detail page. databind takes the text at a position from the inherited data,
 * writes its fields into the holder's views and links the circle menu to the inherited bookmark,
 * share and clipboard actions. The constructor passes the chapter and the helper from
 * AnbiyaHelper.getInstance up to AbstractDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.anbiya;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.anbiya.AnbiyaHelper;

public class AnbiyaDetailPageAdapter extends AbstractDetailPageAdapter {

    public AnbiyaDetailPageAdapter(Context context, IFragment iFragment, Chapter chapter) {
        super(context, iFragment, AnbiyaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text text = data.getText(position);
        holder.maintitle.setText(Html.fromHtml(chapter.title));
        // The header shows a small fixed label above the text id prefixed with #, so id 12 renders
        // as a large #12.
        holder.title.setText(Html.fromHtml("<small>Annbiya</small><br/><big>#" + text.id + "</big>"));

        if (text.arabic != null) {
            // Wrapping the arabic in h1 makes fromHtml render it as an enlarged heading. A null
            // field sets an empty string so a reused holder does not keep an earlier text.
            holder.arabic.setText(Html.fromHtml("<h1>" + text.arabic + "</h1>"));
        } else {
            holder.arabic.setText("");
        }
        if (text.latin != null) {
            holder.latin.setText(Html.fromHtml(text.latin));
        } else {
            holder.latin.setText("");
        }
        if (text.translation != null) {
            // Each paragraph may start with a marker character that is stripped before display
            StringBuffer buffer = new StringBuffer();
            // Splitting on the exact <br/> tag gives one segment per paragraph. For example
            // "(note)<br/>_Body" yields "(note)" and "_Body", which become a gray "note)" and
            // "Body", each followed by <br/><br/> so paragraphs end with a blank line.
            String[] str = text.translation.split("<br/>");
            for (String s : str) {
                if (s.startsWith("_")) buffer.append(s.substring(1));
                else if (s.startsWith("*")) {
                    buffer.append(s.substring(1));
                } else if (s.startsWith("#")) {
                    // A # segment keeps its marker and only has newline characters removed.
                    buffer.append(s.replace("\n", ""));

                } else if (s.startsWith("$")) {
                    buffer.append(s.substring(1));
                } else if (s.startsWith(")") || s.startsWith("(")) {
                    buffer.append("<font color='gray'>").append(s.substring(1)).append("</font>");
                } else if (s.startsWith("^")) {
                    buffer.append(s.substring(1));
                } else {
                    buffer.append(s);
                }
                buffer.append("<br/><br/>");
            }
            holder.translation.setText(Html.fromHtml(buffer.toString()));
        } else {
            holder.translation.setText("");
        }
        if (text.reference != null) {
            holder.reference.setText(Html.fromHtml(text.reference));
        } else {
            holder.reference.setText("");
        }

        // The listener is replaced on every bind and acts on the pos the menu reports: item 0
        // bookmarks, 2 shares and 3 copies.
        holder.circleMenu.setOnCircleMenuChoiceListener((cmv, menuItem, pos) -> {
            switch (menuItem) {
                case 0:
                    addBookmark(pos);
                    break;
                case 2:
                    share(pos);
                    break;
                case 3:
                    clipboard(pos);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + menuItem, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
