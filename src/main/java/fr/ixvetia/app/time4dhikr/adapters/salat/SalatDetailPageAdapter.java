/*
 * Binds one salat text to a detail page. The base adapter is given the salat helper and the
 * chapter, and databind fills a holder from data.getText at the given position. Title fields are
 * rendered as HTML. The translation is split into lines, and each line's leading marker picks its
 * colour, size and alignment through a SimpleSpanBuilder. The circle menu on each page sends
 * choices to the base class's bookmark, share and clipboard actions.
 */
package fr.ixvetia.app.time4dhikr.adapters.salat;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import androidx.annotation.NonNull;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.salat.SalatHelper;
import fr.ixvetia.app.time4dhikr.tools.SimpleSpanBuilder;

public class SalatDetailPageAdapter extends AbstractDetailPageAdapter
{

    public SalatDetailPageAdapter(@NonNull Context pContext,
                                  @NonNull IFragment pListener,
                                  @NonNull Chapter pChapter)
    {
        // The helper comes from SalatHelper.getInstance, so all salat pages built here read from
        // the same source.
        super(pContext, pListener, SalatHelper.getInstance(pContext), pChapter);
    }

    @Override
    protected void databind(ViewHolder pHolder, int pPosition)
    {
        Text text = data.getText(pPosition);

        pHolder.maintitle.setText(Html.fromHtml(chapter.title));
        // The heading shows a small "Salat" line above the text id, so id 12 gives "#12".
        pHolder.title.setText(Html.fromHtml("<small>Salat</small><br/><big>#"+text.id+"</big>"));
        if (text.arabic != null) {
            pHolder.arabic.setText(Html.fromHtml(text.arabic));
        }
        else {
            // Missing fields are set to empty text rather than skipped, so a holder bound before
            // keeps no text from its earlier item.
            pHolder.arabic.setText("");
        }
        if (text.latin != null) {
            pHolder.latin.setText(Html.fromHtml(text.latin));
        }
        else {
            pHolder.latin.setText("");
        }
        if (text.translation != null) {
            SimpleSpanBuilder ssb = new SimpleSpanBuilder();
            // The pattern is the literal tag, so lines break only on exactly "<br/>", and split
            // drops trailing empty pieces.
            String[] lines = text.translation.split("<br/>");
            // the leading marker of each line selects its style and alignment
            for(String line:lines){
                if(line.startsWith("_")){
                    ssb.appendlnAlignLeft(line.substring(1));
                }
                else if(line.startsWith("*")){
                    ssb.appendlnAlignLeft(line.substring(1));
                }
                else if(line.startsWith("#")){
                    // These lines lose their first five characters, not just the marker, and are
                    // then shown in yellow at 1.5 times size.
                    ssb.appendlnAlignLeft(line.substring(5), new ForegroundColorSpan(Color.YELLOW), new RelativeSizeSpan(1.5f));
                }
                else if(line.startsWith("$")){
                    ssb.appendlnAlignLeft(line.substring(1), new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(1.1f));
                }
                else if(line.startsWith(")")){
                    ssb.appendlnAlignRight(line.substring(1), new ForegroundColorSpan(Color.LTGRAY), new RelativeSizeSpan(0.8f));
                }
                else if(line.startsWith("(")){
                    // Unlike the ")" case, the opening parenthesis is kept in the small,
                    // right-aligned grey text.
                    ssb.appendlnAlignRight(line, new ForegroundColorSpan(Color.LTGRAY), new RelativeSizeSpan(0.8f));
                }
                else if(line.startsWith("^")){
                    ssb.appendlnAlignLeft(line.substring(1));
                }
                else if (line.matches("(?s).*\\p{InArabic}.*")){
                    ssb.appendlnAlignLeft(line, new ForegroundColorSpan(Color.YELLOW), new RelativeSizeSpan(1.5f));
                }
                else
                    ssb.appendlnAlignLeft(line);
            }
            pHolder.translation.setText(ssb.build());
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

        // Each action gets the position reported by the menu, not pPosition. Items 0, 2 and 3 go
        // to bookmark, share and clipboard, and any other item only shows a short toast with its
        // number.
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
