/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

	public static String format(Date date) {
		return format(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date nowDate() {
		return new Date();
	}

	public static Date nowDateTime() {
		return new Date();
	}
}
