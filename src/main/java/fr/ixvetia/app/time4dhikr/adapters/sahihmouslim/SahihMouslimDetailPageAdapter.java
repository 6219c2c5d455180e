/*
 * Fills one row of a Sahih Mouslim chapter with a text's HTML-formatted fields and wires its
 * circle menu to the actions the base class provides. The base supplies data, chapter and context.
 * SahihMouslimPager creates one instance for each chapter page.
 */
package fr.ixvetia.app.time4dhikr.adapters.sahihmouslim;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sahihmouslim.SahihMouslimHelper;

public class SahihMouslimDetailPageAdapter extends AbstractDetailPageAdapter {

    public SahihMouslimDetailPageAdapter(Context context, IFragment mFragment, Chapter chapter) {
        super(context, mFragment, SahihMouslimHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder itemholder, int position) {

        String none = "";
        // The row's position is the index used to look up the text in the helper-backed data.
        final Text text = data.getText(position);

        itemholder.maintitle.setText(Html.fromHtml(chapter.title));

        // For a text with id 12, this shows a small "Sahih", a line break, then a large "#12".
        itemholder.title.setText(Html.fromHtml("<small>Sahih</small>" + "<br/>" + "<big>#" + text.id + "</big>"));

        // Each missing field is set to an empty string rather than skipped, so a holder bound
        // earlier to another text never keeps that text's content. The Arabic text alone is
        // wrapped in an h1 heading to make it larger.
        if (text.arabic != null)
            itemholder.arabic.setText(Html.fromHtml("<h1>"+text.arabic+"</h1>"));
        else
            itemholder.arabic.setText(none);

        if (text.latin != null)
            itemholder.latin.setText(Html.fromHtml(text.latin));
        else
            itemholder.latin.setText(none);

        if (text.translation != null)
            itemholder.translation.setText(Html.fromHtml(text.translation));
        else
            itemholder.translation.setText(none);

        if (text.reference != null)
            itemholder.reference.setText(Html.fromHtml(text.reference));
        else
            itemholder.reference.setText(none);

        // choices: 0 = bookmark, 2 = share, 3 = clipboard
        itemholder.circleMenu.setOnCircleMenuChoiceListener((view, choice, index) -> {
            // The actions take the menu's own index, not the row position. Any other choice, such
            // as 1, falls to the default branch and only shows a short toast that includes the
            // choice number.
            switch (choice)
            {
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
                    Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
