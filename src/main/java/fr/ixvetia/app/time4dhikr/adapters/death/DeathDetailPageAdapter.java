/*
 * Fills one page of a Death book chapter. For each position it reads a Text from data and shows
 * the chapter title, a labelled id, and the Arabic, Latin, translation and reference fields
 * rendered from HTML. It also wires the item's circle menu to the bookmark, share and clipboard
 * actions of AbstractDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.death;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.death.DeathHelper;

public class DeathDetailPageAdapter extends AbstractDetailPageAdapter {
    public DeathDetailPageAdapter(Context context, IFragment f, Chapter chapter) {
        super(context, f, DeathHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        // The position indexes the texts held in data, so it must lie within that data's range.
        Text text = data.getText(position);

        holder.maintitle.setText(chapter.title);
        // The heading is a small fixed label over the text id in large type; for id 7 the markup
        // is "<small>The Death</small><br/><big>7</big>".
        holder.title.setText(Html.fromHtml("<small>The Death</small><br/><big>"+text.id+"</big>"));
        // Each field that is null is set to an empty string, so a reused holder keeps no text from
        // the item it showed before.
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

        // The actions get the menuPosition the menu reports, not the position bound above.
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
                // Any other choice id only shows a short toast that includes the id.
                default:
                    Toast.makeText(context, "Sorry, available in next update "+choiceId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
