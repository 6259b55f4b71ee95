/*
 * Pairs a list of dimension results with a list of base results to compare against; Lombok @Data
 * adds public accessors to these package-private fields.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import net.weltato.business.appraise.common.entity.DimensionBaseResult;
import net.weltato.business.appraise.common.entity.DimensionResult;

@Data
public class ComparativeAnalysisDto implements Serializable {

    List<DimensionResult> list;
    List<DimensionBaseResult> comparativeList;

}
