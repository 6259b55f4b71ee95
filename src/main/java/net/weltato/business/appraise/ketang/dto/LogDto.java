/*
 * Carries one log entry: type, user and content ids, a classroom record id, extension text, begin,
 * end and creation times, and a flag.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogDto implements Serializable {

    private long tasktypeid;// 任务类型ID
    private long operationtypeid;// 操作类型ID
    private long userid;// 用户ID
    private String extend;// 扩展属性

    private long contentid;// 任务内容ID
    private long classroomrecordid;
    private java.util.Date begintime ;
    private java.util.Date endtime ;
    private java.util.Date createtime;
    private boolean flag;
}
