/*
 * JPA-annotated entity for table br_release_task, one row per user task with state, time used and
 * spare columns.
 */
package com.we.base.release.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Because callSuper is true, the fields inherited from BaseEntity also count in equals and
 * hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Entity
@Table(name = "br_release_task")
public class ReleaseTaskEntity extends BaseEntity {

	@Column
	private String name;
	/**
	 * The release is referenced only by its id value, not through a mapped relation, so nothing
	 * here enforces that it exists.
	 */
	@Column
	private long releaseId;  //发布 id
	@Column
	private int objectType;//对象类型
	@Column
	private long userId;//用户Id
	@Column
	private int stateType;
	@Column
	private int state;
	@Column
	private int productType;
	@Column
	private int useTime;
	@Column
	private String extend1;
	@Column
	private String extend2;
	@Column
	private int extend3;
	@Column
	private int extend4;
	@Column
	private long extend5;
	@Column
	private long termId;
	@Column
	private long subjectId;

}
