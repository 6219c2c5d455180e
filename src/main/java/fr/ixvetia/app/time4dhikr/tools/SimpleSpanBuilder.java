/*
 * Builds styled text in two phases. `append` adds the plain text and records each styled piece's
 * start offset. `build()` then copies the text into a `SpannableStringBuilder` and lays one
 * alignment span plus each character style over every recorded range. Pieces appended without
 * styles are not recorded, so they get no alignment either. The `appendln` variants end each piece
 * with a blank line.
 */
package fr.ixvetia.app.time4dhikr.tools;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

public class SimpleSpanBuilder {
    private StringBuilder stringBuilder;
    private List<SpanSection> spanSections;

    public SimpleSpanBuilder() {
        stringBuilder = new StringBuilder();
        spanSections = new ArrayList<>();
    }

    /**
     * The start offset is read before the text is added, so it equals the piece's position: after
     * "ab", appending "cd" records start 2 and later covers 2 to 4. With null or empty styles the
     * alignment argument is dropped.
     */
    public SimpleSpanBuilder append(String text, AlignmentSpan.Standard standard, CharacterStyle... styles) {
        if(styles != null && styles.length >0) {
            spanSections.add(new SpanSection(text, stringBuilder.length(), standard, styles));
        }
        stringBuilder.append(text);
        return this;
    }

    public SimpleSpanBuilder appendlnAlignLeft(String text, CharacterStyle... styles) {
        // The two newlines are added before `append`, so they fall inside the span range and carry
        // its alignment.
        return append(text.concat("\n\n"), new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), styles);
    }

    public SimpleSpanBuilder appendlnAlignRight(String text, CharacterStyle... styles) {
        return append(text.concat("\n\n"), new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), styles);
    }

    public SimpleSpanBuilder appendlnAlignCenter(String text, CharacterStyle... styles) {
        return append(text.concat("\n\n"), new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), styles);
    }

    /**
     * Spans are applied in the order they were appended, over text that is already complete, so
     * every recorded offset is still valid.
     */
    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder.toString());

        for (SpanSection spanSection : spanSections) {
            spanSection.apply(builder);
        }

        return builder;
    }

    @Override
    public String toString() {
        return stringBuilder.toString();
    }

    private class SpanSection {
        private final CharacterStyle[] styles;
        private final String text;
        private final int startIndex;
        private final AlignmentSpan.Standard standard;

        private SpanSection(String text, int startIndex, AlignmentSpan.Standard standard, CharacterStyle... styles) {
            this.styles = styles;
            this.text = text;
            this.startIndex = startIndex;
            this.standard = standard;
        }

        private void apply(SpannableStringBuilder builder) {
            // A null builder is skipped and no span is applied.
            if (builder == null)
                return;

            // `INCLUSIVE_EXCLUSIVE` makes text later inserted at the start of the range take the
            // span, while text inserted at its end does not.
            builder.setSpan(standard, startIndex, startIndex + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            for (CharacterStyle style : styles) {
                builder.setSpan(style, startIndex, startIndex + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
