/*
 * Serializable score of one user for one dimension key in one classroom record, with
 * Lombok-generated constructors and accessors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PersonDimensionResult implements Serializable{
    private double score;
    private long classroomRecordId;
    /**
     * Boxed, so it can be null, unlike the primitive fields.
     */
    private Long userId;
    private String dimensionKey;
}
