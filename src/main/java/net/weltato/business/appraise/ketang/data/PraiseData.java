/*
 * Holds one praise row per student and group; Lombok @Data generates accessors, equals and
 * toString.
 */
package net.weltato.business.appraise.ketang.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class PraiseData implements Serializable{
    Long studentId;

    Long groupId;

    String modularType;

    Long classroomRecordId;
}
