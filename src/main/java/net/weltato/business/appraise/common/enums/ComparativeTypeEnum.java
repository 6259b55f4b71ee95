/*
 * Comparison scopes keyed 1 to 3 from school through district to country, each with a label; key()
 * turns the int into text for IEnum, intKey() returns it as is.
 */
package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 对比范围
 */
public enum ComparativeTypeEnum implements IEnum{
	SCHOOL(1,"学校"),
	DISTRICT(2,"区县"),
	COUNTRY(3,"全国");

	private int key;
	private String value;

	private ComparativeTypeEnum(int key , String value){
		this.key = key;
		this.value = value;
	}
	@Override
	public String key() {
		return String.valueOf(this.key);
	}
	public int intKey() {
		return this.key;
	}
	@Override
	public String value() {
		return this.value;
	}

}
