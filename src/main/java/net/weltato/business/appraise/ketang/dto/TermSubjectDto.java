/*
 * Serializable term and subject id pair.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TermSubjectDto implements Serializable {

	/**
	 * Boxed ids may be null.
	 */
	public Long termId;
	
	public Long subjectId;
	
}
