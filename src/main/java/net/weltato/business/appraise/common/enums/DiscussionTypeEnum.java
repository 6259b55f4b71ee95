/*
 * Discussion types keyed 1 to 5, each with a label; key() turns the int into text for IEnum and
 * intKey() returns it raw. Both fields are set once by the private constructor and never
 * reassigned.
 */
package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 讨论类型
 */
public enum DiscussionTypeEnum implements IEnum{
	THEME(1,"主题讨论"),
	WRITE(2,"写作发表"),
	GROUP(3,"小组协作讨论"),
	VOTE(4,"投票讨论"),
	LAUNCHVOTE(5,"发起投票");

	private int key;
	private String value;

	private DiscussionTypeEnum(int key , String value){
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
