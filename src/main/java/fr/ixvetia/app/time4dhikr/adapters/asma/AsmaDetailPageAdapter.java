/*
 * Fills one Asma detail page. databind takes the text at a position from the inherited data,
 * writes its fields into the holder's views and links the circle menu to the inherited bookmark,
 * share and clipboard actions. The constructor passes the chapter and the helper from
 * AsmaHelper.getInstance up to AbstractDetailPageAdapter.
 */
package fr.ixvetia.app.time4dhikr.adapters.asma;

import android.content.Context;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.asma.AsmaHelper;
import fr.ixvetia.app.time4dhikr.tools.SimpleSpanBuilder;

public class AsmaDetailPageAdapter extends AbstractDetailPageAdapter {


    public AsmaDetailPageAdapter(Context context, IFragment iFragment,Chapter chapter) {
        super(context,iFragment, AsmaHelper.getInstance(context),chapter);
    }

    @Override
    public void databind(ViewHolder holder, int position) {
        Text text = data.getText(position);
        holder.maintitle.setText(Html.fromHtml(chapter.title));
        // The header puts the text id in large type above a small fixed label, which is the
        // reverse order of the Anbiya page.
        holder.title.setText(Html.fromHtml("<big>" + text.id + "</big><br><small>Duaa</small>"));
        if (text.arabic != null) {
            // The arabic is built from spans instead of HTML. It takes a colour from the theme's
            // foregroundThird resource and a RelativeSizeSpan of 2, which draws it at twice the
            // view's text size.
            SimpleSpanBuilder builder = new SimpleSpanBuilder();
            builder.appendlnAlignCenter(text.arabic,
                    new ForegroundColorSpan(context.getResources().getColor(theme.foregroundThird)),
                    new RelativeSizeSpan(2));
            holder.arabic.setText(builder.build());
        } else {
            holder.arabic.setText("");
        }
        if (text.latin != null) {
            holder.latin.setText(Html.fromHtml(text.latin));
        } else {
            holder.latin.setText("");
        }
        if (text.translation != null) {
            // The translation goes through fromHtml unchanged. Unlike the Anbiya page, no
            // paragraph markers are stripped here.
            holder.translation.setText(Html.fromHtml(text.translation));
        } else {
            holder.translation.setText("");
        }
        if (text.reference != null) {
            holder.reference.setText(Html.fromHtml(text.reference));
        } else {
            holder.reference.setText("");
        }
        // The listener is replaced on every bind: menu items 0, 2 and 3 call bookmark, share and
        // copy with the position the menu reports.
        holder.circleMenu.setOnCircleMenuChoiceListener((cmv, menuItem, pos) -> {
            switch (menuItem) {
                case 0:
                    addBookmark(pos);
                    break;
                case 2:
                    share(pos);
                    break;
                case 3:
                    clipboard(pos);
                    break;
                default:
                    Toast.makeText(context, "Sorry, available in next update " + menuItem, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
