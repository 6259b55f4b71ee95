package net.weltato.business.exercise.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 试题, as the base-data resource API answers it
 */
@Data
public class QuestionDto implements Serializable {

	private long id;

	private String navigationCode;

	private String content;

	private String answer;

	/**
	 * 难度 1-5
	 */
	private int difficulty;

	/**
	 * 建议时间(秒)
	 */
	private int suggestTime;
}
