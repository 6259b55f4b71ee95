/*
 * Maps one row of the be_exercise table as a JPA entity, with Lombok generating the accessors and
 * an equals/hashCode that also compares the BaseEntity fields.
 */
package net.weltato.business.matching.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 练习实体
 */
@Entity
@Table(name = "be_exercise")
@Data
@EqualsAndHashCode(callSuper = true)
public class ExerciseEntity extends BaseEntity{
	/**
	 * These id fields are primitive longs, so an unset value reads as 0 rather than null.
	 */
	@Column
	private long workId;
	@Column
	private long termId;
	@Column
	private long subjectId;
	@Column
	private String navigationCode;
	@Column
	private int questionNumber;
	@Column
	private int useTime;
	@Column
	private String avgDifficulty;
	@Column
	private Date endTime;
	@Column
	private int submitStatus;
	@Column
	private int subjectiveMark;
	@Column
	private int workType;

}
