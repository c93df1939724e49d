/*
 * SpannableStringBuilder whose append methods return the subclass so calls can chain. It can also
 * append a string resource coloured with a colour resource, both resolved through the stored
 * Context.
 */
package com.ixraro.travelalarm.client.android.ui.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class StyleableSpannableStringBuilder extends SpannableStringBuilder {

    private Context context;

    public StyleableSpannableStringBuilder(Context context) {
        this.context = context;
    }

    /**
     * Overridden only to narrow the return type, so appendColored can follow append in one chain.
     */
    @Override
    public StyleableSpannableStringBuilder append(final CharSequence text) {
        super.append(text);
        return this;
    }

    private StyleableSpannableStringBuilder appendSpan(final ForegroundColorSpan span,final CharSequence text) {
        super.append(text);
        // The span covers just the text appended. For example, a length of 5 before appending
        // "abc" becomes 8, so the span runs from 5 to 8; flags are 0.
        this.setSpan(span,this.length() - text.length(),this.length(),0);
        return this;
    }

    public StyleableSpannableStringBuilder appendColored(final int colorId,final int textId) {
        return appendSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)),context.getString(textId));
    }

}
