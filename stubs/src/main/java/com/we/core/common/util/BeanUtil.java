/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.common.util;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class BeanUtil {

	/** Copies same-named properties from source to target; numbers are converted between primitive kinds. */
	public static void copyProperties(Object source, Object target) {
		BeanWrapper from = new BeanWrapperImpl(source);
		BeanWrapper to = new BeanWrapperImpl(target);
		for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
			String name = pd.getName();
			if (to.isWritableProperty(name) && from.isReadableProperty(name)) {
				Object value = from.getPropertyValue(name);
				if (value != null || !pd.getPropertyType().isPrimitive()) {
					to.setPropertyValue(name, value);
				}
			}
		}
	}

	public static Map<String, Object> obj2Map(Object o) {
		BeanWrapper bean = new BeanWrapperImpl(o);
		Map<String, Object> map = new LinkedHashMap<>();
		for (PropertyDescriptor pd : bean.getPropertyDescriptors()) {
			if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
				map.put(pd.getName(), bean.getPropertyValue(pd.getName()));
			}
		}
		return map;
	}
}
