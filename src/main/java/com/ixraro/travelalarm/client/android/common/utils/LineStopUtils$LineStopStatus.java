/*
 * Classifies a line stop's free-text status into one of four categories, using the same patterns,
 * string resources and colors as the connection status enum. Each constant compiles the pattern of
 * the like-named ConnectionUtilsBasic status once, when the enum class initializes. matchStatus
 * returns NO_INFO for blank text. Otherwise it returns the first constant, in declaration order,
 * whose pattern occurs somewhere in the text, or NO_INFO if none does.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.res.Resources;

import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic;

import java.util.regex.Pattern;

public enum LineStopUtils$LineStopStatus
{
	ON_TIME(ConnectionUtilsBasic.ConnectionStatus.ON_TIME.getPatternString(), R.string.status_on_time, R.color.status_on_time),
	DELAYED(ConnectionUtilsBasic.ConnectionStatus.DELAYED.getPatternString(), R.string.status_delayed, R.color.status_late),
	CANCELED(ConnectionUtilsBasic.ConnectionStatus.CANCELED.getPatternString(), R.string.status_canceled, R.color.status_late),
	NO_INFO(ConnectionUtilsBasic.ConnectionStatus.NO_INFO.getPatternString(), R.string.status_no_info, R.color.status_no_info);

    private int mColor;

    private int mMessageId;

    private Pattern mPattern;

    private LineStopUtils$LineStopStatus(String patternString, int messageId, int color)
    {
        mColor = color;
        mPattern = Pattern.compile(patternString);
        mMessageId = messageId;
    }

    public static LineStopUtils$LineStopStatus matchStatus(String s)
    {
        if (StringUtils.isBlank(s)) return NO_INFO;

        for (final LineStopUtils$LineStopStatus st : values())
        {
            // Declaration order decides ties: text matching both ON_TIME and DELAYED patterns
            // resolves to ON_TIME.
            if (st.mPattern.matcher(s).find()) return st;
        }

        return NO_INFO;
    }

    public int getMessageId()
    {
        return mMessageId;
    }

    public int getColor(Resources resources)
    {
        // Turns the color resource id into an ARGB value through the given Resources.
        return resources.getColor(mColor);
    }
}
