/*
 * Fills one ghayb detail row from a chapter's text and wires that row's circle menu. The base
 * class supplies the helper and chapter, and databind reads the text for the row position from the
 * inherited data. Each text field is rendered from HTML, and the menu choices go to the base
 * class's bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.ghayb;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.ghayb.GhaybHelper;

public class GhaybDetailPageAdapter
        extends AbstractDetailPageAdapter {

    public GhaybDetailPageAdapter(Context context, IFragment mListener, Chapter chapter) {
        super(context, mListener, GhaybHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        // Looks up the row's text by adapter position, so position must lie within the chapter's
        // texts in data.
        Text detail = data.getText(position);
        // Every row repeats the chapter title in its main title.
        holder.maintitle.setText(chapter.title);

        // The heading is built as HTML: a small fixed label above the text id in large type, for
        // example id 7 shows a small label over a big 7.
        holder.title.setText(Html.fromHtml("<small>The Ghayb</small><br/><big>"+detail.id+"</big>"));
        // Each optional field is cleared to empty text when null rather than left alone, because a
        // recycled holder would otherwise still show the previous row's value.
        if (detail.arabic != null) {
            holder.arabic.setText(Html.fromHtml(detail.arabic));
        } else {
            holder.arabic.setText("");
        }
        if (detail.latin != null) {
            holder.latin.setText(Html.fromHtml(detail.latin));
        } else {
            holder.latin.setText("");
        }
        if (detail.translation != null) {
            holder.translation.setText(Html.fromHtml(detail.translation));
        } else {
            holder.translation.setText("");
        }
        if (detail.reference != null) {
            holder.reference.setText(Html.fromHtml(detail.reference));
        } else {
            holder.reference.setText("");
        }

        // The callback receives its own itemPosition, and that value, not the bound position, is
        // what the actions use.
        holder.circleMenu.setOnCircleMenuChoiceListener((circleMenuView, actionId, itemPosition) -> {
            switch (actionId) {
                // Action 0 bookmarks, 2 shares and 3 copies to the clipboard; action 1 has no case
                // here.
                case 0:
                    addBookmark(itemPosition);
                    break;
                case 2:
                    share(itemPosition);
                    break;
                case 3:
                    clipboard(itemPosition);
                    break;
                // Any other action id, including 1, only shows a short toast that ends with the
                // id.
                default:
                    Toast.makeText(context, "Sorry, available in next update "+actionId , Toast.LENGTH_SHORT).show();
            }
        });
    }
}
