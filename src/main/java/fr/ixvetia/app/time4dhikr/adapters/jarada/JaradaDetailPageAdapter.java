/*
 * Fills one detail page of a chapter with the Jarada entry at a given position. The constructor
 * passes the JaradaHelper instance for the context to the base adapter. databind reads the Text
 * for the position from the inherited data field and writes the chapter title, a "Jarada #id"
 * heading, the Arabic, Latin, reworked translation and reference into the holder's views, emptying
 * any view whose field is null. The circle menu sends its choices to the inherited bookmark, share
 * and clipboard methods.
 */
package fr.ixvetia.app.time4dhikr.adapters.jarada;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.jarada.JaradaHelper;

public class JaradaDetailPageAdapter extends AbstractDetailPageAdapter {


    public JaradaDetailPageAdapter(Context context, IFragment mFragment, Chapter chapter) {
        super(context, mFragment, JaradaHelper.getInstance(context), chapter);
    }


    @Override
    protected void databind(ViewHolder holder, int position) {

        Text current = this.data.getText(position);


        // The chapter title is lowercased before HTML parsing, unlike in the other detail
        // adapters.
        holder.maintitle.setText(Html.fromHtml(this.chapter.title.toLowerCase()));
        holder.title.setText(Html.fromHtml("<small>Jarada</small><br/><big>#" + current.id + "</big>"));
        if(current.arabic != null) holder.arabic.setText(Html.fromHtml(current.arabic));
        else holder.arabic.setText("");
        if(current.latin != null) holder.latin.setText(Html.fromHtml(current.latin));
        else holder.latin.setText("");

        // Format the translation
        if(current.translation != null) {
            StringBuffer sb = new StringBuffer();
            // Each "<br/>"-separated part loses a leading "_", "*", "$" or "^". Parts opening with
            // "(" or ")" lose that character and are wrapped in em, and "#" parts keep the "#" but
            // drop newlines. Every part ends with a blank line, so "_Intro<br/>(note" becomes
            // "Intro<br/><br/><em>note</em><br/><br/>".
            for(String part : current.translation.split("<br/>")){
                if(part.startsWith("_")) {
                    sb.append(part.substring(1));
                }else if(part.startsWith("*")) {
                    sb.append(part.substring(1));
                }else if(part.startsWith("#")) {
                    sb.append(part.replace("\n",""));
                }else if(part.startsWith("$")) {
                    sb.append(part.substring(1));
                }else if(part.startsWith(")") || part.startsWith("(")) {
                    sb.append("<em>").append(part.substring(1)).append("</em>");
                }else if(part.startsWith("^")) {
                    sb.append(part.substring(1));
                }else{
                    sb.append(part);
                }
                sb.append("<br/><br/>");
            }
            holder.translation.setText(Html.fromHtml(sb.toString()));
        }else{
            holder.translation.setText("");
        }
        if(current.reference != null) holder.reference.setText(Html.fromHtml(current.reference));
        else holder.reference.setText("");

        // Choices 0, 2 and 3 act on the itemPosition the menu reports, and any other choice only
        // shows a toast naming it.
        holder.circleMenu.setOnCircleMenuChoiceListener((menu, choice, itemPosition) -> {
            switch(choice){
                case 0:
                    this.addBookmark(itemPosition);
                    break;
                case 2:
                    this.share(itemPosition);
                    break;
                case 3:
                    this.clipboard(itemPosition);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
