/*
 * Binds one Hajj text per pager position into the detail view holder, with the Hajj helper
 * singleton as the content source given to the shared base class. Each optional field is rendered
 * through Html.fromHtml or cleared to empty, and the circle menu sends choices to actions
 * inherited from the base class.
 */
package fr.ixvetia.app.time4dhikr.adapters.hajj;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.hajj.HajjHelper;

public class HajjDetailPageAdapter extends AbstractDetailPageAdapter {

    public HajjDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, HajjHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        // Fetches the text at this position from the inherited data source; the menu listener
        // below uses its own position p instead of this one.
        Text text = data.getText(position );

        holder.maintitle.setText(Html.fromHtml(chapter.title));

        // The text id is shown large above a small "page" label, so id 12 renders as 12 over the
        // word page.
        holder.title.setText(Html.fromHtml("<big>"+ text.id + "</big><br><small>page</small>"));
        if (text.arabic != null) {
            holder.arabic.setText(Html.fromHtml("<h1>"+ text.arabic + "</h1>"));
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
            // Plain newlines collapse when parsed as HTML, so each becomes a <br/> before the
            // paragraph wrap; "a\nb" becomes "<p>a<br/>b</p>".
            String value = text.translation.replace("\n", "<br/>");
            holder.translation.setText(Html.fromHtml("<p>" + value + "</p>"));
        } else {
            holder.translation.setText("");
        }

        if (text.reference != null) {
            holder.reference.setText(Html.fromHtml(text.reference));
        } else {
            holder.reference.setText("");
        }

        // Choice 0 bookmarks, 2 shares and 3 copies to the clipboard; any other choice, including
        // 1, only shows a toast naming its number.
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
