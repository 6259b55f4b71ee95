/*
 * Serializable holder for one exercise: its app, work, term and subject keys, question count, time
 * used, average difficulty kept as text, end time, submit status, work type, subjective mark code,
 * creator and timestamps. Lombok @Data generates the accessors.
 */
package net.weltato.business.matching.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ExerciseDto implements Serializable {

	private long id;
	
	private long appId;
	
	private long workId;
	
	private long termId;
	
	private long subjectId;
	
	private String navigationCode;
	
	private int questionNumber;
	
	private int useTime;
	
	private String avgDifficulty;
	
	private Date endTime;
	
	private int submitStatus;
	
	private int workType;
	
	private int subjectiveMark;
	
	private long createrId;
	
	private Date createTime;
	
	private Date updateTime;

	
	
}
