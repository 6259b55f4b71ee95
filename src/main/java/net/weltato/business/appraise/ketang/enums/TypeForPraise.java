/*
 * Enum of praise-related classroom events, each with a string key code and a Chinese label. The
 * constants are declared out of key order, so ordinal() does not match key().
 */
package net.weltato.business.appraise.ketang.enums;

import com.we.core.common.enums.IEnum;

public enum TypeForPraise implements IEnum{

    PRAISE("1","表扬"),
	RANDOM_STUDENT("3","随机选人"),
	RESPONDER_SUCCESS("2","抢答成功"),
	RESPONDER_PARTICIPATOR("4","参与抢答");

	private String key;
	private String value;
	TypeForPraise(String key,String value){
		this.key=key;
		this.value=value;
	}
	public String key(){
		return this.key;
	}
	public String value(){
		return this.value;
	}

}
