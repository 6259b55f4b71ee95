/*
 * Carries one classroom record's user, prepare and grade ids, its time span, flags and type, with
 * Lombok @Data generating accessors, equals and hashCode.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClassroomrecordDto implements Serializable {
    private long userid;
    private long prepareid;
    private long gradeid;
    private java.util.Date begintime;
    private java.util.Date endtime;
    private java.util.Date createtime;
    private int stateflag ;
    private boolean flag ;
    private int crtype ;

}
