package fr.ixvetia.app.time4dhikr.adapters.nectar;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.nectar.NectarHelper;

/**
 * The Detail Text of the Chapter Adapter of the Nectar {@link RecyclerView.Adapter} that can display a {@link Text}
 */
public class NectarDetailPageAdapter extends AbstractDetailPageAdapter {


    /**
     * A Page of the Detail in content for the Chapter of the Nectar
     *
     * @param context            The context
     * @param fragment           the fragment hosting the list
     * @param chapter            the Chapter data
     */
    public NectarDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        // The Nectar helper instance goes to the base class along with the chapter whose texts
        // this adapter shows.
        super(context, fragment, NectarHelper.getInstance(context), chapter);
    }


    @Override
    protected void databind(final ViewHolder item, int position) {

        final Text text = data.getText(position);


        item.maintitle.setText(chapter.title);

        // The label is drawn small above the text id, which is drawn large.
        item.title.setText(Html.fromHtml("<small>The Nectar</small><br/><big>" + text.id + "</big>"));

        // Every field is set even when null, cleared to an empty string, so a reused holder never
        // keeps text from the item it showed before.
        if (text.arabic != null) {
            item.arabic.setText(Html.fromHtml(text.arabic));
        } else {
            item.arabic.setText("");
        }

        if (text.latin != null) {
            item.latin.setText(Html.fromHtml(text.latin));
        } else {
            item.latin.setText("");
        }

        if (text.translation != null) {
            item.translation.setText(Html.fromHtml(text.translation));
        } else {
            item.translation.setText("");
        }

        if (text.reference != null) {
            item.reference.setText(Html.fromHtml(text.reference));
        } else {
            item.reference.setText("");
        }


        // The listener is replaced on each bind and uses the position the menu reports. Buttons 0,
        // 2 and 3 map to bookmark, share and copy; any other index, 1 included, only shows a toast
        // naming it.
        item.circleMenu.setOnCircleMenuChoiceListener((view, button, itemPosition) -> {

            switch (button) {
                case 0: //Fav star
                    addBookmark(itemPosition);
                    break;
                case 2: //share
                    share(itemPosition);
                    break;
                case 3: //copy
                    clipboard(itemPosition);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + button, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
