/*
 * JPA-annotated entity for table br_release, recording who sent an object to which receiver, with
 * its product type, time, term and subject.
 */
package com.we.base.release.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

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
@EqualsAndHashCode (callSuper = true)
@ToString
@Entity
@Table(name = "br_release")
public class ReleaseEntity extends BaseEntity{
	// Primitive fields such as this one hold 0, not null, when never set.
	@Column
	private long senderId;  //发送者
	@Column
	private int senderType;
	@Column
	private long objectId;  //对象Id
	@Column
	private int objectType; //对象类型
	@Column
	private long receiverId;//接受者
	@Column
	private int receiverType;//接受类型
	@Column
	private int productType;//产品类型
	@Column
	private Date releaseTime;//发布时间
	@Column
	private String extend1;
	@Column
	private String extend2;
	@Column
	private long termId;
	@Column
	private long subjectId;
}
