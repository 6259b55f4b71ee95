package net.weltato.business.exercise.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 月统计: a user's be_result totals of one year and month
 */
@Data
public class MonthStatisDto implements Serializable {

	private int year;

	private int month;

	private int exerciseNumber;

	private int questionNumber;

	private int correctNumber;

	private float usedTime;

	/**
	 * correctNumber / questionNumber, 0..1
	 */
	private float accuracy;
}
