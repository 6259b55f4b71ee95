package net.weltato.business.exercise.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教材, as the base-data resource API answers it
 */
@Data
public class BookDto implements Serializable {

	private long id;

	private long editionId;

	private String name;
}
