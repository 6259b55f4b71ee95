/*
 * Serializable Lombok data holder for one activity's type, content id, a dimension key and that
 * dimension's float score, which defaults to 0.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActivityDimensionResult implements Serializable {
    private String type;
    private long cotentId;
    private String dimensionKey;
    private float score = 0.0f;
}
