/*
 * Request fields that createNextExericse reads: the user, term, subject and the catalogue node it
 * uses as navigationCode.
 */
package net.weltato.business.exercise.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 生成下一次练习
 */
@Data
public class ExerciseAddForm implements Serializable {

	private long userId;

	private long termId;

	private long subjectId;

	private String navigationCode;
}
