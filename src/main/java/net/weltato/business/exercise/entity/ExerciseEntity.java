/*
 * Maps table be_exercise, one row per student exercise with its term, subject, navigation code,
 * question count, time and submit status.
 */
package net.weltato.business.exercise.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *  
 *  记录学生练习信息
 * 
 */

@Table(name="be_exercise")
@Data 
@EqualsAndHashCode(callSuper = true)
public class ExerciseEntity extends BaseEntity {

	@Column 
	private long createrId;
	
	@Column 
	private long workId;
	
	@Column
	private int workType;
	
	@Column
	private long termId;
	
	@Column
	private long subjectId;
	
	@Column
	private String navigationCode;
	
	@Column
	private int questionNumber;
	
	/**
	 * Time is an int here, while AnswerEntity keeps useTime as a float.
	 */
	@Column
	private int useTime;
	
	/**
	 * 存储针对此次练习的平均难度
	 * */
	@Column
	private String avgDifficulty;
	
	/**
	 * 提交状态
	 * */
	@Column
	private int submitStatus;
	
	@Column
	private int thirdpartyType;
}
