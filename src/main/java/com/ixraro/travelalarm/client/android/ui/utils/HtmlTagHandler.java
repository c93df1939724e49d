/*
 * Html.TagHandler that renders li tags as a new line, a tab and a bullet.
 */
package com.ixraro.travelalarm.client.android.ui.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {

    /**
     * Flips on every li tag event, opening and closing alike. Starting true means the first event
     * of each pair appends the bullet and the second only resets the flag.
     */
    boolean inItem = true;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("li")) {
            char lastChar = 0;

            if (output.length() > 0)
                lastChar = output.charAt(output.length() - 1);

            if (inItem) {
                if (lastChar == '\n')
                    output.append("\n\t•");
                else
                    output.append("\n\t•");
                inItem = false;
            }
            else {
                inItem = true;
            }
        }
    }
}
