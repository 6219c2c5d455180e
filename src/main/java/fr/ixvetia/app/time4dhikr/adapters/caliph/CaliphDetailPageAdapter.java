/*
 * Fills one detail page of the caliph book. databind takes the text at a position from the
 * inherited data, writes its fields into the holder's views and links the circle menu to the
 * inherited bookmark, share and clipboard actions. The constructor passes the chapter and the
 * helper from CaliphHelper.getInstance to AbstractDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.caliph;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.caliph.CaliphHelper;

public class CaliphDetailPageAdapter extends AbstractDetailPageAdapter {

    public CaliphDetailPageAdapter(Context context, IFragment iFragment, Chapter chapter) {
        super(context, iFragment, CaliphHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text text = data.getText(position);
        // The chapter title is set as plain text, so any HTML tags in it show as written, while
        // the other fields go through fromHtml.
        holder.maintitle.setText(chapter.title);
        holder.title.setText(Html.fromHtml("<small>4 Califes</small><br/><big>" + text.id + "</big>"));
        // Each null field is set to an empty string so a reused holder does not keep a previous
        // text's content.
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
        // Items 0, 2 and 3 of the circle menu call bookmark, share and copy with the position the
        // menu reports.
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
