/*
 * Serializable Lombok record of one user's float score on one dimension of one activity, given by
 * type and content id, within a classroom record.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonActivityDimensionResult implements Serializable {
    private long classroomRecordId;
    private String type;
    private long cotentId;
    private String dimensionKey;
    private long userId;
    private float score;
}
