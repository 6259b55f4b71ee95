/*
 * Receiver types with an int key and a label; CLASS is the only constant, key() gives the key as
 * text for IEnum and intKey() gives it raw.
 */
package com.we.base.release.enums;

import com.we.core.common.enums.IEnum;

/**
 * 接收者类型
 */
public enum ReceiverTypeEnum implements IEnum {

	CLASS(1, "班级");

	private final int key;
	private final String value;

	ReceiverTypeEnum(int key, String value) {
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
