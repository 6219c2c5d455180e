/*
 * Binds one Sira text per page of a chapter's detail view through AbstractDetailPageAdapter, with
 * SiraHelper.getInstance as the helper given to the base class. databind hides the Arabic and
 * transliteration views and renders the chapter title and a numbered heading as HTML. It then
 * rewrites the translation's marked lines into an HTML string before display, fills the reference,
 * and maps circle menu choices to the inherited bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.sira;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.sira.SiraHelper;

public class SiraDetailPageAdapter extends AbstractDetailPageAdapter
{

    public SiraDetailPageAdapter(@NonNull Context pContext,
                                 @NonNull IFragment pFragment,
                                 @NonNull Chapter pChapter)
    {
        super(pContext, pFragment, SiraHelper.getInstance(pContext), pChapter);
    }

    @Override
    protected void databind(ViewHolder pHolder, int pPosition)
    {
        Text text = data.getText(pPosition);

        // Both views stay hidden on every Sira page, yet their text is still filled below, so
        // making them visible again would show the bound content.
        pHolder.arabic.setVisibility(View.GONE);
        pHolder.latin.setVisibility(View.GONE);

        // Unlike the sign pages, the chapter title here is parsed as HTML.
        pHolder.maintitle.setText(Html.fromHtml(chapter.title));
        // Text id 12 renders as a small "Sira" line over a large "#12".
        pHolder.title.setText(Html.fromHtml("<small>Sira</small><br/><big>#"+text.id+"</big>"));
        // Null fields are set to an empty string so a reused holder does not show text from an
        // earlier page.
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
            StringBuffer html = new StringBuffer();
            // Splitting on the literal "<br/>" gives one entry per line; an empty translation
            // still yields one empty entry, which ends up as a lone double break.
            String[] lines = text.translation.split("<br/>");
            // the leading marker of each line is stripped; parenthesised lines are emphasised
            for(String line:lines){
                if(line.startsWith("_")){
                    html.append(line.substring(1));
                }
                else if(line.startsWith("*")){
                    html.append(line.substring(1));
                }
                else if(line.startsWith("#")){
                    // Lines starting with "#" keep that character and only lose embedded newlines,
                    // unlike the other markers.
                    html.append(line.replace("\n",""));
                }
                else if(line.startsWith("$")){
                    html.append(line.substring(1));
                }
                else if(line.startsWith(")") || line.startsWith("(")){
                    // For "(note" or ")note" the first character is dropped, giving
                    // "<em>note</em>".
                    html.append("<em>").append(line.substring(1)).append("</em>");
                }
                else if(line.startsWith("^")){
                    html.append(line.substring(1));
                }
                else
                    html.append(line);
                // Every line, the last included, is followed by two breaks, so "_A<br/>(B" becomes
                // "A<br/><br/><em>B</em><br/><br/>".
                html.append("<br/><br/>");
            }
            pHolder.translation.setText(Html.fromHtml(html.toString()));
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
        // Choices 0, 2 and 3 bookmark, share and copy the item at the menu's reported position;
        // any other choice only shows a toast with its index.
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
