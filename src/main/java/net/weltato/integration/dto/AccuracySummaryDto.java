/*
 * Serializable carrier of an exercise id, a student id, result JSON text and creation and update
 * times; @Data generates accessors, equals and hashCode.
 */
package net.weltato.integration.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AccuracySummaryDto implements Serializable {
	private long id;
	private long exerciseId;
	private long studentId;
	private String resultJson;
	private Date createTime;
	private Date updateTime;
}
