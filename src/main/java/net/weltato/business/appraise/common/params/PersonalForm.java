/*
 * BaseForm's classroom parameters plus a studentId that bean validation requires, rejecting null
 * with the given message.
 */
package net.weltato.business.appraise.common.params;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 带学生id的课堂参数
 */
@Data
public class PersonalForm extends BaseForm implements Serializable{

	@NotNull(message = "学生id不能为空")
	private Long studentId;

}
