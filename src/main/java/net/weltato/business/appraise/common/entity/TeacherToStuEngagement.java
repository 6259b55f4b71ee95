/*
 * Holds a teacher id, a target id and an int count, with Lombok-generated accessors.
 */
package net.weltato.business.appraise.common.entity;

import lombok.Data;

@Data
public class TeacherToStuEngagement {
    private long teacherId;
    private long targetId;
    private int timeNum;
}
