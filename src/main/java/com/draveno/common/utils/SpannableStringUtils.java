/*
 * Builds styled text part by part. The builder holds one pending part with its size and colour.
 * Each append or create first writes that part into the result with its spans, then resets the
 * style, so styles never carry over to the next part.
 */
package com.draveno.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text of parts that each have their own size and colour:
 * getBuilder("12").setTextSize(20).setForegroundColor(red).append("天").setTextSize(12).create().
 * A setter styles the part given last (by getBuilder or append).
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        /**
         * -1 means no size span is added.
         */
        private int mTextSize = -1;
        /**
         * Null means no colour span, which lets any int colour, 0 included, be set.
         */
        private Integer mForegroundColor;

        private Builder(CharSequence text) {
            mText = text;
        }

        /** Size of the part in dp. */
        public Builder setTextSize(int sizeDp) {
            mTextSize = sizeDp;
            return this;
        }

        public Builder setForegroundColor(int color) {
            mForegroundColor = color;
            return this;
        }

        public Builder append(CharSequence text) {
            // Flushes the previous part with its style before this text becomes the pending one.
            applyLast();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            // The builder's own object is returned, so later appends also change text already
            // handed out.
            return mBuilder;
        }

        private void applyLast() {
            if (mText == null) {
                return;
            }
            // For example, getBuilder("12").setTextSize(20).append("天") styles positions 0 to 2,
            // and "天" then starts at 2.
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            if (mTextSize >= 0) {
                // True makes the size count in dip rather than pixels.
                mBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mForegroundColor != null) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Reset so a second create adds nothing, and the next part starts unstyled.
            mText = null;
            mTextSize = -1;
            mForegroundColor = null;
        }
    }
}
