/*
 * Adds school, district and comparison-level fields to the classroom record id inherited from
 * BaseForm, each checked by bean validation.
 */
package net.weltato.business.appraise.common.params;

import java.io.Serializable;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 对比参数，对比维度从1（学校）到3（全国）
 */
@Data
public class ComparativeForm  extends BaseForm implements Serializable{
	@NotNull(message="学校id不能为空")
	private Long schoolId;
	@NotNull(message="地区id不能为空")
	private Long districtId;
	/**
	 * Inclusive range 1 to 3, so 0 or 4 fails; null is reported by NotNull, since Min and Max
	 * accept null.
	 */
	@NotNull(message="对比的维度类型不能为空")
	@Min(value = 1,message = "对比的维度最小值为1，即学校")
	@Max(value = 3,message = "对比的维度最大值为3，即全国")
	private Integer comparativeType;
}
