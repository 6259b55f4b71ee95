/*
 * Serializable record of a student id, a target id and an int count, with Lombok-generated
 * accessors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class StuToStuEngagement  implements Serializable{
    private long studentId;
    private long targetId;
    private int timeNum;
}
