/*
 * Maps table be_answer, one student's answer to one question with its correctness, time,
 * difficulty and score. Lombok generates accessors and an equals/hashCode that include
 * BaseEntity's fields.
 */
package net.weltato.business.exercise.entity;

import com.we.base.enclosure.param.EnclosureMarkingAddParam;
import com.we.core.db.entity.BaseEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Table(name = "be_answer")
@Data 
@EqualsAndHashCode(callSuper = true)
public class AnswerEntity extends BaseEntity {

	@Column 
	private long exerciseId;
	
	@Column
	private long questionId;
	
	@Column
	private String answer;
	
	/**
	 * The field name differs from the column, so the mapping to is_correct is explicit.
	 */
	@Column(name="is_correct")
	private int correct;
	
	@Column
	private float efficiency; // 效率
	
	@Column
	private float useTime; // 用时
	
	@Column 
	private long workId;
	
	@Column
	private long releaseId;
	
	@Column 
	private long createrId;
	
	@Column
	private int diff;
	
	@Column
	private float gainScore;
	
	@Column
	private long classId; 
	
	/**
	 * Transient, so these attachment params stay in memory and are never written to be_answer.
	 */
	@Transient
	private List<EnclosureMarkingAddParam> answerEnclosures;
}
