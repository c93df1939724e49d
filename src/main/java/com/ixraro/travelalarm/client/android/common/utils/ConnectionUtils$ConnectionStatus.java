package com.ixraro.travelalarm.client.android.common.utils;

import android.content.res.Resources;

import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic;

import java.util.regex.Pattern;

public enum ConnectionUtils$ConnectionStatus
{
	ON_TIME(ConnectionUtilsBasic.ConnectionStatus.ON_TIME.getPatternString(), 2131230948, 2131099701),
	DELAYED(ConnectionUtilsBasic.ConnectionStatus.DELAYED.getPatternString(), 2131230945, 2131099703), 
	CANCELED(ConnectionUtilsBasic.ConnectionStatus.CANCELED.getPatternString(), 2131230944, 2131099703),
	NO_INFO(ConnectionUtilsBasic.ConnectionStatus.NO_INFO.getPatternString(), 2131230946, 2131099692);

	private int mColor;
	
	private int mMessageId;

	private Pattern mPattern;
	
	private ConnectionUtils$ConnectionStatus(String patternString, int messageId, int color)
	{
		mColor = color;
		mPattern = Pattern.compile(patternString);
		mMessageId = messageId;
	}
		
	public static ConnectionUtils$ConnectionStatus matchStatus(String s) 
	{
		if(!StringUtils.isBlank(s))
		{
			for(ConnectionUtils$ConnectionStatus st : values())
			{
				if(st.mPattern.matcher(s).find()) return st;
			}
		}
		
		return NO_INFO;
	}
	
	public int getMessageId()
	{
		return mMessageId;
	}
	
	public int getColor(Resources resources)
	{
		return resources.getColor(mColor);
	}
}
