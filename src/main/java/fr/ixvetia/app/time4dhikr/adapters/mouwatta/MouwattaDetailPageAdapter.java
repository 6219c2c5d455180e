/*
 * Fills the detail pages of one Mouwatta chapter by extending the shared detail page adapter with
 * the Mouwatta helper. For each position, databind reads a text from data and writes the chapter
 * title, a numbered heading and the text's four fields into the view holder as HTML. It then wires
 * the circle menu to bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.mouwatta;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.mouwatta.MouwattaHelper;

/**
 * Implementation of {@link AbstractDetailPageAdapter} for {@link MouwattaHelper}
 *
 * @see AbstractDetailPageAdapter
 */
public class MouwattaDetailPageAdapter extends AbstractDetailPageAdapter {

    /**
     * The chapter is passed to the base class and later read as chapter.title on every page.
     */
    public MouwattaDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, MouwattaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder viewHolder, int position) {
        Text text = data.getText(position);

        viewHolder.maintitle.setText(Html.fromHtml(chapter.title));
        // For a text with id 12, the heading is a small Mouwatta label above a big #12.
        viewHolder.title.setText(Html.fromHtml("<small>Mouwatta</small><br/><big>#" + text.id + "</big>"));

        // A null field is set to an empty string instead of being skipped, so a reused view holder
        // does not keep the text of an earlier page.
        if (text.arabic != null)
            viewHolder.arabic.setText(Html.fromHtml("<h1>" + text.arabic + "</h1>"));
        else
            viewHolder.arabic.setText("");

        if (text.latin != null)
            viewHolder.latin.setText(Html.fromHtml(text.latin));
        else
            viewHolder.latin.setText("");

        if (text.translation != null)
            viewHolder.translation.setText(Html.fromHtml(text.translation));
        else
            viewHolder.translation.setText("");

        if (text.reference != null)
            viewHolder.reference.setText(Html.fromHtml(text.reference));
        else
            viewHolder.reference.setText("");


        // Menu

        viewHolder.circleMenu.setOnCircleMenuChoiceListener((view, id, index) -> {
            // Choice ids 0, 2 and 3 run bookmark, share and clipboard on the chosen index. Any
            // other id, such as 1, only shows a short toast that includes that id.
            switch (id) {
                case 0:
                    addBookmark(index);
                    break;
                case 2:
                    share(index);
                    break;
                case 3:
                    clipboard(index);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + id, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }
}
