/*
 * Formats the current date and derives an hour-offset string from the default time zone.
 */
package com.zendarel.uem.crash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil
{
	private static final String TAG = TimeUtil.class.getSimpleName();

	public static String getCurrentDate()
	{
		// Eight digits, year then month then day, in the default time zone.
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd");
		Date curDate = new Date();
		return dataFormat.format(curDate);
	}

	/**
	 * Takes the text between the sign and the colon of the short zone name and drops a leading
	 * zero, so "GMT+05:30" gives "+5" and "GMT-10:00" gives "-10"; names without a sign or a colon
	 * keep "+8".
	 */
	public static String getTimeZoneOffset()
	{
		String timeZone = "+8";

		try
		{
			TimeZone mTimeZone = TimeZone.getDefault();
			String offset = mTimeZone.getDisplayName(false, TimeZone.SHORT);
			int index = offset.indexOf("+");

			if (-1 == index)
			{
				index = offset.indexOf("-");
			}
			if (-1 != index)
			{
				int index2 = offset.indexOf(":");
				if (-1 != index2)
				{
					String toffset = offset.substring(index, index2);
					timeZone = toffset.replace("+0", "+").replace("-0", "-");
					if (timeZone.length() == 1)
					{
						timeZone = "0";
					}
				}
			}
		}
		catch (Exception e)
		{
		}

		return timeZone;
	}
}
