package net.weltato.business.exercise.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 版本, as the base-data resource API answers it
 */
@Data
public class EditionDto implements Serializable {

	private long id;

	private long termId;

	private long subjectId;

	private String name;
}
