/*
 * Maps rows of table i_praise, linking student, teacher, group and record ids through plain long
 * fields with no mapped associations.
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
@Table(name = "i_praise")
public class PraiseEntity extends BaseEntity {

	@Column
	private long studentid;
	@Column
	private long teacherid;
	@Column
	private long classroomrecordid;
	/**
	 * This and modulartype are raw ints with no enum mapping, so any int value is stored as given.
	 */
	@Column
	private int type;
	@Column
	private long groupid;
	@Column
	private String content;
	@Column
	private Date createtime;
	@Column
	private boolean flag;
	@Column
	private int modulartype;

}
