/*
 * Serializable base parameter holding the classroom record id that ComparativeForm and PdfForm
 * extend.
 */
package net.weltato.business.appraise.common.params;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 带课堂记录id的基础参数
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseForm implements Serializable{

	/**
	 * Boxed Long so bean validation can reject a missing id with this message.
	 */
	@NotNull(message="课堂记录id不能为空")
	private Long classroomRecordId;
}
