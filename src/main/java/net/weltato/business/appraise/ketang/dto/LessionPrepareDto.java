/*
 * Carries a lesson preparation's user, course and subject ids, title, code, order number, flag and
 * timestamps, with Lombok @Data generating accessors and equality.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class LessionPrepareDto implements Serializable {

    private long userid;
    private java.util.Date createtime;
    private java.util.Date updatetime;
    private String title;
    private long courseid;
    private boolean flag;
    private int ordernum ;
    private String tfcode;
    private long subjectid ;

}
