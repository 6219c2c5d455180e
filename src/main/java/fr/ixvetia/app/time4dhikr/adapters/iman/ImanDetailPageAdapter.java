/*
 * Binds one Iman text per pager position into the detail view holder, with the Iman helper
 * singleton as the content source given to the shared base class. Each optional field is rendered
 * through Html.fromHtml or cleared to empty, and the circle menu sends choices to actions
 * inherited from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.iman;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.iman.ImanHelper;

public class ImanDetailPageAdapter extends AbstractDetailPageAdapter {

    public ImanDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, ImanHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text text = data.getText(position );

        // Unlike the fields below, the chapter title is set as raw text, so any HTML tags in it
        // would show literally.
        holder.maintitle.setText(this.chapter.title);

        // Shows a small "The Iman" label above the text id in large type, so id 3 renders as 3
        // under that label.
        holder.title.setText(Html.fromHtml("<small>The Iman</small><br/><big>"+ (text.id) + "</big>"));
        if (text.arabic != null) {
            holder.arabic.setText(Html.fromHtml(text.arabic));
        } else {
            // Null fields are set to empty rather than skipped, so the view never keeps content
            // from an earlier text.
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

        // Choice 0 bookmarks, 2 shares and 3 copies to the clipboard; any other choice only shows
        // a toast naming its number.
        holder.circleMenu.setOnCircleMenuChoiceListener((v, choice, p) -> {
            switch (choice) {
                default:
                    Toast.makeText(context, "Sorry, available in next update " +  choice, Toast.LENGTH_SHORT).show();
                    break;

                case 0:
                    addBookmark(p);
                    break;

                case 2:
                    share(p);
                    break;

                case 3:
                    clipboard(p);
                    break;
            }
        });
    }
}
