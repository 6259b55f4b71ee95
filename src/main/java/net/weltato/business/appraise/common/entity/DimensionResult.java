/*
 * Serializable Lombok result for one dimension of a classroom record, holding its double score, a
 * list of top entries as strings, and all-args and no-args constructors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DimensionResult implements Serializable {
    private String dimensionKey;
    private double score = 0.0;
    private List<String> topList;
    private long classroomRecordId;
}
