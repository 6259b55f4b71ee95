/*
 * Maps one matching result row of be_matchinge_result as a JPA entity, tying an account, work and
 * exercise to their scores; Lombok supplies the accessors and an equals/hashCode that includes the
 * BaseEntity fields.
 */
package net.weltato.business.matching.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 匹配结果实体
 */
@Entity
@Table(name = "be_matchinge_result")
@Data
@EqualsAndHashCode(callSuper = true)
public class MatchingeResultEntity extends BaseEntity{
	@Column
	private long appId;//帐户ID
	@Column
	private long workId;//作业ID
	@Column
	private long exerciseId;//练习ID
	/**
	 * Accuracy is kept as text, so comparing or sorting it goes by characters unless it is parsed
	 * first.
	 */
	@Column
	private String accuracy;//准确率
	@Column
	private int correctNumber;//正确数量
	@Column
	private int gainScore;//获得总分
	@Column
	private int objectiveGainScore;//客观题获得分
	@Column
	private String usedTime;//用时
	@Column
	private int week;//周
	@Column
	private int year;//年份
	@Column
	private int month;//月份
	@Column
	private long classId;//班级ID
	@Column
	private long termId;//学段ID
	@Column
	private long subjectId;//学科ID
	@Column
	private int questionNumber;//题目数量


}
