/*
 * Links a user and a class to a classroom record, adding a creation time and flag.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class LineUserDto implements Serializable {

    private long classroomrecordid;
    private long classid;
    private long userid;

    private java.util.Date createtime;
    private boolean flag;

}
