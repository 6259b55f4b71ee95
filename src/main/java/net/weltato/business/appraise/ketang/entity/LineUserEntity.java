/*
 * Maps rows of table i_line_user, each holding three plain long ids plus a creation time and a
 * flag.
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
@Table(name = "i_line_user")
public class LineUserEntity extends BaseEntity {

	/**
	 * This is a plain long, not an association, so loading this entity fetches no related record.
	 */
	@Column
	private long classroomrecordid;
	@Column
	private long classid;
	@Column
	private long userid;
	@Column
	private Date createtime;
	@Column
	private boolean flag;

}
