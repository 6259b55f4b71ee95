/*
 * Serializable data holder for one release: who sent which object to which receiver, each side
 * typed by an int, plus time, term, subject and two extend texts.
 */
package com.we.base.release.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ReleaseDto implements Serializable {
	private long id;
	private long senderId;
	private int senderType;
	private long objectId;
	private int objectType;
	private long receiverId;
	private int receiverType;
	private int productType;
	private Date releaseTime;
	private String extend1;
	private String extend2;
	private long termId;
	private long subjectId;
}
