/*
 * Bundles a classroom record id, its dimension results and a summary text; the id is a boxed Long,
 * so it can be null.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import net.weltato.business.appraise.common.entity.DimensionResult;

@Data
public class IntegralAnalysisDto implements Serializable {
    Long classroomRecordId;
    List<DimensionResult> list ;
    String peroration;
}
