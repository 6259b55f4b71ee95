/*
 * Persisted release record in table br_release: which sender passed which object to which
 * receiver, with integer type codes, a product type, release time, two free-text extension columns
 * and a delete flag, while Lombok generates accessors, toString and equality that includes
 * BaseEntity fields.
 */
package net.weltato.business.release.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Entity
@Table(name = "br_release")
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class ReleaseEntity extends BaseEntity {

	@Column
    private long senderId;
	@Column
    private int senderType;
	@Column
    private long objectId;
	@Column
    private int objectType;
	@Column
    private long receiverId;
	@Column
    private int receiverType;
	@Column
    private int productType;
	@Column
    private Date releaseTime;
	@Column
    private String extend1;
	@Column
    private String extend2;
	/**
	 * As a primitive boolean, this is false on a new entity until set.
	 */
	@Column
    private boolean deleteMark;

}
