/*
 * Fills one detail page of a chapter with the Malayka entry at a given position, taking the
 * MalaykaHelper instance as the base adapter's data source. databind writes the chapter title, a
 * "Malayka #id" heading and the Arabic text as an h1 heading. It parses the Latin, translation and
 * reference as HTML without rewriting them, and leaves a view empty where its field is null.
 */
package fr.ixvetia.app.time4dhikr.adapters.malayka;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.malayka.MalaykaHelper;

public class MalaykaDetailPageAdapter extends AbstractDetailPageAdapter{


    public MalaykaDetailPageAdapter(Context context, IFragment mFragment, Chapter chapter) {
        super(context, mFragment, MalaykaHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {

        Text current = this.data.getText(position);

        holder.maintitle.setText(Html.fromHtml(this.chapter.title));
        holder.title.setText(Html.fromHtml("<small>Malayka</small><br/><big>#" + current.id + "</big>"));
        // Wrapping the text in h1 makes Html.fromHtml render the Arabic larger and bold, as its
        // own block.
        if(current.arabic != null) holder.arabic.setText(Html.fromHtml("<h1>" + current.arabic + "</h1>"));
        else holder.arabic.setText("");
        if(current.latin != null) holder.latin.setText(Html.fromHtml(current.latin));
        else holder.latin.setText("");

        if(current.translation != null) {
            holder.translation.setText(Html.fromHtml(current.translation));
        }else{
            holder.translation.setText("");
        }
        if(current.reference != null) holder.reference.setText(Html.fromHtml(current.reference));
        else holder.reference.setText("");

        // Choices 0, 2 and 3 bookmark, share or copy the item at the menu's itemPosition, and any
        // other choice shows a toast.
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
                    Toast.makeText(context, "Sorry, available in next update "+choice, Toast.LENGTH_SHORT).show();
            }
        });

    }




}
