/*
 * Serializable record of one matching result for an exercise within a work. Accuracy and used time
 * are kept as text, the correct count and scores as ints, alongside week, month, year, class, term
 * and subject keys. Lombok @Data generates the accessors.
 */
package net.weltato.business.matching.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class MatchingeResultDto implements Serializable {
	
	private long id;
	
	private long appId;
	
	private long workId;
	
	private long exerciseId;
	
	private String accuracy;
	
	private int correctNumber;
	
	private int gainScore;
	
	private int objectiveGainScore;
	
	private String usedTime;
	
	private int week;
	
	private int year;
	
	private int month;
	
	private long classId;
	
	private long termId;
	
	private long subjectId;
	
	private int questionNumber;
	
	private long createrId;

	
	
}
