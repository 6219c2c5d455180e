/*
 * Binds one Sahaba text to the views of a detail page. Unlike the Ramadhan and Riyad pages, the
 * chapter title is set as plain text and the heading shows the id without a # prefix. The
 * translation is parsed as HTML exactly as stored. Null fields are cleared, and menu choices go to
 * bookmark, share and clipboard.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahaba;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahaba.SahabaHelper;

public class SahabaDetailPageAdapter extends AbstractDetailPageAdapter {
    public SahabaDetailPageAdapter(Context context, IFragment listener, Chapter chapter) {
        super(context, listener, SahabaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text t = data.getText(position);
        // The title is not passed through Html.fromHtml, so any tags in it would show literally.
        holder.maintitle.setText(chapter.title);
        // For id 12 the heading reads "The Sahaba" in small type above a large "12".
        holder.title.setText(Html.fromHtml("<small>The Sahaba</small><br/><big>" + t.id + "</big>"));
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
            // Html.fromHtml treats raw newlines as spaces, so any breaks in the stored translation
            // must already be tags.
            holder.translation.setText(Html.fromHtml(t.translation));
        } else {
            holder.translation.setText("");
        }
        if (t.reference != null) {
            holder.reference.setText(Html.fromHtml(t.reference));
        } else {
            holder.reference.setText("");
        }

        // Choice 0 bookmarks the current item, 2 shares it and 3 copies it. Other choices, 1
        // included, show a toast with their number.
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
