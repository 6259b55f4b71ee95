/*
 * Serializable form holding one exercise id; Lombok's @Data generates its accessors.
 */
package net.weltato.common.question.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdpartySummaryQueryForm implements Serializable {

	private long exerciseId;
}
