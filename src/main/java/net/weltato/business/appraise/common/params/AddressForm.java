/*
 * Serializable Lombok bean carrying province, city, district, school, term and subject ids plus
 * paging fields, with generated accessors and both constructors.
 */
package net.weltato.business.appraise.common.params;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 省市区学校学科学期
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AddressForm implements Serializable{
	
	private int provinceId;
	
	private int cityId;
	
	private int districtId;
	
	private long schoolId;
	
	private long termId;
	
	private long subjectId;
	
	/**
	 * Primitive paging fields default to 0 when unset, never null.
	 */
	private int pageSize;
	
	private int currentPage;

}
