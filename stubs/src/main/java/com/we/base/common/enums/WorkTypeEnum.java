/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.common.enums;

import com.we.core.common.enums.IEnum;

public enum WorkTypeEnum implements IEnum {

	SMALL_EXERCISES(2, "小练习");

	private final int key;
	private final String value;

	WorkTypeEnum(int key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String key() {
		return String.valueOf(key);
	}

	public int intKey() {
		return key;
	}

	@Override
	public String value() {
		return value;
	}
}
