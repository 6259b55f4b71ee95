/*
 * Serializable holder of a single type code, with @Data accessors.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogOpertiontypeDto implements Serializable {

	private String code;// 类型编码
}
