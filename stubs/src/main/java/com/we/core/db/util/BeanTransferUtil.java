/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

	public static <T> T toObject(Object src, Class<T> clazz) {
		if (src == null) {
			return null;
		}
		T target = BeanUtils.instantiateClass(clazz);
		BeanUtils.copyProperties(src, target);
		return target;
	}

	public static <T> List<T> toList(List<?> src, Class<T> clazz) {
		List<T> list = new ArrayList<>();
		if (src != null) {
			for (Object o : src) {
				list.add(toObject(o, clazz));
			}
		}
		return list;
	}
}
