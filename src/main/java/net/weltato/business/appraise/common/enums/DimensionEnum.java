/*
 * Appraisal dimensions keyed by lower-case strings, so key() returns the field with no conversion
 * and, unlike the int-keyed enums here, there is no intKey().
 */
package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 评价维度
 */
public enum DimensionEnum implements IEnum{
	ACHIEVEMENT("achievement","成就"),
	PARTICIPATION("participation","参与度"),
	ENGAGEMENT("engagement","投入度");

	private String key;
	private String value;

	private DimensionEnum(String key , String value){
		this.key = key;
		this.value = value;
	}
	@Override
	public String key() {
		return this.key;
	}
	@Override
	public String value() {
		return this.value;
	}

}
