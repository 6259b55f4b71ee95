/*
 * Maps table be_statis, which holds per-student counts of correct answers and exercises for a term
 * and subject.
 */
package net.weltato.business.exercise.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 统计
 */

@Table(name = "be_statis")
@Data
@EqualsAndHashCode(callSuper = true)
public class StatisEntity extends BaseEntity {

	@Column
	private long termId;

	@Column
	private long subjectId;

	@Column
	private int correctNumber;

	@Column
	private int exerciseNumber;

	/**
	 * Used time is stored as a String, not as a number.
	 */
	@Column
	private String usedTime;

	@Column
	private long createrId;

}
