package net.weltato.business.exercise.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据表： be_result 内容： 记录练习结果信息
 * 
 */
@Table(name = "be_result")
@Data
@EqualsAndHashCode(callSuper = true)
public class ResultEntity extends BaseEntity {

	/**
	 * 学生ID
	 */
	@Column
	private long createrId;

	/**
	 * 练习ID 
	 */
	@Column
	private long exerciseId;

	/**
	 * 准确度，正确率
	 */
	@Column
	private float accuracy;

	/**
	 * 正确题数
	 */
	@Column
	private int correctNumber;

	/**
	 * 总计用时
	 */
	@Column
	private float usedTime;

	/**
	 * 当前周
	 */
	@Column
	private int week;

	/**
	 * 当前年
	 */
	@Column
	private int year;

	/**
	 * 当前月
	 */
	@Column
	private int month;

	
	/**
	 * 当前学段
	 */
	@Column
	private long termId;

	/**
	 * 学科
	 */
	@Column
	private long subjectId;
	
	
	/**
	 * 当前练习中的试题数
	 */
	@Column
	private int questionNumber;
}
