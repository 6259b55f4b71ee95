/*
 * Maps rows of table j_lession_prepare. Each bare @Column takes its column name from the field,
 * under default JPA naming.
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
@Table(name = "j_lession_prepare")
public class LessionPrepareEntity extends BaseEntity {

	/**
	 * The primitive fields start as 0 or false, while the String and Date fields stay null until
	 * they are set.
	 */
	@Column
	private long userid;
	@Column
	private Date createtime;
	@Column
	private Date updatetime;
	@Column
	private String title;
	@Column
	private long courseid;
	@Column
	private boolean flag;
	@Column
	private int ordernum;
	@Column
	private String tfcode;
	@Column
	private long subjectid;

}
