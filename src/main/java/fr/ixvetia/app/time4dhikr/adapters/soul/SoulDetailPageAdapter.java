/*
 * Binds one text of a soul-book chapter into a detail page holder. It fills the chapter title, a
 * heading with a small "L'âme" label over the text id, and the four optional text fields parsed as
 * HTML. It also wires the circle menu so that its choices call the inherited bookmark, share and
 * clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.soul;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.soul.SoulHelper;

public class SoulDetailPageAdapter extends AbstractDetailPageAdapter {
    public SoulDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        // SoulHelper.getInstance(context) is passed up as the book source, so the inherited
        // members work against soul data.
        super(context, fragment, SoulHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text item = data.getText(position);
        // The chapter title is set as plain text, while the heading and the four text fields below
        // are parsed as HTML.
        holder.maintitle.setText(chapter.title);
        holder.title.setText(Html.fromHtml("<small>L'âme</small><br/><big>" + item.id + "</big>"));
        // A null field is set to an empty string rather than skipped, so a holder bound before
        // never keeps the previous text's content.
        if (item.arabic != null) holder.arabic.setText(Html.fromHtml(item.arabic));
        else holder.arabic.setText("");
        if (item.latin != null) holder.latin.setText(Html.fromHtml(item.latin));
        else holder.latin.setText("");
        if (item.translation != null) holder.translation.setText(Html.fromHtml(item.translation));
        else holder.translation.setText("");
        if (item.reference != null) holder.reference.setText(Html.fromHtml(item.reference));
        else holder.reference.setText("");

        holder.circleMenu.
                setOnCircleMenuChoiceListener((v, choice, itemPosition) -> {
                    // Choice 0 bookmarks, 2 shares and 3 copies the item at itemPosition; choice 1
                    // and any other index show a short toast that ends with the choice number.
                    switch (choice) {
                        case 0 -> addBookmark(itemPosition);
                        case 2 -> share(itemPosition);
                        case 3 -> clipboard(itemPosition);
                        default -> Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
