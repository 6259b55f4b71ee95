/*
 * Maps rows of table i_log with Lombok accessors. Its equals/hashCode also depend on whatever
 * BaseEntity defines.
 */
package net.weltato.business.appraise.ketang.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "i_log")
public class LogEntity extends BaseEntity {

	@Column
	private long tasktypeid;
	@Column
	private long operationtypeid;
	@Column
	private long userid;
	/**
	 * Besides the Date fields, this String is the only field here that can hold null.
	 */
	@Column
	private String extend;
	@Column
	private long contentid;
	@Column
	private long classroomrecordid;
	/**
	 * This mapping enforces no ordering between begintime and endtime.
	 */
	@Column
	private Date begintime;
	@Column
	private Date endtime;
	@Column
	private Date createtime;
	@Column
	private boolean flag;

}
