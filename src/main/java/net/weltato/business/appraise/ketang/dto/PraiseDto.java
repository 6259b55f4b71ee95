/*
 * Serializable praise record whose accessors, equals, hashCode and toString come from Lombok
 * @Data.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 点赞表
 * 
 */
@Data
public class PraiseDto implements Serializable{

	/**
	 * Unset ids read as 0, not null.
	 */
	private long studentid;
	private long teacherid;
	private long classroomrecordid;
	private int type;
	private long groupid;
	private String content;
	private Date createtime;
	private boolean flag;
	private int modulartype;
	
	
}
