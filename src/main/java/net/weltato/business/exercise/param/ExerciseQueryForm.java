/*
 * User, term and subject filter that ExerciseService uses for navigation history, statistics and
 * monthly history lookups.
 */
package net.weltato.business.exercise.param;

import java.io.Serializable;

import lombok.Data;

/**
 * termId and subjectId 0 = any (statistics)
 */
@Data
public class ExerciseQueryForm implements Serializable {

	private long userId;

	private long termId;

	private long subjectId;
}
