/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.common.util;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class ConvertUtil {

	public static String obj2str(Object o) {
		if (o == null) {
			return null;
		}
		if (o instanceof Date) {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) o);
		}
		if (o instanceof LocalDateTime) {
			return ((LocalDateTime) o).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
		return o.toString();
	}

	public static long obj2long(Object o) {
		if (o == null) {
			return 0;
		}
		if (o instanceof Number) {
			return ((Number) o).longValue();
		}
		return Long.parseLong(o.toString().trim());
	}
}
