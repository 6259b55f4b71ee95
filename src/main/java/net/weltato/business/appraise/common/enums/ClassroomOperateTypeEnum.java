/*
 * Enumerates classroom operation types, each pairing a lowercase string key returned by key() with
 * a Chinese display label returned by value(), as the IEnum contract requires.
 */
package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 课堂操作类型
 */

public enum ClassroomOperateTypeEnum implements IEnum{
	
	SEND("send","发送"),
	PREVIEW("preview","查看"),
	TEACH("teach","讲授"),
	CREATE("create","创建"),
	DELETE("delete","删除"),
	OPEN("open","打开"),
	SAVE("save","保存"),
	DISCUSS("discuss","讨论"),
	TEST("test","测试"),
	EXCUTE("excute","执行"),
	;
	private String key;
	private String value;
	
	private ClassroomOperateTypeEnum(String key , String value){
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
