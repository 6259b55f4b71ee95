/*
 * User and term pair from which ExerciseService lists that user's statistics for the term.
 */
package net.weltato.business.exercise.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserTermForm implements Serializable {

	private long userId;

	private long termId;
}
