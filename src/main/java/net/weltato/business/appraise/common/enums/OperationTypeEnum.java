/*
 * Enumerates operation types numbered 1 to 11 with Chinese labels; the number is stored as an int,
 * exposed as text through key() for IEnum and as a number through intKey().
 */
package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 操作类型
 */
public enum OperationTypeEnum implements IEnum{
	REPLIES(1,"回帖"),
	COMMENT(2,"评论"),
	FLOWER(3,"鲜花"),
	OPUS(4,"写作"),
	CONCLUSION(5,"结论"),
	VOTE(6,"投票"),
	STAR(7,"评星"),
	APPRAISE(8,"点评"),
	TEACH(9,"讲授"),
	LAUNCHVOTE(10,"发起投票"),
	VIEWPOINT(11,"观点");

	private int key;
	private String value;

	private OperationTypeEnum(int key , String value){
		this.key = key;
		this.value = value;
	}
	@Override
	public String key() {
		// Converts on every call, so COMMENT yields the string "2".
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
