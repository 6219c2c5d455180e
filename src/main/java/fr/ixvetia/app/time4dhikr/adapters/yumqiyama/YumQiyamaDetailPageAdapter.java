/*
 * Binds one Yum Qiyyama text into a detail page holder. It sets the chapter title, a "Yum Qiyyama"
 * heading with a "#"-prefixed id, and the four optional fields, all parsed through Html.fromHtml.
 * It then wires the circle menu choices to the inherited bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.yumqiyama;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.yumqiyama.YumQiyamaHelper;

public class YumQiyamaDetailPageAdapter extends AbstractDetailPageAdapter {

    public YumQiyamaDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        // YumQiyamaHelper.getInstance(context) becomes the book source that the inherited members
        // read from.
        super(context, fragment, YumQiyamaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text item = data.getText(position);
        // Unlike the tawhid adapter, the title is parsed as HTML with its case left unchanged.
        holder.maintitle.setText(Html.fromHtml(chapter.title ));
        holder.title.setText(Html.fromHtml("<small>Yum Qiyyama</small><br/><big>#" + item.id + "</big>"));
        // The arabic text is wrapped in an h1 element, so Html.fromHtml gives it heading styling.
        // The other fields are parsed as given.
        if (item.arabic != null) holder.arabic.setText(Html.fromHtml("<h1>" + item.arabic + "</h1>"));
        else holder.arabic.setText("");
        // Each null field is set to an empty string, so a previously bound holder does not keep
        // stale text.
        if (item.latin != null) holder.latin.setText(Html.fromHtml(item.latin));
        else holder.latin.setText("");
        if (item.translation != null) holder.translation.setText(Html.fromHtml(item.translation));
        else holder.translation.setText("");
        if (item.reference != null) holder.reference.setText(Html.fromHtml(item.reference));
        else holder.reference.setText("");

        holder.circleMenu.
                setOnCircleMenuChoiceListener((v, choice, itemPosition) -> {
                    // Choice 0 bookmarks, 2 shares and 3 copies the item at itemPosition. Choice 1
                    // and any other value only show a toast that ends with the choice number.
                    switch (choice) {
                        case 0 -> addBookmark(itemPosition);
                        case 2 -> share(itemPosition);
                        case 3 -> clipboard(itemPosition);
                        default -> Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
