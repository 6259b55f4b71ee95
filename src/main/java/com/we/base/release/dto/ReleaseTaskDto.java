/*
 * Serializable data holder for one user's task, linked to a release by releaseId, with its state,
 * time used, term, subject and five extend values.
 */
package com.we.base.release.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReleaseTaskDto implements Serializable {
	private long id;
	private String name;
	private long releaseId;
	private int objectType;
	private long userId;
	private int stateType;
	private int state;
	private int productType;
	private int useTime;
	private String extend1;
	private String extend2;
	private int extend3;
	private int extend4;
	private long extend5;
	private long termId;
	private long subjectId;
}
