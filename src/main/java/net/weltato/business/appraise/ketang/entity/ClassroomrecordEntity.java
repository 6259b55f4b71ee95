/*
 * Maps rows of table i_classroomrecord to an entity. Lombok generates the accessors, and its
 * equals/hashCode also include the BaseEntity fields.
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
@Table(name = "i_classroomrecord")
public class ClassroomrecordEntity extends BaseEntity {

	@Column
	private long userid;
	/**
	 * This is a plain long id rather than a mapped association, so JPA neither joins nor checks
	 * the row it refers to.
	 */
	@Column
	private long prepareid;
	@Column
	private long gradeid;
	@Column
	private Date begintime;
	@Column
	private Date endtime;
	@Column
	private Date createtime;
	@Column
	private int stateflag;
	@Column
	private boolean flag;
	@Column
	private int crtype;

}
