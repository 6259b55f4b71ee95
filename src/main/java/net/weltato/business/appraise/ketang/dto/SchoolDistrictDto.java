/*
 * Serializable school and district id pair.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SchoolDistrictDto implements Serializable {

	/**
	 * Boxed ids may be null.
	 */
	public Long schoolId;
	
	public Long districtId;
	
}
