/*
 * PDF export parameters adding page URL, internal-or-external flag, export type and exporting user
 * id to BaseForm's classroom record id.
 */
package net.weltato.business.appraise.common.params;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 导出pdf的参数
 */
@Data
public class PdfForm extends BaseForm {
	
	@NotNull(message="导出页面的url不能为空")
	private String urlAddress;
	
	/**
	 * Boxed Boolean so a missing flag fails NotNull instead of defaulting to false.
	 */
	@NotNull(message="必须指出导出页面的url是内网还是外网")
	private Boolean local;
	
	@NotNull(message="导出类型不能为空")
	private String exportType;
	
	@NotNull(message="导出人不能为空")
	private Long userId;
}
