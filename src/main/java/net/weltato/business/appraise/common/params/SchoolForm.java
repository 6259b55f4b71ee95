/*
 * Form that carries a school id, which bean validation rejects when null, alongside the base
 * form's fields.
 */
package net.weltato.business.appraise.common.params;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SchoolForm extends BaseForm implements Serializable{
	
	@NotNull(message = "学校的id不能为空")
	Long schoolId;
	

}
