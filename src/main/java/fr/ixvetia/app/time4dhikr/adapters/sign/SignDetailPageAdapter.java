/*
 * Binds one sign text per page of a chapter's detail view. The constructor passes
 * SignHelper.getInstance to AbstractDetailPageAdapter. databind then reads the Text at the bound
 * position from the inherited data field, renders each of its fields as HTML into the holder, and
 * wires the circle menu to the inherited bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.sign;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sign.SignHelper;

public class SignDetailPageAdapter extends AbstractDetailPageAdapter
{

    public SignDetailPageAdapter(@NonNull Context pContext,
                                 @NonNull IFragment pListener,
                                 @NonNull Chapter pChapter)
    {
        super(pContext, pListener, SignHelper.getInstance(pContext), pChapter);
    }

    @Override
    protected void databind(ViewHolder pHolder, int pPosition)
    {
        Text text = data.getText(pPosition);

        // Every page shows the chapter title as plain text, unlike the per-text fields below,
        // which go through Html.fromHtml.
        pHolder.maintitle.setText(chapter.title);
        // For a text whose id is 7, the heading renders a small "The Sign" line above a large 7.
        pHolder.title.setText(Html.fromHtml("<small>The Sign</small><br/><big>"+text.id+"</big>"));
        // A null field is cleared to an empty string rather than skipped, so a recycled holder
        // never keeps the previous page's text; the same applies to the three fields below.
        if (text.arabic != null) {
            pHolder.arabic.setText(Html.fromHtml(text.arabic));
        }
        else {
            pHolder.arabic.setText("");
        }
        if (text.latin != null) {
            pHolder.latin.setText(Html.fromHtml(text.latin));
        }
        else {
            pHolder.latin.setText("");
        }
        if (text.translation != null) {
            pHolder.translation.setText(Html.fromHtml(text.translation ));
        }
        else {
            pHolder.translation.setText("");
        }
        if (text.reference != null) {
            pHolder.reference.setText(Html.fromHtml(text.reference));
        }
        else {
            pHolder.reference.setText("");
        }
        // Menu choice 0 bookmarks, 2 shares and 3 copies the item at the position the menu
        // reports; any other choice, such as 1, only shows a toast naming its index.
        pHolder.circleMenu.setOnCircleMenuChoiceListener((pView, pIntItem, pItemPosition) -> {
            switch (pIntItem){
                case 0:
                    addBookmark(pItemPosition);
                    break;
                case 2:
                    share(pItemPosition);
                    break;
                case 3:
                    clipboard(pItemPosition);
                    break;
                default :
                    Toast.makeText(context, "Sorry, available in next update "+pIntItem, Toast.LENGTH_SHORT).show();
                    break;
            };
        });

    }

}
