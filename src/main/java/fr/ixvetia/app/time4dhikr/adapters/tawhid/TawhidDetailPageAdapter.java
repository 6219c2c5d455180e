/*
 * Binds one tawhid text into a detail page holder. The chapter title, heading, arabic, latin and
 * reference fields go through Html.fromHtml. The translation is instead split into lines, and a
 * SimpleSpanBuilder styles each line by its first character or by its script. The circle menu
 * sends its choices to the inherited bookmark, share and clipboard actions, and shows a toast for
 * any other choice.
 */
package fr.ixvetia.app.time4dhikr.adapters.tawhid;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import fr.ixvetia.app.time4dhikr.adapters.AbstractDetailPageAdapter;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.tawhid.TawhidHelper;
import fr.ixvetia.app.time4dhikr.tools.SimpleSpanBuilder;

public class TawhidDetailPageAdapter extends AbstractDetailPageAdapter {

    public TawhidDetailPageAdapter(Context context, IFragment fragment, Chapter chapter) {
        super(context, fragment, TawhidHelper.getInstance(context), chapter);
    }

    @Override
    protected void databind(ViewHolder holder, int position) {
        Text item = data.getText(position);
        // The chapter title is lower-cased before HTML parsing, so it always shows in lower case.
        holder.maintitle.setText(Html.fromHtml(chapter.title.toLowerCase()));
        holder.title.setText(Html.fromHtml("<small>Tawhid</small><br/><big>#" + item.id + "</big>"));

        // Null fields are cleared to an empty string so a holder bound earlier does not keep
        // another text's content.
        if (item.arabic != null) holder.arabic.setText(Html.fromHtml(item.arabic));
        else holder.arabic.setText("");

        if (item.latin != null) holder.latin.setText(Html.fromHtml(item.latin));
        else holder.latin.setText("");

        if (item.translation != null) {
            // Each line's leading marker selects its alignment and styling
            SimpleSpanBuilder ssb = new SimpleSpanBuilder();
            // split drops trailing empty strings, so a translation that ends in newlines adds no
            // blank final lines. Empty lines in the middle fall through to the last plain branch.
            for (String ss : item.translation.split("\\n")) {
                // Underscore, asterisk and caret lines all lose their one-character marker and get
                // plain left alignment.
                if (ss.startsWith("_")) {
                    ssb.appendlnAlignLeft(ss.substring(1));
                } else if (ss.startsWith("*")) {
                    ssb.appendlnAlignLeft(ss.substring(1));
                } else if (ss.startsWith("<br/>")) {
                    ssb.appendlnAlignLeft(ss.substring(5), new ForegroundColorSpan(Color.YELLOW), new RelativeSizeSpan(1.5f));
                } else if (ss.startsWith("$")) {
                    ssb.appendlnAlignLeft(ss.substring(1), new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(1.1f));
                } else if (ss.startsWith(")")) {
                    ssb.appendlnAlignRight(ss.substring(1), new ForegroundColorSpan(Color.LTGRAY), new RelativeSizeSpan(0.8f));
                } else if (ss.startsWith("(")) {
                    ssb.appendlnAlignRight(ss, new ForegroundColorSpan(Color.LTGRAY), new RelativeSizeSpan(0.8f));
                } else if (ss.startsWith("^")) {
                    ssb.appendlnAlignLeft(ss.substring(1));
                } else if (ss.matches("(?s).*\\p{InArabic}.*")) {
                    ssb.appendlnAlignLeft(ss, new ForegroundColorSpan(Color.YELLOW), new RelativeSizeSpan(1.5f));
                } else {
                    ssb.appendlnAlignLeft(ss);
                }
            }
            // The built result replaces the whole translation text in one call.
            holder.translation.setText(ssb.build());
        } else holder.translation.setText("");

        if (item.reference != null) holder.reference.setText(Html.fromHtml(item.reference));
        else holder.reference.setText("");

        holder.circleMenu.
                setOnCircleMenuChoiceListener((v, choice, itemPosition) -> {
                    // Choice 0 bookmarks, 2 shares and 3 copies the item at itemPosition. Choice 1
                    // and any other index only show a toast with the number.
                    switch (choice) {
                        case 0 -> addBookmark(itemPosition);
                        case 2 -> share(itemPosition);
                        case 3 -> clipboard(itemPosition);
                        default -> Toast.makeText(context, "Sorry, available in next update " + choice, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
