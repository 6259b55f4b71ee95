/*
 * Serializable message record of one student's analysis result for an exercise, with its class,
 * subject, term, work and task ids; clone gives a shallow copy of every field.
 */
package net.weltato.learing.analyze.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 知识点能力消息数据
 */
@Data
public class KnowledgeAbilityData implements Serializable, Cloneable {
	private long exerciseId;//练习ID
	private String json;//分析结果
	private long subjectId;//学科ID
	private long termId;//学段ID
	private long workId;//作业ID
	private String userName;
	private long userId;//学生ID
	private long createTime;//时间(毫秒)
	private long classId;//班级ID
	/**
	 * Boxed, unlike the other ids, so a record without a task can hold null instead of zero.
	 */
	private Long taskId;//任务ID

	@Override
	public KnowledgeAbilityData clone() {
		try {
			return (KnowledgeAbilityData) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
